/*
 * Binds the five views of UpdataPwdFragment's password form. bind looks up each required view by
 * id and casts it into the matching field: the phone, SMS code and new password inputs, plus the
 * send-code and confirm buttons. unbind sets all five fields back to null, so the fragment stops
 * holding views after its layout is released. Binding fails on any id missing from the layout, and
 * the failure message names the field.
 */
package com.privavel.qxehome.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class UpdataPwdFragment$$ViewBinder<T extends UpdataPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are bound in the same order as they are declared in the fragment.
    view = finder.findRequiredView(source, R.id.et_updata_user_phone, "field 'etUpdataUserPhone'");
    target.etUpdataUserPhone = finder.castView(view, R.id.et_updata_user_phone, "field 'etUpdataUserPhone'");
    view = finder.findRequiredView(source, R.id.btn_update_sms, "field 'btnUpdateSms'");
    target.btnUpdateSms = finder.castView(view, R.id.btn_update_sms, "field 'btnUpdateSms'");
    view = finder.findRequiredView(source, R.id.et_updata_user_sms, "field 'etUpdataUserSms'");
    target.etUpdataUserSms = finder.castView(view, R.id.et_updata_user_sms, "field 'etUpdataUserSms'");
    view = finder.findRequiredView(source, R.id.et_updata_user_pwd, "field 'etUpdataUserPwd'");
    target.etUpdataUserPwd = finder.castView(view, R.id.et_updata_user_pwd, "field 'etUpdataUserPwd'");
    view = finder.findRequiredView(source, R.id.btn_updata_ok, "field 'btnUpdataOk'");
    target.btnUpdataOk = finder.castView(view, R.id.btn_updata_ok, "field 'btnUpdataOk'");
  }

  @Override public void unbind(T target) {
    target.etUpdataUserPhone = null;
    target.btnUpdateSms = null;
    target.etUpdataUserSms = null;
    target.etUpdataUserPwd = null;
    target.btnUpdataOk = null;
  }
}
