package com.zendetor.api.infrastructure.net.data.resp;

import com.zendetor.base.data.ErrorInfo;

/** A chain service's answer: its result, or the error it gave instead. */
public class RpcOutput<T> {
    private final T result;
    private final ErrorInfo error;

    public RpcOutput(T result, ErrorInfo error) {
        this.result = result;
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public ErrorInfo getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
