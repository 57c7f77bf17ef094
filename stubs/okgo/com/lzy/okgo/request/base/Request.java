/* Stand-in for OkGo's base Request, written for this project from the app's calls; builds a real OkHttp call, enqueues it and delivers the answer on the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request (method, URL, body) from url and params; headers and tag are added by execute. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** Calls onStart now, then sends the request; onSuccess or onError, then onFinish, run later on the main thread. */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        Call call;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
            if (tag != null) builder.tag(tag);
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        } catch (RuntimeException e) { // e.g. a malformed URL
            deliver(null, callback, Response.<T>error(e, -1));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) deliver(call, callback, Response.<T>error(e, -1));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    // Any non-2xx code becomes an error here before convertResponse runs, whereas
                    // OkGo reports only 404 and 5xx codes as network errors and passes other codes
                    // on to convertResponse.
                    if (!response.isSuccessful()) {
                        result = Response.error(new IOException("HTTP " + response.code() + " " + response.message()
                                + " for " + response.request().url()), response.code());
                    } else {
                        result = Response.success(callback.convertResponse(response), response.code());
                    }
                } catch (Throwable t) {
                    result = Response.error(t, response.code());
                } finally {
                    response.close();
                }
                if (!call.isCanceled()) deliver(call, callback, result);
            }
        });
    }

    private static <T> void deliver(final Call call, final Callback<T> callback, final Response<T> result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) return;
                if (result.isSuccessful()) callback.onSuccess(result);
                else callback.onError(result);
                callback.onFinish();
            }
        });
    }
}
