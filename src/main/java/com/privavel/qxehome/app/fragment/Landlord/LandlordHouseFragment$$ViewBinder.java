/*
 * Binds the two views a LandlordHouseFragment needs. bind finds the pull-to-load list and the
 * empty-state view by id, both required, and casts each into its field. unbind sets both fields
 * back to null.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class LandlordHouseFragment$$ViewBinder<T extends LandlordHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    // If this id is absent from the layout, binding fails and the message names the emptyView
    // field.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
    target.emptyView = null;
  }
}
