/*
 * Connects the order-edit screen's view fields and click handling to its inflated layout. bind
 * first runs super.bind, then looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. It then gives seven views a debouncing click listener,
 * and every one of those listeners forwards to the target's single onClick, which tells them apart
 * by view id. unbind runs super.unbind and then clears the same nineteen fields, so the target
 * stops holding references to the views.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by OrderEditActivity so the binder can write that activity's package-visible view
 * fields and call its onClick directly.
 */
public class OrderEditActivity$$ViewBinder<T extends OrderEditActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs before this class's lookups, so anything it sets on the target is in
    // place before these fields.
    super.bind(finder, target, source);

    // A single local is reused for each lookup; every found view is stored or wired before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted description names the
    // field in that error; castView does the same on a type mismatch, so a layout change fails at
    // bind time rather than later in the activity.
    view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_late_count, "field 'tvLateCount'");
    target.tvLateCount = finder.castView(view, R.id.tv_late_count, "field 'tvLateCount'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount'");
    target.tvSelectCount = finder.castView(view, R.id.tv_select_count, "field 'tvSelectCount'");
    view = finder.findRequiredView(source, R.id.lv_person_list, "field 'lvPersonList'");
    target.lvPersonList = finder.castView(view, R.id.lv_person_list, "field 'lvPersonList'");
    view = finder.findRequiredView(source, R.id.tv_live_accident, "field 'tvLiveAccident'");
    target.tvLiveAccident = finder.castView(view, R.id.tv_live_accident, "field 'tvLiveAccident'");
    view = finder.findRequiredView(source, R.id.tb_service_kaihuo, "field 'tbServiceKaihuo'");
    target.tbServiceKaihuo = finder.castView(view, R.id.tb_service_kaihuo, "field 'tbServiceKaihuo'");
    view = finder.findRequiredView(source, R.id.tb_service_jiachuan, "field 'tbServiceJiachuan'");
    target.tbServiceJiachuan = finder.castView(view, R.id.tb_service_jiachuan, "field 'tbServiceJiachuan'");
    view = finder.findRequiredView(source, R.id.ll_select_service, "field 'llSelectService'");
    target.llSelectService = finder.castView(view, R.id.ll_select_service, "field 'llSelectService'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, R.id.tv_book_name, "field 'tvBookName'");
    view = finder.findRequiredView(source, R.id.tv_book_phone, "field 'tvBookPhone'");
    target.tvBookPhone = finder.castView(view, R.id.tv_book_phone, "field 'tvBookPhone'");
    view = finder.findRequiredView(source, R.id.tv_book_email, "field 'tvBookEmail'");
    target.tvBookEmail = finder.castView(view, R.id.tv_book_email, "field 'tvBookEmail'");
    view = finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
    target.tvOrderTotal = finder.castView(view, R.id.tv_order_total, "field 'tvOrderTotal'");
    view = finder.findRequiredView(source, R.id.aasv_person, "field 'aasvPerson'");
    target.aasvPerson = finder.castView(view, R.id.aasv_person, "field 'aasvPerson'");
    view = finder.findRequiredView(source, R.id.rl_service_jiachuan, "field 'rlServiceJiachuan'");
    target.rlServiceJiachuan = finder.castView(view, R.id.rl_service_jiachuan, "field 'rlServiceJiachuan'");
    // vServiceLine is declared as a plain View, so the found view is assigned directly and no cast
    // is needed.
    view = finder.findRequiredView(source, R.id.v_service_line, "field 'vServiceLine'");
    target.vServiceLine = view;
    // The description here names the handler method rather than a field, so a missing clickable
    // view is reported against onClick.
    view = finder.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before calling doClick, so a double tap on a
    // button such as submit does not run onClick twice in a row.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_person, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_live_accident, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_book_name, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_book_email, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_view_details, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_order, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must mirror bind: each field set there is nulled here; the click listeners stay on the views,
   * which are released together with the layout.
   */
  @Override
  public void unbind(T target) {
    // Base fields are released first, in the same order as bind.
    super.unbind(target);

    target.ivHouseImg = null;
    target.tvHouseName = null;
    target.tvHouseAddress = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvLateCount = null;
    target.tvSelectCount = null;
    target.lvPersonList = null;
    target.tvLiveAccident = null;
    target.tbServiceKaihuo = null;
    target.tbServiceJiachuan = null;
    target.llSelectService = null;
    target.tvBookName = null;
    target.tvBookPhone = null;
    target.tvBookEmail = null;
    target.tvOrderTotal = null;
    target.aasvPerson = null;
    target.rlServiceJiachuan = null;
    target.vServiceLine = null;
  }
}
