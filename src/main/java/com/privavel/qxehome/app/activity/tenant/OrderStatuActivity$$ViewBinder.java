/*
 * Binds the order status screen's fourteen views into the activity's fields, after the base class
 * binds its own. It also attaches click listeners to two more views; both route to the activity's
 * single onClick, which tells them apart by id. unbind clears the same fourteen fields. The two
 * listener views have no field, and their listeners stay attached.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;

public class OrderStatuActivity$$ViewBinder<T extends com.privavel.qxehome.app.activity.tenant.OrderStatuActivity> extends com.privavel.qxehome.app.base.BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is missing from the source.
   * castView casts to each field's declared type, for example TimeTextView for tvOrderStatuMsg and
   * LinearLayout for rlOrderPrice.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_order_img, "field 'ivOrderImg'");
    target.ivOrderImg = finder.castView(view, R.id.iv_order_img, "field 'ivOrderImg'");
    view = finder.findRequiredView(source, R.id.tv_order_statu, "field 'tvOrderStatu'");
    target.tvOrderStatu = finder.castView(view, R.id.tv_order_statu, "field 'tvOrderStatu'");
    view = finder.findRequiredView(source, R.id.tv_order_statu_msg, "field 'tvOrderStatuMsg'");
    target.tvOrderStatuMsg = finder.castView(view, R.id.tv_order_statu_msg, "field 'tvOrderStatuMsg'");
    view = finder.findRequiredView(source, R.id.iv_tenant_avatar, "field 'ivTenantAvatar'");
    target.ivTenantAvatar = finder.castView(view, R.id.iv_tenant_avatar, "field 'ivTenantAvatar'");
    view = finder.findRequiredView(source, R.id.iv_tenant_name, "field 'ivTenantName'");
    target.ivTenantName = finder.castView(view, R.id.iv_tenant_name, "field 'ivTenantName'");
    view = finder.findRequiredView(source, R.id.iv_tenant_fd_date, "field 'ivTenantFdDate'");
    target.ivTenantFdDate = finder.castView(view, R.id.iv_tenant_fd_date, "field 'ivTenantFdDate'");
    view = finder.findRequiredView(source, R.id.btn_fangdong_chat, "field 'btnFangdongChat'");
    target.btnFangdongChat = finder.castView(view, R.id.btn_fangdong_chat, "field 'btnFangdongChat'");
    view = finder.findRequiredView(source, R.id.tv_oreder_number, "field 'tvOrederNumber'");
    target.tvOrederNumber = finder.castView(view, R.id.tv_oreder_number, "field 'tvOrederNumber'");
    view = finder.findRequiredView(source, R.id.tv_oreder_house, "field 'tvOrederHouse'");
    target.tvOrederHouse = finder.castView(view, R.id.tv_oreder_house, "field 'tvOrederHouse'");
    view = finder.findRequiredView(source, R.id.tv_oreder_date, "field 'tvOrederDate'");
    target.tvOrederDate = finder.castView(view, R.id.tv_oreder_date, "field 'tvOrederDate'");
    view = finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
    target.tvOrderTotal = finder.castView(view, R.id.tv_order_total, "field 'tvOrderTotal'");
    view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    target.btnSubmitOrder = finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    view = finder.findRequiredView(source, R.id.rl_order_price, "field 'rlOrderPrice'");
    target.rlOrderPrice = finder.castView(view, R.id.rl_order_price, "field 'rlOrderPrice'");
    view = finder.findRequiredView(source, R.id.rv_order_insurance, "field 'rvOrderInsurance'");
    target.rvOrderInsurance = finder.castView(view, R.id.rv_order_insurance, "field 'rvOrderInsurance'");
    // The order number row gets a DebouncingOnClickListener that passes the clicked view to
    // target.onClick. The view is only needed for its listener, so no field keeps it.
    view = finder.findRequiredView(source, R.id.rl_oreder_number, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The view-details text is wired the same way. Because both views call one onClick, the view's
    // id decides which action runs.
    view = finder.findRequiredView(source, R.id.tv_view_details, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // After the base class unbinds, only the fourteen bound fields are nulled. The click listeners
    // are not removed.
    super.unbind(target);

    target.ivOrderImg = null;
    target.tvOrderStatu = null;
    target.tvOrderStatuMsg = null;
    target.ivTenantAvatar = null;
    target.ivTenantName = null;
    target.ivTenantFdDate = null;
    target.btnFangdongChat = null;
    target.tvOrederNumber = null;
    target.tvOrederHouse = null;
    target.tvOrederDate = null;
    target.tvOrderTotal = null;
    target.btnSubmitOrder = null;
    target.rlOrderPrice = null;
    target.rvOrderInsurance = null;
  }
}
