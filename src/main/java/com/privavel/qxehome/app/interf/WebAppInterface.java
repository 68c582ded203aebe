/*
 * Bridge object exposed to page JavaScript; its only callable method shows a short toast with the
 * given text. Each call is posted to a main-looper Handler created along with the object, so the
 * toast is always built on the UI thread.
 */
package com.privavel.qxehome.app.interf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * 提供给网页 JavaScript 的接口（BrowserActivity 以 "android" 注册），
 * 网页中调用 android.showToast("...")
 */
public class WebAppInterface {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public WebAppInterface(Context context) {
        mContext = context;
    }

    /**
     * JavaScript 在 WebView 的后台线程调用，提示切回主线程显示
     */
    @JavascriptInterface
    public void showToast(final String toast) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
