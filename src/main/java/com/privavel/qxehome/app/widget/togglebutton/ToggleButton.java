/*
 * Draws a rounded track in the on or off color, with a white knob at the right or left end. One
 * boolean holds the state. Clicks, the setters and isToggleOn read or write it, and every change
 * calls invalidate so onDraw repaints. onMeasure asks for 50 × 30 dp unless the parent's spec says
 * otherwise.
 */
package com.privavel.qxehome.app.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件：点击切换开/关并回调 OnToggleChanged；setToggleOn/Off 只改状态，不回调。
 */
public class ToggleButton extends View {

    private static final int COLOR_ON = 0xffe14536;
    private static final int COLOR_OFF = 0xffcccccc;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOn = !toggleOn;
                invalidate();
                if (listener != null) {
                    listener.onToggle(toggleOn);
                }
            }
        });
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the spec is exact or caps it lower. At density 2
        // the default is 100 × 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        // A radius of half the height makes the track ends fully round. The knob's center sits r
        // in from whichever end matches the state.
        float r = h / 2;
        mPaint.setColor(toggleOn ? COLOR_ON : COLOR_OFF);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xffffffff);
        // A radius of r − 2 leaves a 2-pixel ring of track color around the knob.
        canvas.drawCircle(toggleOn ? w - r : r, r, r - 2, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
