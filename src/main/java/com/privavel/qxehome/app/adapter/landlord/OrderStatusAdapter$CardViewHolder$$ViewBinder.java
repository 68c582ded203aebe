/*
 * Binds an order-status row: stores the title and message text views on the holder and wires the
 * row container to the holder's onClick. The wiring goes through a DebouncingOnClickListener,
 * which drops repeat clicks that arrive in quick succession; unbind clears the two fields.
 */
package com.privavel.qxehome.app.adapter.landlord;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;

public class OrderStatusAdapter$CardViewHolder$$ViewBinder<T extends OrderStatusAdapter.CardViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_mse, "field 'tvOrderMse'");
    target.tvOrderMse = finder.castView(view, R.id.tv_order_mse, "field 'tvOrderMse'");
    view = finder.findRequiredView(source, R.id.rl_order_status, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two view fields are nulled; the row's click listener stays attached.
   */
  @Override public void unbind(T target) {
    target.tvOrderTitle = null;
    target.tvOrderMse = null;
  }
}
