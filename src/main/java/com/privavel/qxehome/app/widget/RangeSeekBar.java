/*
 * Draws a horizontal bar with two draggable thumbs and reports the chosen range. Selections are
 * kept as fractions from 0 to 1. They are converted to screen x for drawing and touch, and back to
 * the caller's number type for the listener. Every setter and drag clamps so the minimum fraction
 * never exceeds the maximum. A touch picks the nearer thumb on ACTION_DOWN, moves it on
 * ACTION_MOVE and releases it on ACTION_UP or ACTION_CANCEL, redrawing and notifying along the
 * way.
 */
package com.privavel.qxehome.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择条：在 [absoluteMin, absoluteMax] 内拖动两个滑块，拖动时回调选中的最小/最大值。
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * Kept only so that toValue can return results of the same boxed type as the bounds.
     */
    private final T absoluteMinValue;
    private final double absoluteMin;
    private final double absoluteMax;
    private final int lineColor;
    private final int rangeColor;
    private final int thumbColor;
    private final Drawable thumbNormal;
    private final Drawable thumbPressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb size in pixels: 28 dp, so 84 px at density 3. It also sets the track's end insets, the
     * stroke width and the default size.
     */
    private final float thumbSize;
    // 归一化的选中值 0..1
    private double normalizedMin = 0d;
    /**
     * normalizedMin <= normalizedMax holds at all times; pressedThumb picks which of the two a
     * drag moves.
     */
    private double normalizedMax = 1d;
    // 正在拖动的滑块：0 无, 1 最小, 2 最大
    private int pressedThumb;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context, int lineColor,
                        int rangeColor, int thumbColor, int thumbNormalRes, int thumbPressedRes) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMin = absoluteMinValue.doubleValue();
        this.absoluteMax = absoluteMaxValue.doubleValue();
        this.lineColor = lineColor;
        this.rangeColor = rangeColor;
        this.thumbColor = thumbColor;
        this.thumbNormal = loadDrawable(context, thumbNormalRes);
        this.thumbPressed = loadDrawable(context, thumbPressedRes);
        this.thumbSize = 28 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * A missing or invalid resource id makes ContextCompat throw. The null returned then makes
     * drawThumb fall back to a plain circle in thumbColor.
     */
    private static Drawable loadDrawable(Context context, int res) {
        try {
            return ContextCompat.getDrawable(context, res);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(T value) {
        // Clamped to the current maximum: with the maximum at 0.4, a minimum that maps to 0.6
        // becomes 0.4. So when widening the range, set the maximum first.
        normalizedMin = Math.min(toNormalized(value.doubleValue()), normalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(toNormalized(value.doubleValue()), normalizedMin);
        invalidate();
    }

    private double toNormalized(double value) {
        // Equal bounds would divide by zero, so every value then maps to 0.
        if (absoluteMax == absoluteMin) {
            return 0d;
        }
        // Example: bounds 0..100 turn 25 into 0.25. Values outside the bounds are clamped, so 150
        // gives 1.
        return Math.max(0d, Math.min(1d, (value - absoluteMin) / (absoluteMax - absoluteMin)));
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // Integer and Long results are rounded: bounds 0..10 and fraction 0.34 give 3.4, which is
        // returned as 3.
        double v = absoluteMin + normalized * (absoluteMax - absoluteMin);
        if (absoluteMinValue instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(v));
        } else if (absoluteMinValue instanceof Long) {
            return (T) Long.valueOf(Math.round(v));
        } else if (absoluteMinValue instanceof Float) {
            return (T) Float.valueOf((float) v);
        }
        return (T) Double.valueOf(v);
    }

    private float toScreenX(double normalized) {
        // Thumb centres are inset by half a thumb so the thumbs fit at the ends. Width 500 and
        // thumb 84 put fraction 0 at x 42, 1 at 458 and 0.5 at 250.
        return (float) (thumbSize / 2 + normalized * (getWidth() - thumbSize));
    }

    private double toNormalizedX(float x) {
        float width = getWidth() - thumbSize;
        // Inverse of toScreenX, clamped to 0..1. Before layout, or when the view is narrower than
        // a thumb, every x maps to 0.
        return width <= 0 ? 0d : Math.max(0d, Math.min(1d, (x - thumbSize / 2) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width limit the bar asks for eight thumbs of width. For height it wants one
        // and a half thumbs, resolved against the parent's spec.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (thumbSize * 8) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (thumbSize * 1.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float minX = toScreenX(normalizedMin);
        float maxX = toScreenX(normalizedMax);
        paint.setStrokeWidth(thumbSize / 7);
        paint.setColor(lineColor);
        // The full track runs between the two end thumb centres. The selected part is then painted
        // over it in rangeColor.
        canvas.drawLine(thumbSize / 2, cy, getWidth() - thumbSize / 2, cy, paint);
        paint.setColor(rangeColor);
        canvas.drawLine(minX, cy, maxX, cy, paint);
        // Thumbs are drawn after the lines so they sit on top.
        drawThumb(canvas, minX, cy, pressedThumb == 1);
        drawThumb(canvas, maxX, cy, pressedThumb == 2);
    }

    private void drawThumb(Canvas canvas, float x, float cy, boolean pressed) {
        Drawable d = pressed ? thumbPressed : thumbNormal;
        int half = (int) (thumbSize / 2);
        if (d != null) {
            d.setBounds((int) x - half, (int) cy - half, (int) x + half, (int) cy + half);
            d.draw(canvas);
        } else {
            paint.setColor(thumbColor);
            // The fallback circle is slightly smaller when not pressed, so pressing visibly grows
            // it.
            canvas.drawCircle(x, cy, pressed ? half : half * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float dMin = Math.abs(x - toScreenX(normalizedMin));
                float dMax = Math.abs(x - toScreenX(normalizedMax));
                // A touch farther than one thumb size from both thumbs returns false, so the rest
                // of that gesture is not delivered to this view.
                if (Math.min(dMin, dMax) > thumbSize) {
                    return false;
                }
                // 两个滑块重合时，往右按的拖最大值，往左按的拖最小值
                pressedThumb = dMin < dMax || (dMin == dMax && x < toScreenX(normalizedMin)) ? 1 : 2;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == 1) {
                    // Clamping stops the thumbs crossing: dragging the minimum past the maximum
                    // leaves both at the same value.
                    normalizedMin = Math.min(toNormalizedX(x), normalizedMax);
                } else if (pressedThumb == 2) {
                    normalizedMax = Math.max(toNormalizedX(x), normalizedMin);
                }
                invalidate();
                // The listener is called on every move event, even when the values did not change.
                notifyChanged();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag that started on a thumb is reset and reported once more on release.
                if (pressedThumb != 0) {
                    pressedThumb = 0;
                    invalidate();
                    notifyChanged();
                }
                return true;
            default:
                return true;
        }
    }

    private void notifyChanged() {
        if (listener != null) {
            // Both fractions are converted to the bounds' type on every call.
            listener.onRangeSeekBarValuesChanged(this, toValue(normalizedMin), toValue(normalizedMax));
        }
    }

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
