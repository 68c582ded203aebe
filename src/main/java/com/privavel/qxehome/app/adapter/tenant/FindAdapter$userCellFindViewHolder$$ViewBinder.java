/*
 * Binds the card container, photo, name and description views of a user cell in FindAdapter by id,
 * and clears the four fields on unbind.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class FindAdapter$userCellFindViewHolder$$ViewBinder<T extends FindAdapter.userCellFindViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewCard needs no cast because its field is a View. The rest are cast to their declared
    // types, and an absent id stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.viewCard, "field 'viewCard'");
    target.viewCard = view;
    view = finder.findRequiredView(source, R.id.find_photo_iv, "field 'ivPhotoCenter'");
    target.ivPhotoCenter = finder.castView(view, R.id.find_photo_iv, "field 'ivPhotoCenter'");
    view = finder.findRequiredView(source, R.id.find_username_tv, "field 'tvFindName'");
    target.tvFindName = finder.castView(view, R.id.find_username_tv, "field 'tvFindName'");
    view = finder.findRequiredView(source, R.id.find_description_iv, "field 'tvFindDescription'");
    target.tvFindDescription = finder.castView(view, R.id.find_description_iv, "field 'tvFindDescription'");
  }

  @Override public void unbind(T target) {
    target.viewCard = null;
    target.ivPhotoCenter = null;
    target.tvFindName = null;
    target.tvFindDescription = null;
  }
}
