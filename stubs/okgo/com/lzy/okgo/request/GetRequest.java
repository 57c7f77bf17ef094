/* Stand-in for OkGo's GetRequest, written for this project from the app's calls; sends a GET through OkHttp with the params as query. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        HttpUrl.Builder u = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String v : e.getValue()) u.addQueryParameter(e.getKey(), v);
        return new okhttp3.Request.Builder().url(u.build()).get();
    }
}
