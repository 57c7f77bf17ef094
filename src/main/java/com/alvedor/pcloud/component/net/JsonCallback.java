/*
 * OkGo callback that adds the stored session token as a header before sending, parses the body as
 * a JSON object, and fails with a private exception when status is "error". Otherwise Gson maps
 * the whole object onto the class given to the constructor. onError(Response) then narrows every
 * failure into an Error: server messages pass through unchanged, and any other failure gets one
 * fixed text.
 */
package com.alvedor.pcloud.component.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alvedor.pcloud.db.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 把整个返回的 JSON 解析成 T；{"status":"error","msg":"..."} 和网络错误都交给 onError(Error)
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private final Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        addSession(request);
    }

    /** 每个请求都带上登录会话 */
    static void addSession(Request<?, ? extends Request> request) {
        String token = UserManager.get().getToken();
        // A null or empty token adds no header, so requests made before login go out without a
        // session.
        if (!TextUtils.isEmpty(token)) {
            request.headers("usersession", token);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // A missing body is read as empty text; that text, like any other non-object body, makes
        // getAsJsonObject throw, so the request ends in onError with the generic text.
        String body = response.body() == null ? "" : response.body().string();
        JsonObject json = new JsonParser().parse(body).getAsJsonObject();
        // Only an explicit "error" status fails here; a missing status or any other value, such as
        // "success", is converted normally.
        if (json.has("status") && "error".equals(json.get("status").getAsString())) {
            throw new ServerException(json.has("msg") ? json.get("msg").getAsString() : "请求失败");
        }
        return new Gson().fromJson(json, clazz);
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        // ServerException carries the server's msg, so {"status":"error","msg":"x"} yields
        // Error(code, "x"); parse and network failures get the fixed retry text.
        if (e instanceof ServerException) {
            onError(new Error(response.code(), e.getMessage()));
        } else {
            onError(new Error(response.code(), "网络请求失败，请稍后重试"));
        }
    }

    public abstract void onError(@NonNull Error error);

    /**
     * Marks a failure reported by the server, so onError can tell it apart from transport or parse
     * errors.
     */
    static class ServerException extends Exception {
        ServerException(String msg) {
            super(msg);
        }
    }
}
