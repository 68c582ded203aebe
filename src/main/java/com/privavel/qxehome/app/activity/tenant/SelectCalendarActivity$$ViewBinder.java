/*
 * Binds SelectCalendarActivity's day picker, its start-date, end-date and nights-count texts and
 * its order-date row onto the activity's fields by id. The parent binder runs first, and no click
 * handlers are attached here. unbind nulls the same five fields.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class SelectCalendarActivity$$ViewBinder<T extends com.privavel.qxehome.app.activity.tenant.SelectCalendarActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required: if the layout lacks one of these ids, binding throws with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.pickerView, "field 'pickerView'");
    target.pickerView = finder.castView(view, R.id.pickerView, "field 'pickerView'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_late_count, "field 'tvLateCount'");
    target.tvLateCount = finder.castView(view, R.id.tv_late_count, "field 'tvLateCount'");
    view = finder.findRequiredView(source, R.id.ll_order_date, "field 'llOrderDate'");
    target.llOrderDate = finder.castView(view, R.id.ll_order_date, "field 'llOrderDate'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pickerView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvLateCount = null;
    target.llOrderDate = null;
  }
}
