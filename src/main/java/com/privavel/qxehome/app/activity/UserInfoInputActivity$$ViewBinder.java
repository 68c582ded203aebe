/*
 * Binds the single text field of UserInfoInputActivity after the base binder runs, failing with
 * the quoted description if R.id.et_updata_user is missing, and nulls it again in unbind.
 */
package com.privavel.qxehome.app.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class UserInfoInputActivity$$ViewBinder<T extends UserInfoInputActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_updata_user, "field 'etUpdataUser'");
        target.etUpdataUser = (EditText) finder.castView(view, R.id.et_updata_user, "field 'etUpdataUser'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.etUpdataUser = null;
    }
}
