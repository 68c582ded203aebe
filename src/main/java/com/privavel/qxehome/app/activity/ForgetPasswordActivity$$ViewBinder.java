/*
 * Attaches the forgot-password screen's six views to ForgetPasswordActivity's fields after the
 * base binder has bound shared views. Every lookup is required, so a layout lacking any of these
 * ids fails at bind time rather than leaving a null field; unbind clears the same six fields once
 * the base has unbound.
 */
package com.privavel.qxehome.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    // llBg is typed as plain View, so the found view is stored without a cast.
    target.llBg = view;
    view = finder.findRequiredView(source, R.id.btn_sms, "field 'mSMSBtn'");
    target.mSMSBtn = finder.castView(view, R.id.btn_sms, "field 'mSMSBtn'");
    view = finder.findRequiredView(source, R.id.btn_ok_update, "field 'mOkUpdateBtn'");
    target.mOkUpdateBtn = finder.castView(view, R.id.btn_ok_update, "field 'mOkUpdateBtn'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.et_phone, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.et_code, "field 'mCodeEt'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mNewPwdEt'");
    target.mNewPwdEt = finder.castView(view, R.id.et_new_password, "field 'mNewPwdEt'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the references to the views so they are not held after unbinding.
    target.llBg = null;
    target.mSMSBtn = null;
    target.mOkUpdateBtn = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mNewPwdEt = null;
  }
}
