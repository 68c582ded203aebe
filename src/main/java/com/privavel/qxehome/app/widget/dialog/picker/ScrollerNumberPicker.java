/*
 * Draws a vertical column of strings that the user drags, and settles on the item nearest the
 * centre when the finger lifts. Drawing follows offset, the scroll distance in pixels, while
 * selected holds the index last snapped to; setDefault keeps the two in step. The listener hears
 * only touch settles that change the index, never setData or setDefault.
 */
package com.privavel.qxehome.app.widget.dialog.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动一列文字，松手后停在最近的一项，中间两条线之间为选中项。
 */
public class ScrollerNumberPicker extends View {

    private static final int SHOW_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<String> dataList = new ArrayList<>();
    private int selected;
    // 当前滚动位置（像素），selected * itemHeight 时停在某一项
    private float offset;
    private float lastY;
    private float downY;
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        mPaint.setTextSize(16 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        dataList = data == null ? new ArrayList<String>() : data;
        setDefault(0);
    }

    public void setDefault(int index) {
        // Clamped into the list; on an empty list min gives -1 and max lifts it to 0.
        selected = Math.max(0, Math.min(index, dataList.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 3 items of width and SHOW_COUNT items of height unless the parent fixes a size.
        setMeasuredDimension(resolveSize((int) (itemHeight * 3), widthMeasureSpec),
                resolveSize((int) (itemHeight * SHOW_COUNT), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        float textOffset = (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < dataList.size(); i++) {
            // Item i sits i item heights below the centre, moved up by offset, so the item at
            // index offset / itemHeight lands on the centre line.
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            // Items farther than half the height plus one item from the centre are off screen and
            // skipped.
            if (distance > getHeight() / 2f + itemHeight) {
                continue;
            }
            boolean isCenter = distance < itemHeight / 2;
            mPaint.setColor(isCenter ? 0xff333333 : 0xff999999);
            canvas.drawText(dataList.get(i), cx, y - textOffset, mPaint);
        }
        mPaint.setColor(0xffe14536);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downY = lastY;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                // Keeps offset between the first and last item; with an empty list the upper bound
                // is negative and the result is 0.
                offset = Math.max(0, Math.min(offset, (dataList.size() - 1) * itemHeight));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int old = selected;
                // A movement under a quarter item counts as a tap, and the tap's distance from the
                // centre is added to offset: with 40-pixel items a tap 30 pixels below the centre
                // moves 0.75 of an item and rounds to the next one, while a tap 15 pixels below
                // stays put.
                if (Math.abs(event.getY() - downY) < itemHeight / 4) {
                    // 轻点某一行：滚到该行
                    offset += event.getY() - getHeight() / 2f;
                }
                // setDefault clamps the rounded index, so a tap beyond either end picks the end
                // item.
                setDefault(Math.round(offset / itemHeight));
                if (selected != old && onSelectListener != null) {
                    onSelectListener.endSelect(selected);
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnSelectListener {
        void endSelect(int index);
    }
}
