/*
 * Binds the tenant order screen by looking up each view by id in the source, casting it to the
 * type of the matching activity field and storing it there. Four views (pay button, house card,
 * detail link and cancel button) also get a debouncing listener that forwards clicks to
 * target.onClick. bind runs the base binder first and then these lookups. unbind runs the base
 * unbind and then nulls the same fields, so the activity keeps no view references after it.
 * findRequiredView fails when an id is missing from the layout, and each description string only
 * names the field or method in that error.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;
import com.privavel.qxehome.app.widget.TimeTextView;

/**
 * T is bounded by OrderInfoTenantActivity so the binder can write the activity's package-private
 * view fields directly, while the base binder handles the fields declared in BaseActivity.
 */
public class OrderInfoTenantActivity$$ViewBinder<T extends OrderInfoTenantActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, so everything BaseActivity needs is in place before this
    // screen's own views are assigned.
    super.bind(finder, target, source);

    View view;
    // Each field takes two steps: findRequiredView fails if the id is absent, and castView fails
    // if the found view is not of the field's declared type, which here is TextView.
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.tvHouseTitle = finder.castView(view, R.id.tv_house_title, "field 'tvHouseTitle'");
    view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
    view = finder.findRequiredView(source, R.id.tv_house_date, "field 'tvHouseDate'");
    target.tvHouseDate = finder.castView(view, R.id.tv_house_date, "field 'tvHouseDate'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_house_count, "field 'tvHouseCount'");
    target.tvHouseCount = finder.castView(view, R.id.tv_house_count, "field 'tvHouseCount'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.rv_check_info, "field 'rvCheckInfo'");
    target.rvCheckInfo = finder.castView(view, R.id.rv_check_info, "field 'rvCheckInfo'");
    view = finder.findRequiredView(source, R.id.tv_reserve_name, "field 'tvReserveName'");
    target.tvReserveName = finder.castView(view, R.id.tv_reserve_name, "field 'tvReserveName'");
    view = finder.findRequiredView(source, R.id.tv_reserve_phone, "field 'tvReservePhone'");
    target.tvReservePhone = finder.castView(view, R.id.tv_reserve_phone, "field 'tvReservePhone'");
    view = finder.findRequiredView(source, R.id.tv_reserve_mail, "field 'tvReserveMail'");
    target.tvReserveMail = finder.castView(view, R.id.tv_reserve_mail, "field 'tvReserveMail'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.order_landlord_name, "field 'orderLandlordName'");
    target.orderLandlordName = finder.castView(view, R.id.order_landlord_name, "field 'orderLandlordName'");
    view = finder.findRequiredView(source, R.id.order_landlord_info, "field 'orderLandlordInfo'");
    target.orderLandlordInfo = finder.castView(view, R.id.order_landlord_info, "field 'orderLandlordInfo'");
    view = finder.findRequiredView(source, R.id.iv_order_img, "field 'ivOrderImg'");
    target.ivOrderImg = finder.castView(view, R.id.iv_order_img, "field 'ivOrderImg'");
    view = finder.findRequiredView(source, R.id.tv_order_staut, "field 'tvOrderStaut'");
    target.tvOrderStaut = finder.castView(view, R.id.tv_order_staut, "field 'tvOrderStaut'");
    view = finder.findRequiredView(source, R.id.tv_order_Time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_Time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.rl_tenant_btn, "field 'rlTenantBtn'");
    target.rlTenantBtn = finder.castView(view, R.id.rl_tenant_btn, "field 'rlTenantBtn'");
    // vDivider is declared as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.btn_order_updata, "field 'btnOrderUpdata'");
    target.btnOrderUpdata = finder.castView(view, R.id.btn_order_updata, "field 'btnOrderUpdata'");
    // The pay button is both a field and a click source, so the description names both, and the
    // same view object gets the cast and the listener.
    view = finder.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay' and method 'onClick'");
    target.btnOrderPay = finder.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on pay reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root rl_order_info layout is stored in emptyView, and castView checks that it really is
    // the EmptyActivity type the field declares.
    view = finder.findRequiredView(source, R.id.rl_order_info, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.rl_order_info, "field 'emptyView'");
    // The house card, the detail link and the cancel button have no field, only a listener, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_house_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field assigned in bind is cleared here in the same order, after the base fields, so
   * nothing keeps the old view tree alive once the screen is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvHouseTitle = null;
    target.ivHouseImg = null;
    target.tvHouseDate = null;
    target.tvHouseType = null;
    target.tvHouseCount = null;
    target.tvHouseAddress = null;
    target.rvCheckInfo = null;
    target.tvReserveName = null;
    target.tvReservePhone = null;
    target.tvReserveMail = null;
    target.tvTotalPrice = null;
    target.orderLandlordName = null;
    target.orderLandlordInfo = null;
    target.ivOrderImg = null;
    target.tvOrderStaut = null;
    target.tvOrderTime = null;
    target.rlTenantBtn = null;
    target.vDivider = null;
    target.btnOrderUpdata = null;
    target.btnOrderPay = null;
    target.emptyView = null;
  }
}
