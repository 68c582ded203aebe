/*
 * Attaches the login screen's six views to LoginActivity's fields after the base binder has bound
 * shared views, with each id required so a layout missing one fails during bind. The
 * forgot-password id is cast to whatever type mForgetPwodBtn declares, and llBg is stored uncast
 * as a View; unbind clears all six fields once the base has unbound.
 */
package com.privavel.qxehome.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.et_phone, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mPasswordEt'");
    target.mPasswordEt = finder.castView(view, R.id.et_password, "field 'mPasswordEt'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn'");
    target.mLoginBtn = finder.castView(view, R.id.btn_login, "field 'mLoginBtn'");
    view = finder.findRequiredView(source, R.id.btn_reg, "field 'mRegBtn'");
    target.mRegBtn = finder.castView(view, R.id.btn_reg, "field 'mRegBtn'");
    // castView takes its target type from the field, so this view only has to be a TextView for
    // LoginActivity's mForgetPwodBtn.
    view = finder.findRequiredView(source, R.id.btn_forget_password, "field 'mForgetPwodBtn'");
    target.mForgetPwodBtn = finder.castView(view, R.id.btn_forget_password, "field 'mForgetPwodBtn'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPhoneEt = null;
    target.mPasswordEt = null;
    target.mLoginBtn = null;
    target.mRegBtn = null;
    target.mForgetPwodBtn = null;
    target.llBg = null;
  }
}
