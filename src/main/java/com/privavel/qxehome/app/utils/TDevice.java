/*
 * Device helpers for network state, click throttling and DatePicker styling. isFastClick keeps one
 * static timestamp shared by all callers, so a tap on any control throttles taps on every other
 * control for 500 ms. The divider styling walks the picker's view tree recursively and writes a
 * private NumberPicker field through reflection, and leaves the pickers unchanged if that write
 * fails.
 */
package com.privavel.qxehome.app.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;

import java.lang.reflect.Field;

/**
 * 设备相关工具
 */
public class TDevice {

    /** 两次点击的最小间隔（毫秒） */
    private static final long FAST_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    /**
     * 当前是否有可用网络
     */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network, getActiveNetworkInfo is null; only a connected network counts,
        // not one still connecting.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 距上次点击不足 FAST_CLICK_INTERVAL 时为 true（这次点击不计入）
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: clicks at 0, 300 and 600 ms give false, true, false, because the rejected click
        // at 300 does not move lastClickTime.
        if (time - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 把 DatePicker 中各 NumberPicker 的分割线设为主题强调色
     */
    public static void setDatePickerDividerColor(Context context, DatePicker datePicker) {
        ColorDrawable divider = new ColorDrawable(context.getResources().getColor(R.color.style_color_accent));
        setNumberPickerDivider(datePicker, divider);
    }

    private static void setNumberPickerDivider(View view, ColorDrawable divider) {
        if (view instanceof NumberPicker) {
            try {
                // The field is private in the platform NumberPicker; setAccessible makes it
                // writable, and invalidate redraws the picker with the new drawable.
                Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
                field.setAccessible(true);
                field.set(view, divider);
                view.invalidate();
            } catch (Exception e) {
                // 该系统版本没有此字段，保持默认分割线
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // NumberPickers nested at any depth inside the DatePicker are reached, and each one
            // gets the same ColorDrawable instance.
            for (int i = 0; i < group.getChildCount(); i++) {
                setNumberPickerDivider(group.getChildAt(i), divider);
            }
        }
    }
}
