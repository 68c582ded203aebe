/*
 * Makes a RecyclerView as large as all its items together. onMeasure measures every item and sums
 * their sizes along the scroll direction. Each item is fetched from the recycler and recycled
 * again at once, so only its size is kept. resolve then fits that total into the parent's measure
 * spec.
 */
package com.privavel.qxehome.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A LinearLayoutManager that measures every item, so a RecyclerView with wrap_content (for
 * example inside a ScrollView) is as tall as all its items together.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Reused for each item's decoration insets, so no Rect is allocated per item.
     */
    private final Rect mInsets = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // Turning auto-measure off makes RecyclerView take its size from this class's onMeasure.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int paddingWidth = getPaddingLeft() + getPaddingRight();
        int paddingHeight = getPaddingTop() + getPaddingBottom();
        // Items get an unspecified spec along the scroll axis so each reports its full length;
        // across that axis they get the parent's spec.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = 0;
        int height = 0;
        // Every adapter item is measured on each pass, so the cost grows with the item count.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            calculateItemDecorationsForChild(view, mInsets);
            int horizontalExtra = p.leftMargin + p.rightMargin + mInsets.left + mInsets.right;
            int verticalExtra = p.topMargin + p.bottomMargin + mInsets.top + mInsets.bottom;
            int childWidthSpec = ViewGroup.getChildMeasureSpec(vertical ? widthSpec : unspecified,
                    paddingWidth + horizontalExtra, p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(vertical ? unspecified : heightSpec,
                    paddingHeight + verticalExtra, p.height);
            view.measure(childWidthSpec, childHeightSpec);
            int childWidth = view.getMeasuredWidth() + horizontalExtra;
            int childHeight = view.getMeasuredHeight() + verticalExtra;
            // Example, vertical: items 100 and 120 px tall, each with 8 px of decoration below,
            // give height 236; the width is that of the widest item.
            if (vertical) {
                width = Math.max(width, childWidth);
                height += childHeight;
            } else {
                width += childWidth;
                height = Math.max(height, childHeight);
            }
            recycler.recycleView(view);
        }
        // Padding is added back once, around all the items together.
        setMeasuredDimension(resolve(widthSpec, width + paddingWidth), resolve(heightSpec, height + paddingHeight));
    }

    private static int resolve(int spec, int wanted) {
        int size = View.MeasureSpec.getSize(spec);
        switch (View.MeasureSpec.getMode(spec)) {
            case View.MeasureSpec.EXACTLY:
                return size;
            // AT_MOST caps the total at the parent's limit, and UNSPECIFIED takes the total whole.
            case View.MeasureSpec.AT_MOST:
                return Math.min(size, wanted);
            default:
                return wanted;
        }
    }
}
