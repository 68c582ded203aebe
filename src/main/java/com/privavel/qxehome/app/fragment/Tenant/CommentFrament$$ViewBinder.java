/*
 * Connects a CommentFrament's pull-to-load list and its empty-state view to their fields by id,
 * failing in bind if either is missing from the layout. unbind sets both fields back to null.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class CommentFrament$$ViewBinder<T extends CommentFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
    target.emptyView = null;
  }
}
