// Stand-in for OkGo 2.x's PostRequest (com.lzy.okgo.request).
package com.lzy.okgo.request;

import okhttp3.Request;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected void applyMethod(Request.Builder builder) {
        builder.post(body());
    }
}
