/*
 * Shows a web page whose address arrives in the BROWSER_URL intent extra inside a full-screen
 * WebView. initView loads the address, applies the WebView settings and exposes a WebAppInterface
 * to page scripts, then initEvents installs a chrome client that copies each page title into the
 * base class title view. The back key walks the WebView history before leaving the screen.
 */
package com.privavel.qxehome.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.interf.WebAppInterface;

public class BrowserActivity extends BaseActivity {
    public static final String TAG = BrowserActivity.class.getSimpleName();
    /**
     * Intent extra key read by initView; callers put the page address under it.
     */
    public static final String BROWSER_URL = "BROWSER_URL";

    @Bind(R.id.webview)
    WebView mWebView;

    private String errorHtml = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initView() {
        errorHtml = "<html><body><h1>Page not find!</h1></body></html>";
        String url = getIntent().getStringExtra(BROWSER_URL);
        mWebView.loadUrl(url);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//是否允许执行js，默认为false
        webSettings.setSupportZoom(false);//是否可以缩放，默认true
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false 
        webSettings.setUseWideViewPort(false);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        // Page scripts reach the WebAppInterface methods through the global object named android,
        // for example window.android.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "android");

        initEvents();
    }

    private void initEvents() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                getTvTitle().setText(title);
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops one page of WebView history and consumes the key; only when no earlier page is
        // left does the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
