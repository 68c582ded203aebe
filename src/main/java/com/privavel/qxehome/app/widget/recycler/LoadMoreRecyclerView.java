package com.privavel.qxehome.app.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView that asks its listener for the next page when it is scrolled to its last item,
 * reports the scroll direction so a bar above it can slide away, and can show one header view as
 * its first row.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private PullLoadMoreListener mPullLoadMoreListener;
    private PullHeaderListener mPullHeaderListener;

    private boolean isLoadMore;
    private boolean hasMore = true;
    private boolean isHeaderShown = true;

    private View mHeaderView;
    private Adapter mInnerAdapter;
    private HeaderAdapter mHeaderAdapter;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinearLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    public void setOnPullHeaderListener(PullHeaderListener listener) {
        mPullHeaderListener = listener;
    }

    /**
     * This list has no pull-to-refresh, so a refresh is never running.
     */
    public boolean isRefresh() {
        return false;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * Ends the running load-more, so the next scroll to the end may ask for another page.
     */
    public void setPullLoadMoreCompleted() {
        isLoadMore = false;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Takes the view out of its parent and shows it as the list's first row, above the adapter's
     * items.
     */
    public void setHeaderView(View header) {
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeaderView = header;
        setAdapter(mInnerAdapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mHeaderAdapter != null) {
            mHeaderAdapter.release();
            mHeaderAdapter = null;
        }
        mInnerAdapter = adapter;
        if (mHeaderView != null) {
            mHeaderAdapter = new HeaderAdapter(mHeaderView, adapter);
            super.setAdapter(mHeaderAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mPullHeaderListener != null) {
            if (dy > 0 && isHeaderShown) {
                isHeaderShown = false;
                mPullHeaderListener.onHeader(false);
            } else if (dy < 0 && !isHeaderShown) {
                isHeaderShown = true;
                mPullHeaderListener.onHeader(true);
            }
        }
        if (dy <= 0 || !hasMore || isLoadMore || mPullLoadMoreListener == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (last >= layoutManager.getItemCount() - 1) {
                isLoadMore = true;
                mPullLoadMoreListener.onLoadMore();
            }
        }
    }

    public interface PullLoadMoreListener {
        void onLoadMore();
    }

    public interface PullHeaderListener {
        /**
         * @param show true when the list is scrolled back up, false when it is scrolled down
         */
        void onHeader(boolean show);
    }

    /**
     * Puts the header in row 0 and the wrapped adapter's items after it, passing the wrapped
     * adapter's changes on with positions moved down by one.
     */
    @SuppressWarnings("unchecked")
    private static class HeaderAdapter extends Adapter<ViewHolder> {

        private static final int TYPE_HEADER = Integer.MIN_VALUE;

        private final View mHeader;
        private final Adapter mInner;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        HeaderAdapter(View header, Adapter inner) {
            mHeader = header;
            mInner = inner;
            if (mInner != null) {
                mInner.registerAdapterDataObserver(mObserver);
            }
        }

        void release() {
            if (mInner != null) {
                mInner.unregisterAdapterDataObserver(mObserver);
            }
        }

        @Override
        public int getItemCount() {
            return 1 + (mInner == null ? 0 : mInner.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : mInner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                if (mHeader.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mHeader.getParent()).removeView(mHeader);
                }
                return new ViewHolder(mHeader) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0) {
                mInner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
