/*
 * Connects the single checkbox field of a ParameterAdapter row holder to ck_parameter_name, and
 * sets it back to null on unbind.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class ParameterAdapter$CardViewHolder$$ViewBinder<T extends ParameterAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The id must exist in the row layout. findRequiredView reports the quoted field name if it is
   * missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ck_parameter_name, "field 'ckParameterName'");
    target.ckParameterName = finder.castView(view, R.id.ck_parameter_name, "field 'ckParameterName'");
  }

  @Override public void unbind(T target) {
    target.ckParameterName = null;
  }
}
