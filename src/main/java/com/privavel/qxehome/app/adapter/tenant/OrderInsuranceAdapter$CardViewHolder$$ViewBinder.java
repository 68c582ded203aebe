/*
 * Connects the four view fields of an OrderInsuranceAdapter row holder (row layout, checkbox, name
 * and price) to its row's views, and sets them back to null on unbind.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class OrderInsuranceAdapter$CardViewHolder$$ViewBinder<T extends OrderInsuranceAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to its field's type. A missing id is reported with
   * the quoted field name, so item_order_insurance must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_insurance, "field 'rlInsurance'");
    target.rlInsurance = finder.castView(view, R.id.rl_insurance, "field 'rlInsurance'");
    view = finder.findRequiredView(source, R.id.cb_person_select, "field 'cbPersonSelect'");
    target.cbPersonSelect = finder.castView(view, R.id.cb_person_select, "field 'cbPersonSelect'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonName = finder.castView(view, R.id.tv_person_name, "field 'tvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_day_price, "field 'tvDayPrice'");
    target.tvDayPrice = finder.castView(view, R.id.tv_day_price, "field 'tvDayPrice'");
  }

  /**
   * Sets every bound field to null so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.rlInsurance = null;
    target.cbPersonSelect = null;
    target.tvPersonName = null;
    target.tvDayPrice = null;
  }
}
