/*
 * Looks up BaseActivity's seven title-bar views by id and assigns them to the activity's fields,
 * then clears all seven again on unbind.
 */
package com.privavel.qxehome.app.base;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class BaseActivity$$ViewBinder<T extends com.privavel.qxehome.app.base.BaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is absent, so any layout
   * bound to a BaseActivity subclass must contain all seven views. castView then checks that each
   * view fits its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  /**
   * After this, all seven fields are null until the next bind, so calling a method on any of them
   * throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvSave = null;
    target.tvOk = null;
    target.tvReset = null;
    target.tvCancel = null;
  }
}
