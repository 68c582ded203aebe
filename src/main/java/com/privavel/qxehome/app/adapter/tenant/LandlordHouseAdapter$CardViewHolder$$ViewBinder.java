/*
 * Looks up the five views of a landlord-house card by id and casts each one to the type of its
 * holder field, then clears them on unbind. findRequiredView fails if an id is missing from the
 * inflated layout, and castView fails if a view's type does not match its field.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class LandlordHouseAdapter$CardViewHolder$$ViewBinder<T extends LandlordHouseAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair writes one field. rlLandlordHouseCard must be set here because the
   * adapter attaches its click listener to it right after constructing the holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_landlord_house_img, "field 'ivLandlordHouseImg'");
    target.ivLandlordHouseImg = finder.castView(view, R.id.iv_landlord_house_img, "field 'ivLandlordHouseImg'");
    view = finder.findRequiredView(source, R.id.tv_landlord_house_title, "field 'tvLandlordHouseTitle'");
    target.tvLandlordHouseTitle = finder.castView(view, R.id.tv_landlord_house_title, "field 'tvLandlordHouseTitle'");
    view = finder.findRequiredView(source, R.id.tv_landlord_house_type, "field 'tvLandlordHouseType'");
    target.tvLandlordHouseType = finder.castView(view, R.id.tv_landlord_house_type, "field 'tvLandlordHouseType'");
    view = finder.findRequiredView(source, R.id.tv_landlord_house_price, "field 'tvLandlordHousePrice'");
    target.tvLandlordHousePrice = finder.castView(view, R.id.tv_landlord_house_price, "field 'tvLandlordHousePrice'");
    view = finder.findRequiredView(source, R.id.rl_landlord_house_card, "field 'rlLandlordHouseCard'");
    target.rlLandlordHouseCard = finder.castView(view, R.id.rl_landlord_house_card, "field 'rlLandlordHouseCard'");
  }

  /**
   * Nulls every field bound above so the holder no longer references the card's views.
   */
  @Override public void unbind(T target) {
    target.ivLandlordHouseImg = null;
    target.tvLandlordHouseTitle = null;
    target.tvLandlordHouseType = null;
    target.tvLandlordHousePrice = null;
    target.rlLandlordHouseCard = null;
  }
}
