/*
 * Builds a rounded white pill in code that holds a search icon and a single-line hint. updateShow
 * hides or shows only the hint, and the layout transition animates the change in width. No XML
 * attributes are read, so both constructors build the same view.
 */
package com.privavel.qxehome.app.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The search bar over the find list: a search icon and a hint. updateShow(false) folds it to the
 * icon alone while the list is scrolled down; updateShow(true) opens it again. Clicks are the
 * caller's.
 */
public class ViewUpSearch extends LinearLayout {

    private TextView mHintView;

    public ViewUpSearch(Context context) {
        super(context);
        initView(context);
    }

    public ViewUpSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Clickable so the whole bar takes presses as one target; the click listener comes from
        // the caller.
        setClickable(true);
        int padding = dp(10);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Half a dp but at least one pixel. At density 1.5, dp(1) is 1 and 1/2 is 0, so the floor
        // of 1 applies.
        background.setStroke(Math.max(1, dp(1) / 2), Color.parseColor("#CCCCCC"));
        background.setCornerRadius(dp(20));
        setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_search);
        addView(icon, new LayoutParams(dp(24), dp(24)));

        mHintView = new TextView(context);
        mHintView.setText("搜索城市、地点");
        mHintView.setTextColor(Color.parseColor("#999999"));
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintView.setSingleLine(true);
        mHintView.setPadding(dp(6), 0, 0, 0);
        addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Animates the bar shrinking and growing whenever the hint's visibility changes.
        setLayoutTransition(new LayoutTransition());
    }

    public void updateShow(boolean show) {
        // GONE rather than INVISIBLE, so the hint gives up its width and the centre gravity puts
        // the icon alone in the middle.
        mHintView.setVisibility(show ? VISIBLE : GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
