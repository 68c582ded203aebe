/*
 * Binds SearchNearbyActivity's views: the location text and three city buttons are looked up by id
 * and stored on the activity. Those buttons and the nearby-search row all forward clicks to the
 * single onClick, which tells them apart by view id. unbind clears only the four stored fields;
 * the nearby row has no field, so the activity holds no reference to it.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class SearchNearbyActivity$$ViewBinder<T extends com.privavel.qxehome.app.activity.tenant.SearchNearbyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_location_address, "field 'ivLocationAddress'");
    target.ivLocationAddress = finder.castView(view, R.id.iv_location_address, "field 'ivLocationAddress'");
    // The description names both the field and the method, so a missing view reports both uses in
    // the thrown error.
    view = finder.findRequiredView(source, R.id.btn_beijing_search, "field 'btnBeijingSearch' and method 'onClick'");
    target.btnBeijingSearch = finder.castView(view, R.id.btn_beijing_search, "field 'btnBeijingSearch'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.btn_sanya_search, "field 'btnSanyaSearch' and method 'onClick'");
    target.btnSanyaSearch = finder.castView(view, R.id.btn_sanya_search, "field 'btnSanyaSearch'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.btn_lijiang_search, "field 'btnLijiangSearch' and method 'onClick'");
    target.btnLijiangSearch = finder.castView(view, R.id.btn_lijiang_search, "field 'btnLijiangSearch'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // This row is needed only for its click listener, so it is found but not cast or stored.
    view = finder.findRequiredView(source, R.id.rl_search_nearby, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
  }

  /**
   * The click listeners stay attached to the views; only the activity's references to them are
   * dropped.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivLocationAddress = null;
    target.btnBeijingSearch = null;
    target.btnSanyaSearch = null;
    target.btnLijiangSearch = null;
  }
}
