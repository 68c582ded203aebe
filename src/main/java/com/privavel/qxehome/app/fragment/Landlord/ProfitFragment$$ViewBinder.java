/*
 * Connects the profit screen's three counter views, its tab strip and its pager to the matching
 * fields of a ProfitFragment, looking each one up by id in the given source and casting it to the
 * field's type. bind must run before those fields are read, and unbind sets all five back to null.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class ProfitFragment$$ViewBinder<T extends ProfitFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these five ids fails in bind, with
   * the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_profit_price, "field 'tvProfitPrice'");
    target.tvProfitPrice = finder.castView(view, R.id.tv_profit_price, "field 'tvProfitPrice'");
    view = finder.findRequiredView(source, R.id.tv_profit_day, "field 'tvProfitDay'");
    target.tvProfitDay = finder.castView(view, R.id.tv_profit_day, "field 'tvProfitDay'");
    view = finder.findRequiredView(source, R.id.tv_profit_next, "field 'tvProfitNext'");
    target.tvProfitNext = finder.castView(view, R.id.tv_profit_next, "field 'tvProfitNext'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'mViewTabs'");
    target.mViewTabs = finder.castView(view, R.id.pager_tabs, "field 'mViewTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.tvProfitPrice = null;
    target.tvProfitDay = null;
    target.tvProfitNext = null;
    target.mViewTabs = null;
    target.mViewPager = null;
  }
}
