/*
 * Holds one shared AsyncHttpClient for the app. setHttpClient must be called before any get, post
 * or setCookie call, because those use the client without a null check. Relative paths are
 * resolved against API_URL. Cookies are kept two ways: by the persistent cookie store attached to
 * the client, and by a Cookie header set from the cached appCookie string.
 */
package com.privavel.qxehome.app.api;

import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.log.Logger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import android.content.Context;

import java.util.Locale;

/**
 * 全局的 AsyncHttpClient：相对路径接在 API_URL 之后，绝对地址原样请求
 */
public class ApiHttpClient {

    public final static String HOST = "www.homestay.example";
    public final static String API_URL = "http://" + HOST + "/";

    private static final String TAG = "ApiHttpClient";

    private static AsyncHttpClient client;
    private static PersistentCookieStore cookieStore;
    private static String appCookie;

    public static void setHttpClient(AsyncHttpClient c) {
        client = c;
        // These headers and the user agent are attached to the client itself, so every later
        // request carries them.
        client.addHeader("Accept-Language", Locale.getDefault().toString());
        client.addHeader("Connection", "Keep-Alive");
        client.setUserAgent(ApiClientHelper.getUserAgent(AppContext.getInstance()));
        // 服务器下发的 cookie 保存在本地，下次启动继续使用
        cookieStore = new PersistentCookieStore(AppContext.getInstance());
        client.setCookieStore(cookieStore);
    }

    /**
     * 读取保存的 cookie（Properties 中的 cookie 项）
     */
    public static String getCookie(AppContext appContext) {
        // An empty cache counts as unset, so the stored property is read again on each call until
        // a non-empty value is found.
        if (StringUtils.isEmpty(appCookie)) {
            appCookie = appContext.getProperty(AppConfig.CONF_COOKIE);
        }
        return appCookie;
    }

    /**
     * An empty or null cookie removes the header rather than sending an empty one. Unlike
     * cleanCookie, this assumes the client has already been set.
     */
    public static void setCookie(String cookie) {
        appCookie = cookie;
        if (StringUtils.isEmpty(cookie)) {
            client.removeHeader("Cookie");
        } else {
            client.addHeader("Cookie", cookie);
        }
    }

    /**
     * Clears the cached string, the header and the persistent store. Each step checks for null, so
     * this can run before setHttpClient.
     */
    public static void cleanCookie() {
        appCookie = "";
        if (client != null) {
            client.removeHeader("Cookie");
        }
        if (cookieStore != null) {
            cookieStore.clear();
        }
    }

    public static String getAbsoluteApiUrl(String partUrl) {
        if (partUrl.startsWith("http://") || partUrl.startsWith("https://")) {
            return partUrl;
        }
        return API_URL + partUrl;
    }

    public static void get(String partUrl, ResponseHandlerInterface handler) {
        client.get(getAbsoluteApiUrl(partUrl), handler);
        // Only the relative path is logged, after the request has been queued.
        log("GET " + partUrl);
    }

    public static void get(String partUrl, RequestParams params, ResponseHandlerInterface handler) {
        client.get(getAbsoluteApiUrl(partUrl), params, handler);
        log("GET " + partUrl);
    }

    /**
     * The Context overloads pass the context to AsyncHttpClient, which groups requests by it so
     * they can be cancelled together.
     */
    public static void get(Context context, String partUrl, ResponseHandlerInterface handler) {
        client.get(context, getAbsoluteApiUrl(partUrl), handler);
        log("GET " + partUrl);
    }

    public static void get(Context context, String partUrl, RequestParams params, ResponseHandlerInterface handler) {
        client.get(context, getAbsoluteApiUrl(partUrl), params, handler);
        log("GET " + partUrl);
    }

    public static void post(String partUrl, ResponseHandlerInterface handler) {
        client.post(getAbsoluteApiUrl(partUrl), handler);
        log("POST " + partUrl);
    }

    public static void post(String partUrl, RequestParams params, ResponseHandlerInterface handler) {
        client.post(getAbsoluteApiUrl(partUrl), params, handler);
        log("POST " + partUrl);
    }

    private static void log(String log) {
        Logger.i(TAG, log);
    }
}
