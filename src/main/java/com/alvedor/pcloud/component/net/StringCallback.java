/*
 * OkGo string callback that returns the raw body and adds the session header the same way
 * JsonCallback does.
 */
package com.alvedor.pcloud.component.net;

import com.lzy.okgo.request.base.Request;

/**
 * 返回原始 JSON 文本，调用方自己解析
 */
public abstract class StringCallback extends com.lzy.okgo.callback.StringCallback {

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        JsonCallback.addSession(request);
    }
}
