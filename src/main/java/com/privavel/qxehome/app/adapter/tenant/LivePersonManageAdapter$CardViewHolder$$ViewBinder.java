/*
 * Binds each view of a live-person row to its holder field by resource id, and clears those fields
 * again. bind looks up every required view in the source and casts it to the field's declared
 * type, while unbind sets all of them back to null.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class LivePersonManageAdapter$CardViewHolder$$ViewBinder<T extends LivePersonManageAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is not in the source view, and the quoted field text names
   * the missing binding in that error. castView then converts the found view to the field's type,
   * failing when the layout holds a view of another class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_person_select, "field 'cbPersonSelect'");
    target.cbPersonSelect = finder.castView(view, R.id.cb_person_select, "field 'cbPersonSelect'");
    view = finder.findRequiredView(source, R.id.iv_person_delete, "field 'ivPersonDelete'");
    target.ivPersonDelete = finder.castView(view, R.id.iv_person_delete, "field 'ivPersonDelete'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonName = finder.castView(view, R.id.tv_person_name, "field 'tvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_person_idCard, "field 'tvPersonIdCard'");
    target.tvPersonIdCard = finder.castView(view, R.id.tv_person_idCard, "field 'tvPersonIdCard'");
    view = finder.findRequiredView(source, R.id.tv_person_birthday, "field 'tvPersonBirthday'");
    target.tvPersonBirthday = finder.castView(view, R.id.tv_person_birthday, "field 'tvPersonBirthday'");
    view = finder.findRequiredView(source, R.id.tv_person_gender, "field 'tvPersonGender'");
    target.tvPersonGender = finder.castView(view, R.id.tv_person_gender, "field 'tvPersonGender'");
    view = finder.findRequiredView(source, R.id.viewCard, "field 'viewCard'");
    target.viewCard = finder.castView(view, R.id.viewCard, "field 'viewCard'");
    view = finder.findRequiredView(source, R.id.iv_live_person, "field 'ivLivePerson'");
    target.ivLivePerson = finder.castView(view, R.id.iv_live_person, "field 'ivLivePerson'");
    view = finder.findRequiredView(source, R.id.rl_live_person, "field 'rlLivePerson'");
    target.rlLivePerson = finder.castView(view, R.id.rl_live_person, "field 'rlLivePerson'");
  }

  /**
   * Setting each field to null drops the holder's references to the row views, so the same nine
   * fields bound above are cleared here.
   */
  @Override public void unbind(T target) {
    target.cbPersonSelect = null;
    target.ivPersonDelete = null;
    target.tvPersonName = null;
    target.tvPersonIdCard = null;
    target.tvPersonBirthday = null;
    target.tvPersonGender = null;
    target.viewCard = null;
    target.ivLivePerson = null;
    target.rlLivePerson = null;
  }
}
