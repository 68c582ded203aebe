/*
 * Looks up the bed row's name and remark text views by id and stores them in the holder's fields,
 * then clears them again on unbind. bind must run before the holder reads its fields, and
 * findRequiredView fails when an id is absent from the inflated row.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class HouseBedAdapter$CardViewHolder$$ViewBinder<T extends HouseBedAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.beb_name_tv, "field 'tvBebName'");
    target.tvBebName = finder.castView(view, R.id.beb_name_tv, "field 'tvBebName'");
    view = finder.findRequiredView(source, R.id.beb_remark_tv, "field 'tvBebRemark'");
    target.tvBebRemark = finder.castView(view, R.id.beb_remark_tv, "field 'tvBebRemark'");
  }

  /**
   * Nulls both fields so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvBebName = null;
    target.tvBebRemark = null;
  }
}
