/*
 * Binds the title text view of a HouseViewPagerFragment: bind looks up the required view by id and
 * casts it into mTitleTv, and unbind sets that field back to null.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class HouseViewPagerFragment$$ViewBinder<T extends HouseViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
  }

  @Override public void unbind(T target) {
      target.mTitleTv = null;
  }
}
