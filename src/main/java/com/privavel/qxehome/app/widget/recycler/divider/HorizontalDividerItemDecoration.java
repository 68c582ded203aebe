/*
 * Draws a divider line in a space that it reserves below each list item. The Builder collects a
 * color and the last-divider flag, and build() hands both to the private constructor.
 * getItemOffsets adds a gap of mHeight pixels under each item, and onDraw fills that gap with a
 * rectangle. Both call hasDivider, so the gap and the line always cover the same items.
 */
package com.privavel.qxehome.app.widget.recycler.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin horizontal line below each item of a vertical list. The last item gets none unless
 * the builder asks for it.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final boolean mShowLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
        // About one dp in whole pixels, and never less than one: density 2.75 rounds to 3 px, 0.75
        // rounds to 1, and a density below 0.5 rounds to 0, which max raises to 1.
        mHeight = Math.max(1, Math.round(builder.mContext.getResources().getDisplayMetrics().density));
        mShowLastDivider = builder.mShowLastDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A child that is leaving the list or is not yet bound has no adapter position, so it gets
        // neither a gap nor a line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // With no adapter the count is 0, so the test below is false for every position, and only
        // showLastDivider can give an item a divider.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get a divider and position 4 gets one only if the builder
        // asked for it.
        return mShowLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the item's bottom margin and moves with the item's
            // translationY, so it follows the item while an animation moves it.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    public static class Builder {

        private final Context mContext;
        private int mColor = 0xffe5e5e5;
        private boolean mShowLastDivider;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public Builder showLastDivider() {
            mShowLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
