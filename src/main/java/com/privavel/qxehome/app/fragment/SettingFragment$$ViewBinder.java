/*
 * Binds SettingFragment's five settings views from the inflated layout with ButterKnife, and
 * releases them again on unbind. Each findRequiredView fails with the quoted field name if the
 * layout lacks that id. castView then hands the found view back as the field's declared type, such
 * as the toggle button or the logout button. Every field assigned in bind has a matching null
 * assignment in unbind.
 */
package com.privavel.qxehome.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class SettingFragment$$ViewBinder<T extends com.privavel.qxehome.app.fragment.SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_setting_notify, "field 'tbSettingNotify'");
    target.tbSettingNotify = finder.castView(view, R.id.tb_setting_notify, "field 'tbSettingNotify'");
    view = finder.findRequiredView(source, R.id.tv_setting_clear_cache, "field 'tvSettingClearCache'");
    target.tvSettingClearCache = finder.castView(view, R.id.tv_setting_clear_cache, "field 'tvSettingClearCache'");
    view = finder.findRequiredView(source, R.id.tv_setting_updata_pwd, "field 'tvSettingUpdataPwd'");
    target.tvSettingUpdataPwd = finder.castView(view, R.id.tv_setting_updata_pwd, "field 'tvSettingUpdataPwd'");
    view = finder.findRequiredView(source, R.id.tv_setting_switch, "field 'tvSettingSwitch'");
    target.tvSettingSwitch = finder.castView(view, R.id.tv_setting_switch, "field 'tvSettingSwitch'");
    view = finder.findRequiredView(source, R.id.btn_setting_logout, "field 'btnSettingLogout'");
    target.btnSettingLogout = finder.castView(view, R.id.btn_setting_logout, "field 'btnSettingLogout'");
  }

  @Override public void unbind(T target) {
    target.tbSettingNotify = null;
    target.tvSettingClearCache = null;
    target.tvSettingUpdataPwd = null;
    target.tvSettingSwitch = null;
    target.btnSettingLogout = null;
  }
}
