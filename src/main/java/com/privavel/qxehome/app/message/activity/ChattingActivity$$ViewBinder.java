/*
 * Extends the BaseActivity binder so it also binds ChattingActivity's account text view.
 * super.bind runs first, which sets the base views before the account field. Unbind clears the
 * base fields, then the account field.
 */
package com.privavel.qxehome.app.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class ChattingActivity$$ViewBinder<T extends com.privavel.qxehome.app.message.activity.ChattingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_chatting_account, "field 'tvChattingAccount'");
    target.tvChattingAccount = finder.castView(view, R.id.tv_chatting_account, "field 'tvChattingAccount'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvChattingAccount = null;
  }
}
