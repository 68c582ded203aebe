/*
 * Looks up the view with id tv_title in the source, casts it into the target's mTitleTv, and sets
 * that field back to null on unbind; findRequiredView throws if the id is absent.
 */
package com.privavel.qxehome.app.viewpagerfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class OrderViewPagerFragment$$ViewBinder<T extends OrderViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
  }
}
