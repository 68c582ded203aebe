/*
 * Connects the guest and insurance-status text views of an OrderStatuInsuranceAdapter row holder
 * to its row, and sets them back to null on unbind.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class OrderStatuInsuranceAdapter$CardViewHolder$$ViewBinder<T extends OrderStatuInsuranceAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist in item_order_statu_insurance. findRequiredView reports the quoted field
   * name if one is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_insurance_person, "field 'tvOrderInsurancePerson'");
    target.tvOrderInsurancePerson = finder.castView(view, R.id.tv_order_insurance_person, "field 'tvOrderInsurancePerson'");
    view = finder.findRequiredView(source, R.id.tv_order_insurance_statu, "field 'tvOrderInsuranceStatu'");
    target.tvOrderInsuranceStatu = finder.castView(view, R.id.tv_order_insurance_statu, "field 'tvOrderInsuranceStatu'");
  }

  @Override public void unbind(T target) {
    target.tvOrderInsurancePerson = null;
    target.tvOrderInsuranceStatu = null;
  }
}
