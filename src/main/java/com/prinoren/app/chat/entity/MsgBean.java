/*
 * Holds one reply: a code kept as a String, a success flag, a text message and a list of
 * MsgDataBean entries, each read and written through its own accessor pair.
 */
package com.prinoren.app.chat.entity;

import java.util.List;

/**
 * A page of chat messages as the history and search calls answer it.
 */
public class MsgBean {
    private String code;
    private boolean success;
    private String message;
    private List<MsgDataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, or null when nothing set it.
     */
    public List<MsgDataBean> getData() {
        return data;
    }

    public void setData(List<MsgDataBean> data) {
        this.data = data;
    }
}
