/*
 * Connects LivePersonManageActivity to its layout. After the BaseActivity binder has run, it
 * stores the add row, the resident list and the select button in the activity's fields, and unbind
 * clears the same three fields. The activity sets its own click listeners in initView, not here.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class LivePersonManageActivity$$ViewBinder<T extends com.privavel.qxehome.app.activity.tenant.LivePersonManageActivity>
        extends BaseActivity$$ViewBinder<T> {

    /**
     * Every lookup is required, so binding fails if the layout lacks any of these ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rl_add_person, "field 'rlAddPerson'");
        target.rlAddPerson = finder.castView(view, R.id.rl_add_person, "field 'rlAddPerson'");
        view = finder.findRequiredView(source, R.id.rv_live_person, "field 'rvLivePerson'");
        target.rvLivePerson = finder.castView(view, R.id.rv_live_person, "field 'rvLivePerson'");
        view = finder.findRequiredView(source, R.id.btn_select_person, "field 'btnSelectPerson'");
        target.btnSelectPerson = finder.castView(view, R.id.btn_select_person, "field 'btnSelectPerson'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.rlAddPerson = null;
        target.rvLivePerson = null;
        target.btnSelectPerson = null;
    }
}
