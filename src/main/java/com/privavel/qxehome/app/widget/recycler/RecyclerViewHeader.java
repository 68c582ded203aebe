package com.privavel.qxehome.app.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical container written in a layout and handed to LoadMoreRecyclerView.setHeaderView,
 * which moves it into the list as its first row so that it scrolls with the items.
 */
public class RecyclerViewHeader extends LinearLayout {

    public RecyclerViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
