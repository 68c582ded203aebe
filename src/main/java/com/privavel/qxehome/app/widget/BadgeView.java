package com.privavel.qxehome.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small badge drawn over a corner of a target view. The target is wrapped in a FrameLayout
 * (taking over its place and layout params in its parent) that holds the badge on top. The badge
 * shows only while it has text.
 */
public class BadgeView extends TextView {

    private static final String CONTAINER_TAG = "BadgeView.container";

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        applyTo(target);
        setBadgePosition(2);
    }

    /**
     * @param position 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre
     */
    public void setBadgePosition(int position) {
        int gravity;
        switch (position) {
            case 1:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 3:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 4:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case 5:
                gravity = Gravity.CENTER;
                break;
            default:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
        }
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * Binding the same target again reuses its container and replaces the badge held there.
     */
    private void applyTo(View target) {
        ViewParent parent = target.getParent();
        FrameLayout container;
        if (parent instanceof FrameLayout && CONTAINER_TAG.equals(((View) parent).getTag())) {
            container = (FrameLayout) parent;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof BadgeView) {
                    container.removeViewAt(i);
                }
            }
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            container = new FrameLayout(getContext());
            container.setTag(CONTAINER_TAG);
            group.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            return;
        }
        container.addView(this);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
