/* Stand-in for OkGo's Response, written for this project from the app's calls; the converted body or the failure of one request. */
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    public Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, null, code);
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        return new Response<>(null, exception, code);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP status code, or -1 when no answer came. */
    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
