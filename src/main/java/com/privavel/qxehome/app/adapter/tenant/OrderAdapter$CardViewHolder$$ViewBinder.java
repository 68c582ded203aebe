/*
 * Fills each view field of an order card holder by looking the view up by resource id in the given
 * source, casting it to the field's declared type, and clearing the same fields again on unbind.
 * CardViewHolder's constructor reaches bind through ButterKnife.bind, so the fields are ready
 * before OrderAdapter registers listeners on them or fills them. Every lookup is a required one,
 * so a layout that lacks any of these ids makes binding fail, with the quoted field name in the
 * message.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

/**
 * Typed on CardViewHolder or a subclass, so bind and unbind can assign the holder's fields
 * directly.
 */
public class OrderAdapter$CardViewHolder$$ViewBinder<T extends OrderAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * Walks the card's ids in a fixed order and reuses one local for each view it finds. The
	 * source is whatever ButterKnife.bind was given, which here is the inflated item view. The
	 * string passed with each id only labels the field in error messages.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rl_order_title, "field 'rlOrderTitle'");
		// castView turns the found View into the field's declared type, here RelativeLayout, so a
		// widget of a different type under this id fails at this step rather than later in the
		// adapter.
		target.rlOrderTitle = finder.castView(view, R.id.rl_order_title, "field 'rlOrderTitle'");
		view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
		target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
		view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
		target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
		view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
		target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
		view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
		target.tvHouseTitle = finder.castView(view, R.id.tv_house_title, "field 'tvHouseTitle'");
		view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
		target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
		view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
		target.tvHousePrice = finder.castView(view, R.id.tv_house_price, "field 'tvHousePrice'");
		view = finder.findRequiredView(source, R.id.rl_house_card, "field 'rlHouseCard'");
		target.rlHouseCard = finder.castView(view, R.id.rl_house_card, "field 'rlHouseCard'");
		// tvOrederOverdue is declared as TimeTextView, so the item layout must use that widget
		// under this id for the cast to succeed.
		view = finder.findRequiredView(source, R.id.tv_oreder_overdue, "field 'tvOrederOverdue'");
		target.tvOrederOverdue = finder.castView(view, R.id.tv_oreder_overdue, "field 'tvOrederOverdue'");
		view = finder.findRequiredView(source, R.id.tv_oreder_landlord, "field 'tvOrederLandlord'");
		target.tvOrederLandlord = finder.castView(view, R.id.tv_oreder_landlord, "field 'tvOrederLandlord'");
		view = finder.findRequiredView(source, R.id.tv_oreder_startdate, "field 'tvOrederStartdate'");
		target.tvOrederStartdate = finder.castView(view, R.id.tv_oreder_startdate, "field 'tvOrederStartdate'");
		view = finder.findRequiredView(source, R.id.tv_oreder_enddate, "field 'tvOrederEnddate'");
		target.tvOrederEnddate = finder.castView(view, R.id.tv_oreder_enddate, "field 'tvOrederEnddate'");
		view = finder.findRequiredView(source, R.id.tv_oreder_stay, "field 'tvOrederStay'");
		target.tvOrederStay = finder.castView(view, R.id.tv_oreder_stay, "field 'tvOrederStay'");
		view = finder.findRequiredView(source, R.id.tv_oreder_price, "field 'tvOrederPrice'");
		target.tvOrederPrice = finder.castView(view, R.id.tv_oreder_price, "field 'tvOrederPrice'");
		view = finder.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel'");
		target.btnOrderCancel = finder.castView(view, R.id.btn_order_cancel, "field 'btnOrderCancel'");
		// The divider field is a plain View, so it takes the found view as it is, with no cast.
		view = finder.findRequiredView(source, R.id.view, "field 'view'");
		target.view = view;
		view = finder.findRequiredView(source, R.id.btn_order_updata, "field 'btnOrderUpdata'");
		target.btnOrderUpdata = finder.castView(view, R.id.btn_order_updata, "field 'btnOrderUpdata'");
		view = finder.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay'");
		target.btnOrderPay = finder.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'");
		view = finder.findRequiredView(source, R.id.rl_tenant_btn, "field 'rlTenantBtn'");
		target.rlTenantBtn = finder.castView(view, R.id.rl_tenant_btn, "field 'rlTenantBtn'");
		view = finder.findRequiredView(source, R.id.btn_order_refuse, "field 'btnOrderRefuse'");
		target.btnOrderRefuse = finder.castView(view, R.id.btn_order_refuse, "field 'btnOrderRefuse'");
		view = finder.findRequiredView(source, R.id.btn_order_accept, "field 'btnOrderAccept'");
		target.btnOrderAccept = finder.castView(view, R.id.btn_order_accept, "field 'btnOrderAccept'");
		view = finder.findRequiredView(source, R.id.rl_landlord_btn, "field 'rlLandlordBtn'");
		target.rlLandlordBtn = finder.castView(view, R.id.rl_landlord_btn, "field 'rlLandlordBtn'");
		view = finder.findRequiredView(source, R.id.btn_order_in, "field 'btnOrderIn'");
		target.btnOrderIn = finder.castView(view, R.id.btn_order_in, "field 'btnOrderIn'");
		view = finder.findRequiredView(source, R.id.btn_order_out, "field 'btnOrderOut'");
		target.btnOrderOut = finder.castView(view, R.id.btn_order_out, "field 'btnOrderOut'");
		view = finder.findRequiredView(source, R.id.tv_oreder_house, "field 'tvOrederHouse'");
		target.tvOrederHouse = finder.castView(view, R.id.tv_oreder_house, "field 'tvOrederHouse'");
	}

	/**
	 * Nulls exactly the fields that bind set, so the holder stops referencing the card's views.
	 * They must be bound again before the adapter touches any of these fields.
	 */
	@Override public void unbind(T target) {
		target.rlOrderTitle = null;
		target.tvOrderNumber = null;
		target.tvOrderState = null;
		target.ivHouseImg = null;
		target.tvHouseTitle = null;
		target.tvHouseType = null;
		target.tvHousePrice = null;
		target.rlHouseCard = null;
		target.tvOrederOverdue = null;
		target.tvOrederLandlord = null;
		target.tvOrederStartdate = null;
		target.tvOrederEnddate = null;
		target.tvOrederStay = null;
		target.tvOrederPrice = null;
		target.btnOrderCancel = null;
		target.view = null;
		target.btnOrderUpdata = null;
		target.btnOrderPay = null;
		target.rlTenantBtn = null;
		target.btnOrderRefuse = null;
		target.btnOrderAccept = null;
		target.rlLandlordBtn = null;
		target.btnOrderIn = null;
		target.btnOrderOut = null;
		target.tvOrederHouse = null;
	}
}
