/*
 * Binds the registration screen's views onto RegActivity's fields and clears them again. bind
 * first lets the base binder fill its own fields. It then looks up each id in source, failing with
 * the quoted field description if a required view is absent, and casts the view to the field's
 * type. unbind calls the base and nulls the same eight fields, so the activity stops holding its
 * views. Both methods must list the same fields.
 */
package com.privavel.qxehome.app.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class RegActivity$$ViewBinder<T extends RegActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // llBg is a plain View, so it is assigned without castView; every other field needs the
        // cast to Button, EditText or AppCompatTextView.
        view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.llBg = view;
        view = finder.findRequiredView(source, R.id.btn_sms, "field 'mSMSBtn'");
        target.mSMSBtn = (Button) finder.castView(view, R.id.btn_sms, "field 'mSMSBtn'");
        view = finder.findRequiredView(source, R.id.btn_reg, "field 'mRegBtn'");
        target.mRegBtn = (Button) finder.castView(view, R.id.btn_reg, "field 'mRegBtn'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'");
        target.mPhoneEt = (EditText) finder.castView(view, R.id.et_phone, "field 'mPhoneEt'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'mCodeEt'");
        target.mCodeEt = (EditText) finder.castView(view, R.id.et_code, "field 'mCodeEt'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mPassWordEt'");
        target.mPassWordEt = (EditText) finder.castView(view, R.id.et_password, "field 'mPassWordEt'");
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'mNickNameEt'");
        target.mNickNameEt = (EditText) finder.castView(view, R.id.et_nickname, "field 'mNickNameEt'");
        view = finder.findRequiredView(source, R.id.tv_service_terms, "field 'tvServiceTerms'");
        target.tvServiceTerms = (AppCompatTextView) finder.castView(view, R.id.tv_service_terms, "field 'tvServiceTerms'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling mirrors bind one for one, so a field added to bind should also be cleared here.
        target.llBg = null;
        target.mSMSBtn = null;
        target.mRegBtn = null;
        target.mPhoneEt = null;
        target.mCodeEt = null;
        target.mPassWordEt = null;
        target.mNickNameEt = null;
        target.tvServiceTerms = null;
    }
}
