/* Stand-in for OkGo's Callback, written for this project from the app's calls; the hooks a request calls back. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** On the calling (main) thread, before the request is sent; may still add headers or params. */
    void onStart(Request<T, ? extends Request> request);

    /** On the main thread. */
    void onSuccess(Response<T> response);

    /** On the main thread, for an IO failure, a non-2xx code or a throwing convertResponse. */
    void onError(Response<T> response);

    /** On the main thread, last, after onSuccess or onError. */
    void onFinish();

    /** On OkHttp's thread: turns the raw answer into the body handed to onSuccess. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
