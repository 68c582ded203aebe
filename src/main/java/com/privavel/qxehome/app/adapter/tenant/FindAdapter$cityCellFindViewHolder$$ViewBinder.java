/*
 * Binds the card container and the three content views of a city cell in FindAdapter by id, and
 * clears the four fields on unbind.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class FindAdapter$cityCellFindViewHolder$$ViewBinder<T extends FindAdapter.cityCellFindViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewCard is stored as a plain View with no cast because the holder declares it as View. Each
    // lookup throws with the field name when the id is missing.
    view = finder.findRequiredView(source, R.id.viewCard, "field 'viewCard'");
    target.viewCard = view;
    view = finder.findRequiredView(source, R.id.find_image_iv, "field 'ivFindCenter'");
    target.ivFindCenter = finder.castView(view, R.id.find_image_iv, "field 'ivFindCenter'");
    view = finder.findRequiredView(source, R.id.find_title_tv, "field 'tvFindTitle'");
    target.tvFindTitle = finder.castView(view, R.id.find_title_tv, "field 'tvFindTitle'");
    view = finder.findRequiredView(source, R.id.find_real_tv, "field 'tvFindReal'");
    target.tvFindReal = finder.castView(view, R.id.find_real_tv, "field 'tvFindReal'");
  }

  @Override public void unbind(T target) {
    target.viewCard = null;
    target.ivFindCenter = null;
    target.tvFindTitle = null;
    target.tvFindReal = null;
  }
}
