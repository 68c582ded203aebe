/*
 * Binds ProfitListFragment's list view and empty-state text from an inflated layout with
 * ButterKnife, and clears both on unbind. A layout missing either id makes findRequiredView fail
 * with the quoted field name in its message.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class ProfitListFragment$$ViewBinder<T extends com.privavel.qxehome.app.fragment.Landlord.ProfitListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_profit_list, "field 'rvProfitList'");
    target.rvProfitList = finder.castView(view, R.id.rv_profit_list, "field 'rvProfitList'");
    view = finder.findRequiredView(source, R.id.tv_profit_empty, "field 'tvProfitEmpty'");
    target.tvProfitEmpty = finder.castView(view, R.id.tv_profit_empty, "field 'tvProfitEmpty'");
  }

  /**
   * Nulls both bound views so the fragment keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.rvProfitList = null;
    target.tvProfitEmpty = null;
  }
}
