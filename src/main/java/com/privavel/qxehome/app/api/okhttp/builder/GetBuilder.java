/*
 * Collects a URL and tag through chained setters that each return this builder; build wraps both
 * in a RequestCall without checking them.
 */
package com.privavel.qxehome.app.api.okhttp.builder;

import com.privavel.qxehome.app.api.okhttp.request.RequestCall;

/**
 * GET 请求构建
 */
public class GetBuilder {

    private String url;
    private Object tag;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, tag);
    }
}
