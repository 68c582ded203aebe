/*
 * Wires the fragment's layout views to its fields after inflation and clears them again on
 * teardown. bind finds each view by id in the source and casts it to its field's type. Clicks on
 * the date bar and on the filter button go through a debouncing listener to the fragment's single
 * onClick. unbind nulls the five fields so that none of them keeps a view of the old layout.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;

public class NearbyListFragment$$ViewBinder<T extends com.privavel.qxehome.app.fragment.Tenant.NearbyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_choice_date, "field 'lvChoiceDate' and method 'onClick'");
    target.lvChoiceDate = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.city_search_rv, "field 'mCitySearchRv'");
    target.mCitySearchRv = finder.castView(view, R.id.city_search_rv, "field 'mCitySearchRv'");
    view = finder.findRequiredView(source, R.id.tv_check_date, "field 'tvCheckDate'");
    target.tvCheckDate = finder.castView(view, R.id.tv_check_date, "field 'tvCheckDate'");
    view = finder.findRequiredView(source, R.id.tv_leave_date, "field 'tvLeaveDate'");
    target.tvLeaveDate = finder.castView(view, R.id.tv_leave_date, "field 'tvLeaveDate'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The filter button is bound only for its click, so no field holds it and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_search_condition, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lvChoiceDate = null;
    target.mCitySearchRv = null;
    target.tvCheckDate = null;
    target.tvLeaveDate = null;
    target.emptyView = null;
  }
}
