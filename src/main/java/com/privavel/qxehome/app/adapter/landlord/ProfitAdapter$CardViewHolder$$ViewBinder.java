/*
 * Binds a profit row: keeps the order-count and price text views on the holder and wires the
 * viewCard container to the holder's onClick through a DebouncingOnClickListener that ignores
 * rapid repeat clicks. unbind nulls the two fields but leaves the listener in place.
 */
package com.privavel.qxehome.app.adapter.landlord;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;

public class ProfitAdapter$CardViewHolder$$ViewBinder<T extends ProfitAdapter.CardViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_profit_num, "field 'tvProfitNum'");
    target.tvProfitNum = finder.castView(view, R.id.tv_profit_num, "field 'tvProfitNum'");
    view = finder.findRequiredView(source, R.id.tv_profit_price, "field 'tvProfitPrice'");
    target.tvProfitPrice = finder.castView(view, R.id.tv_profit_price, "field 'tvProfitPrice'");
    view = finder.findRequiredView(source, R.id.viewCard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvProfitNum = null;
    target.tvProfitPrice = null;
  }
}
