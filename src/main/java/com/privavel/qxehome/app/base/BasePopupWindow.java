/*
 * Sets up a popup that spans the full width, wraps its content's height, takes focus and closes
 * when touched outside, on a white background.
 */
package com.privavel.qxehome.app.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出窗口基类：全宽、可获取焦点、点击外部或返回键关闭
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 需要背景才能响应外部点击和返回键
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
