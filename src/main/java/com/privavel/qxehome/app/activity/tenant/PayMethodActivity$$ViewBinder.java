/*
 * Connects PayMethodActivity's layout to its fields. bind looks up three required text views by id
 * and casts them into the activity, then routes clicks on the Alipay row to the activity's
 * onClick. unbind nulls the same three fields after the parent binder has cleared its own.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class PayMethodActivity$$ViewBinder<T extends com.privavel.qxehome.app.activity.tenant.PayMethodActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binder runs first, so views declared for BaseActivity are bound before these.
    super.bind(finder, target, source);

    View view;
    // The lookup is required: if the id is missing from the layout, binding throws with the quoted
    // field description.
    view = finder.findRequiredView(source, R.id.tv_pay_house_name, "field 'tvPayHouseName'");
    target.tvPayHouseName = finder.castView(view, R.id.tv_pay_house_name, "field 'tvPayHouseName'");
    view = finder.findRequiredView(source, R.id.tv_pay_house_date, "field 'tvPayHouseDate'");
    target.tvPayHouseDate = finder.castView(view, R.id.tv_pay_house_date, "field 'tvPayHouseDate'");
    view = finder.findRequiredView(source, R.id.tv_pay_total_price, "field 'tvPayTotalPrice'");
    target.tvPayTotalPrice = finder.castView(view, R.id.tv_pay_total_price, "field 'tvPayTotalPrice'");
    view = finder.findRequiredView(source, R.id.rl_pat_alipay, "method 'onClick'");
    // ButterKnife's debouncing listener swallows rapid repeat clicks, so one tap starts one
    // payment call.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvPayHouseName = null;
    target.tvPayHouseDate = null;
    target.tvPayTotalPrice = null;
  }
}
