// Stand-in for OkGo 2.x's DeleteRequest (com.lzy.okgo.request): a DELETE that carries the body.
package com.lzy.okgo.request;

import okhttp3.Request;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected void applyMethod(Request.Builder builder) {
        builder.delete(body());
    }
}
