/*
 * Attaches the browser screen's WebView to its activity: bind lets the base binder attach shared
 * views first, then requires the webview id and casts it into mWebView; unbind clears that field
 * after the base unbinds.
 */
package com.privavel.qxehome.app.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class BrowserActivity$$ViewBinder<T extends BrowserActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWebView = null;
  }
}
