// Stand-in for OkGo 2.x's BaseRequest (com.lzy.okgo.request): collects url, headers, params, tag and
// per-request timeouts, builds an OkHttp request and runs it on OkHttp's dispatcher; the callback gets
// its answer on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Chains request settings, then execute turns them into one OkHttp call. Unlike OkGo 2.x,
 * cacheMode drops its argument here. The callback's onBefore and onAfter are never called either:
 * only convertSuccess runs, on OkHttp's thread, and then onSuccess or onError runs on the main
 * thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    private Object tag;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.putAll(headers.headersMap);
        }
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, File file) {
        fileParams.put(key, file);
        return (R) this;
    }

    /** The stand-in keeps no cache (the app only asks for CacheMode.NO_CACHE), so the key goes unused. */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public R connTimeOut(long millis) {
        connectTimeout = millis;
        return (R) this;
    }

    public R readTimeOut(long millis) {
        readTimeout = millis;
        return (R) this;
    }

    public R writeTimeOut(long millis) {
        writeTimeout = millis;
        return (R) this;
    }

    /** The method and body of the concrete request. */
    protected abstract void applyMethod(Request.Builder builder);

    public void execute(final AbsCallback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url).headers(Headers.of(headers));
        if (tag != null) {
            builder.tag(tag);
        }
        applyMethod(builder);
        final Handler main = new Handler(Looper.getMainLooper());
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                    main.post(() -> callback.onError(call, response, e));
                    return;
                }
                try {
                    T result = callback.convertSuccess(response);
                    main.post(() -> callback.onSuccess(result, call, response));
                } catch (Exception e) {
                    main.post(() -> callback.onError(call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private OkHttpClient client() {
        OkHttpClient client = OkGo.getOkHttpClient();
        if (connectTimeout <= 0 && readTimeout <= 0 && writeTimeout <= 0) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }
}
