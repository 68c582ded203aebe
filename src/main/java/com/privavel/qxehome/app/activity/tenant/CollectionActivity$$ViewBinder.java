/*
 * Binds CollectionActivity's annotated view fields. bind runs the superclass binding first, then
 * finds the empty view and the pull-to-refresh list by id in the source and casts them into the
 * target's fields. unbind clears both fields after the superclass unbinding.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;
import com.privavel.qxehome.app.widget.recycler.PullLoadMoreRecyclerView;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception that names the field when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.emptyView = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
