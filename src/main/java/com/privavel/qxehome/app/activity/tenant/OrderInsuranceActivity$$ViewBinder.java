/*
 * Binds the insurance screen's six views into the activity's fields, after the base class binds
 * its own, and sets those same fields back to null on unbind.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class OrderInsuranceActivity$$ViewBinder<T extends com.privavel.qxehome.app.activity.tenant.OrderInsuranceActivity> extends com.privavel.qxehome.app.base.BaseActivity$$ViewBinder<T> {
  /**
   * Each view is looked up as required under its id and cast to the field's declared type. The
   * quoted text names the field in the error raised when the view is missing or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_insurance_list, "field 'rvInsuranceList'");
    target.rvInsuranceList = finder.castView(view, R.id.rv_insurance_list, "field 'rvInsuranceList'");
    view = finder.findRequiredView(source, R.id.tv_day_price, "field 'tvDayPrice'");
    target.tvDayPrice = finder.castView(view, R.id.tv_day_price, "field 'tvDayPrice'");
    view = finder.findRequiredView(source, R.id.tv_day_count, "field 'tvDayCount'");
    target.tvDayCount = finder.castView(view, R.id.tv_day_count, "field 'tvDayCount'");
    view = finder.findRequiredView(source, R.id.tv_persom_count, "field 'tvPersomCount'");
    target.tvPersomCount = finder.castView(view, R.id.tv_persom_count, "field 'tvPersomCount'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
  }

  @Override public void unbind(T target) {
    // The base class unbinds first. Then exactly the six fields set in bind are cleared, one for
    // one.
    super.unbind(target);

    target.rvInsuranceList = null;
    target.tvDayPrice = null;
    target.tvDayCount = null;
    target.tvPersomCount = null;
    target.tvTotalPrice = null;
    target.btnOk = null;
  }
}
