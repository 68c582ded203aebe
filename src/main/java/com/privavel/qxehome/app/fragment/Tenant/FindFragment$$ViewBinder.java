/*
 * Wires a FindFragment to its inflated views. bind looks up three required views by id and casts
 * them into the target's fields. It also attaches a click listener that forwards taps on the
 * search view to onClickSearch. unbind clears the same three fields, so the fragment stops
 * referencing the views.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.find_rv, "field 'rv_find'");
    target.rv_find = finder.castView(view, R.id.find_rv, "field 'rv_find'");
    view = finder.findRequiredView(source, R.id.search_vus, "field 'searchVus' and method 'onClickSearch'");
    target.searchVus = finder.castView(view, R.id.search_vus, "field 'searchVus'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap triggers
    // onClickSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.rv_find = null;
    target.searchVus = null;
    target.emptyView = null;
  }
}
