/*
 * Parses a whole response body as JSON into a FindListBean. onError and onResponse are left to
 * subclasses.
 */
package com.privavel.qxehome.app.api.okhttp.callback;

import com.google.gson.Gson;
import com.privavel.qxehome.app.bean.tenant.FindListBean;
import com.squareup.okhttp.Response;

/**
 * 发现页数据（indexapi）的回调，响应用 Gson 解析为 FindListBean
 */
public abstract class FindCallback extends Callback<FindListBean> {

    @Override
    public FindListBean parseNetworkResponse(Response response) throws Exception {
        // body().string() reads the entire body into memory, and a response body can be consumed
        // only once.
        FindListBean bean = new Gson().fromJson(response.body().string(), FindListBean.class);
        // Gson gives null for an empty body, and throwing here means this method never returns
        // null.
        if (bean == null) {
            throw new com.google.gson.JsonParseException("empty response");
        }
        return bean;
    }
}
