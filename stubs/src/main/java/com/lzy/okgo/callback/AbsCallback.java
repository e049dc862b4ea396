// Stand-in for OkGo 2.x's AbsCallback (com.lzy.okgo.callback): turns an OkHttp response into T on the
// network thread, then reports on the main thread with the 2.x signatures.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    /** Reads the body on the calling (network) thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
