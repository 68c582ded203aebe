/*
 * Connects LivePersonEditActivity to its inflated layout. bind looks up six views by resource id
 * and stores them in the activity's fields. It then attaches click listeners to four row and
 * button views, and each listener forwards to the activity's single onClick, which tells the views
 * apart by id. unbind clears the six fields again. Both methods call the BaseActivity binder
 * first, so inherited views are handled before these.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class LivePersonEditActivity$$ViewBinder<T extends com.privavel.qxehome.app.activity.tenant.LivePersonEditActivity>
        extends BaseActivity$$ViewBinder<T> {

    /**
     * Each lookup is required, so binding fails if the layout lacks any of these ids, and the
     * quoted description names the field or method the view was meant for.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.et_person_name, "field 'etPersonName'");
        target.etPersonName = finder.castView(view, R.id.et_person_name, "field 'etPersonName'");
        view = finder.findRequiredView(source, R.id.tv_person_idType, "field 'tvPersonIdType'");
        target.tvPersonIdType = finder.castView(view, R.id.tv_person_idType, "field 'tvPersonIdType'");
        view = finder.findRequiredView(source, R.id.et_person_idCard, "field 'etPersonIdCard'");
        target.etPersonIdCard = finder.castView(view, R.id.et_person_idCard, "field 'etPersonIdCard'");
        view = finder.findRequiredView(source, R.id.tv_person_gender, "field 'tvPersonGender'");
        target.tvPersonGender = finder.castView(view, R.id.tv_person_gender, "field 'tvPersonGender'");
        view = finder.findRequiredView(source, R.id.tv_person_birthday, "field 'tvPersonBirthday'");
        target.tvPersonBirthday = finder.castView(view, R.id.tv_person_birthday, "field 'tvPersonBirthday'");
        view = finder.findRequiredView(source, R.id.ll_idCard_visibility, "field 'llIdCardVisibility'");
        target.llIdCardVisibility = finder.castView(view, R.id.ll_idCard_visibility, "field 'llIdCardVisibility'");
        // The clickable rows are looked up only to attach listeners, and no field keeps them.
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // processed, so a quick double tap on the confirm button is handled once.
        view = finder.findRequiredView(source, R.id.ll_person_idType, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_person_gender, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_person_birthday, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the six view fields are nulled here; the four click listeners set in bind stay on their
     * views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.etPersonName = null;
        target.tvPersonIdType = null;
        target.etPersonIdCard = null;
        target.tvPersonGender = null;
        target.tvPersonBirthday = null;
        target.llIdCardVisibility = null;
    }
}
