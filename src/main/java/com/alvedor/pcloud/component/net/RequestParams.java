/*
 * Fluent builder over an OkGo HttpParams; each overload turns its value into a string before
 * storing it, and getParams returns that same HttpParams instance for the request.
 */
package com.alvedor.pcloud.component.net;

import com.lzy.okgo.model.HttpParams;

import org.json.JSONObject;

/**
 * 表单参数
 */
public class RequestParams {

    private final HttpParams params = new HttpParams();

    public RequestParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestParams put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public RequestParams put(String key, JSONObject value) {
        // A null JSON object is stored as a null value, not as the text "null".
        return put(key, value == null ? null : value.toString());
    }

    public RequestParams put(String key, com.google.gson.JsonObject value) {
        return put(key, value == null ? null : value.toString());
    }

    public HttpParams getParams() {
        return params;
    }
}
