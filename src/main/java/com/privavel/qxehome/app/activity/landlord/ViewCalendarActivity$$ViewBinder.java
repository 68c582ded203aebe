/*
 * Binds the ten view fields of ViewCalendarActivity by resource id and clears them again. bind
 * runs the parent binder first, then for each field looks the view up in source and casts it to
 * that field's declared type. unbind calls the parent and sets each field back to null, so the
 * fields hold views only between a bind and the next unbind.
 */
package com.privavel.qxehome.app.activity.landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class ViewCalendarActivity$$ViewBinder<T extends ViewCalendarActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Running the parent binder first fills the fields that BaseActivity declares; without it
    // those would stay null while these are set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent from
    // source. castView then casts to the declared type, for example to ViewCalendar for
    // myViewCalendar.
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.my_view_calendar, "field 'myViewCalendar'");
    target.myViewCalendar = finder.castView(view, R.id.my_view_calendar, "field 'myViewCalendar'");
    view = finder.findRequiredView(source, R.id.tv_house_hom, "field 'tvHouseHom'");
    target.tvHouseHom = finder.castView(view, R.id.tv_house_hom, "field 'tvHouseHom'");
    view = finder.findRequiredView(source, R.id.btn_updata_price, "field 'btnUpdataPrice'");
    target.btnUpdataPrice = finder.castView(view, R.id.btn_updata_price, "field 'btnUpdataPrice'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.rl_house_address, "field 'rlHouseAddress'");
    target.rlHouseAddress = finder.castView(view, R.id.rl_house_address, "field 'rlHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_sqyare_chuzu, "field 'tvSqyareChuzu'");
    target.tvSqyareChuzu = finder.castView(view, R.id.tv_sqyare_chuzu, "field 'tvSqyareChuzu'");
    view = finder.findRequiredView(source, R.id.tv_sqyare_wufang, "field 'tvSqyareWufang'");
    target.tvSqyareWufang = finder.castView(view, R.id.tv_sqyare_wufang, "field 'tvSqyareWufang'");
    view = finder.findRequiredView(source, R.id.tv_sqyare_yuding, "field 'tvSqyareYuding'");
    target.tvSqyareYuding = finder.castView(view, R.id.tv_sqyare_yuding, "field 'tvSqyareYuding'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling each field after super.unbind drops the activity's references to the views, so it no
    // longer holds them once unbound.
    target.tvHouseName = null;
    target.myViewCalendar = null;
    target.tvHouseHom = null;
    target.btnUpdataPrice = null;
    target.tvHouseAddress = null;
    target.ivV = null;
    target.rlHouseAddress = null;
    target.tvSqyareChuzu = null;
    target.tvSqyareWufang = null;
    target.tvSqyareYuding = null;
  }
}
