/*
 * Shows a short toast, from a text or a string resource id, always on the application-wide context
 * from AppContext, so no activity is needed.
 */
package com.privavel.qxehome.app.utils;

import android.widget.Toast;

import com.privavel.qxehome.app.AppContext;

/**
 * 短时提示，显示在应用上下文上
 */
public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(AppContext.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
