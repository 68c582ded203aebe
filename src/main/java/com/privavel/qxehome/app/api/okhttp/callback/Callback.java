/*
 * Base for typed request callbacks. A subclass must supply parsing into T and the error and
 * success handlers. The before and after hooks default to doing nothing.
 */
package com.privavel.qxehome.app.api.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * OkHttpUtils 的请求回调，除 parseNetworkResponse（工作线程）外都在主线程执行
 */
public abstract class Callback<T> {

    /**
     * 请求发出前
     */
    public void onBefore(Request request) {
    }

    /**
     * onResponse 或 onError 之后
     */
    public void onAfter() {
    }

    /**
     * 在工作线程中把响应解析为 T
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
