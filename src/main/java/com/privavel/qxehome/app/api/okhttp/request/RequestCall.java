/*
 * Wraps a single GET request, built once from a URL and an optional tag. execute passes this call
 * and the caller's callback to the OkHttpUtils singleton.
 */
package com.privavel.qxehome.app.api.okhttp.request;

import com.privavel.qxehome.app.api.okhttp.OkHttpUtils;
import com.privavel.qxehome.app.api.okhttp.callback.Callback;
import com.squareup.okhttp.Request;

/**
 * 一次构建好的请求，execute 交给 OkHttpUtils 执行
 */
public class RequestCall {

    private final Request request;

    public RequestCall(String url, Object tag) {
        Request.Builder builder = new Request.Builder().url(url).get();
        // A null tag is simply not set on the builder.
        if (tag != null) {
            builder.tag(tag);
        }
        request = builder.build();
    }

    public Request getRequest() {
        return request;
    }

    public <T> void execute(Callback<T> callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
