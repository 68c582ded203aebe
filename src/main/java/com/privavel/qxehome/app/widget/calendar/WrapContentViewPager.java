/*
 * Sizes its height to its tallest attached page by measuring each child before the normal
 * ViewPager measure.
 */
package com.privavel.qxehome.app.widget.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 高度随内容变化的ViewPager：取最高一页的高度
 */
public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only pages currently added as children count; with none, the height is 0.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The tallest height is then passed down as an exact spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
