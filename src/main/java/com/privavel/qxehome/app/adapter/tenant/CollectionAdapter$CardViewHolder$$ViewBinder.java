/*
 * Binds the seven view fields of a collection card holder to views in the holder's layout, and
 * clears them again. bind looks up each id with findRequiredView, then casts the found view to the
 * field's declared type. unbind sets every field back to null so the holder no longer points at
 * those views. ButterKnife.bind(this, itemView) in the holder's constructor finds this class by
 * its name and calls bind.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class CollectionAdapter$CardViewHolder$$ViewBinder<T extends CollectionAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the layout has no view
    // with this id, so a missing id fails here, not later as a null field.
    view = finder.findRequiredView(source, R.id.iv_house_image, "field 'ivHouseImage'");
    // castView turns the found View into the field's declared type, ImageView here. A layout view
    // of another type fails at this point.
    target.ivHouseImage = finder.castView(view, R.id.iv_house_image, "field 'ivHouseImage'");
    view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.tvHousePrice = finder.castView(view, R.id.tv_house_price, "field 'tvHousePrice'");
    view = finder.findRequiredView(source, R.id.iv_house_head, "field 'ivHouseHead'");
    target.ivHouseHead = finder.castView(view, R.id.iv_house_head, "field 'ivHouseHead'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.iv_house_like, "field 'ivHouseLike'");
    target.ivHouseLike = finder.castView(view, R.id.iv_house_like, "field 'ivHouseLike'");
    view = finder.findRequiredView(source, R.id.viewCard, "field 'viewCard'");
    target.viewCard = finder.castView(view, R.id.viewCard, "field 'viewCard'");
  }

  /**
   * Only the references on the holder are dropped; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.ivHouseImage = null;
    target.tvHousePrice = null;
    target.ivHouseHead = null;
    target.tvHouseName = null;
    target.tvHouseType = null;
    target.ivHouseLike = null;
    target.viewCard = null;
  }
}
