/*
 * Looks up the empty-state view and the pull-to-refresh list in the given source by id, casts them
 * and stores them in an OrderFragment's two fields; unbind nulls those same fields so the fragment
 * no longer holds the views.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.widget.recycler.PullLoadMoreRecyclerView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field in the error raised if the id is missing.
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
        target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.emptyView = null;
        target.mPullLoadMoreRecyclerView = null;
    }
}
