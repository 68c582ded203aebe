/*
 * Connects the four text-view fields of an OrderInfoAdapter row holder to the views in its row,
 * and sets them back to null on unbind.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class OrderInfoAdapter$CardViewHolder$$ViewBinder<T extends OrderInfoAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up in source by its id and then cast to the field's type.
   * findRequiredView reports the quoted field name if the id cannot be found, so the row layout
   * must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_idCard, "field 'tvCustomerIdCard'");
    target.tvCustomerIdCard = finder.castView(view, R.id.tv_customer_idCard, "field 'tvCustomerIdCard'");
    view = finder.findRequiredView(source, R.id.tv_customer_birthday, "field 'tvCustomerBirthday'");
    target.tvCustomerBirthday = finder.castView(view, R.id.tv_customer_birthday, "field 'tvCustomerBirthday'");
    view = finder.findRequiredView(source, R.id.tv_customer_status, "field 'tvCustomerStatus'");
    target.tvCustomerStatus = finder.castView(view, R.id.tv_customer_status, "field 'tvCustomerStatus'");
  }

  /**
   * Sets every bound field to null so that the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCustomerIdCard = null;
    target.tvCustomerBirthday = null;
    target.tvCustomerStatus = null;
  }
}
