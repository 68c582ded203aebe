/*
 * Binds the nine views of a house-list card holder by resource id and clears them again. bind
 * looks up each view in source, casts the typed ones to their field's declared type, and stores
 * them on target. unbind nulls the same nine fields so the holder stops referencing its views.
 */
package com.privavel.qxehome.app.adapter.landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class LandlordHouseListAdapter$CardViewHolder$$ViewBinder<T extends LandlordHouseListAdapter.CardViewHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails here with the
   * quoted field name in the message, instead of leaving a null field for onBindViewHolder to
   * dereference.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_landlord_house_name, "field 'tvLandlordHouseName'");
    target.tvLandlordHouseName = finder.castView(view, R.id.tv_landlord_house_name, "field 'tvLandlordHouseName'");
    view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.tvHousePrice = finder.castView(view, R.id.tv_house_price, "field 'tvHousePrice'");
    // rlHouseCard and llBtnHouse are declared as plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.rl_house_card, "field 'rlHouseCard'");
    target.rlHouseCard = view;
    view = finder.findRequiredView(source, R.id.ll_btn_house, "field 'llBtnHouse'");
    target.llBtnHouse = view;
    view = finder.findRequiredView(source, R.id.btn_house_calendar, "field 'btnHouseCalendar'");
    target.btnHouseCalendar = finder.castView(view, R.id.btn_house_calendar, "field 'btnHouseCalendar'");
    view = finder.findRequiredView(source, R.id.btn_house_updata, "field 'btnHouseUpdata'");
    target.btnHouseUpdata = finder.castView(view, R.id.btn_house_updata, "field 'btnHouseUpdata'");
  }

  /**
   * Clears exactly the fields set in bind; click listeners the adapter attached to these views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.tvLandlordHouseName = null;
    target.ivHouseImg = null;
    target.tvHouseAddress = null;
    target.tvHouseType = null;
    target.tvHousePrice = null;
    target.rlHouseCard = null;
    target.llBtnHouse = null;
    target.btnHouseCalendar = null;
    target.btnHouseUpdata = null;
  }
}
