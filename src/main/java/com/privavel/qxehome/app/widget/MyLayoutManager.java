package com.privavel.qxehome.app.widget;

import android.content.Context;

/**
 * The same all-items-measuring layout manager as FullyLinearLayoutManager, under the name the
 * order details popup uses.
 */
public class MyLayoutManager extends FullyLinearLayoutManager {

    public MyLayoutManager(Context context) {
        super(context);
    }
}
