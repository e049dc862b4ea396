/*
 * Holds the message that a chat message quotes, with the same field names MsgDataBean uses for
 * content, type, sender and session index. It is a plain mutable holder with no equality of its
 * own.
 */
package com.prinoren.app.chat.entity;

import com.prinoren.app.information.response.IdName;

import java.util.ArrayList;
import java.util.List;

public class MsgQuoteBean {
    private String session_index;
    private List<IdName> at;
    private String content;
    private int content_type;
    private String id;
    private String talker_avatar;
    private String talker_id;
    private String talker_name;

    public String getSession_index() {
        return session_index;
    }

    public void setSession_index(String session_index) {
        this.session_index = session_index;
    }

    /**
     * A null list yields a new empty ArrayList on each call that is never stored, so additions to
     * it are dropped. Use setAt to keep a list.
     */
    public List<IdName> getAt() {
        return at == null ? new ArrayList<>() : at;
    }

    public void setAt(List<IdName> at) {
        this.at = at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTalker_avatar() {
        return talker_avatar;
    }

    public void setTalker_avatar(String talker_avatar) {
        this.talker_avatar = talker_avatar;
    }

    public String getTalker_id() {
        return talker_id;
    }

    public void setTalker_id(String talker_id) {
        this.talker_id = talker_id;
    }

    public String getTalker_name() {
        return talker_name;
    }

    public void setTalker_name(String talker_name) {
        this.talker_name = talker_name;
    }
}
