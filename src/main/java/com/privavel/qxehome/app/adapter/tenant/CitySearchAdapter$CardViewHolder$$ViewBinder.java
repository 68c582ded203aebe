/*
 * Binds the ten view fields of CitySearchAdapter.CardViewHolder by resource id and clears them
 * again. bind looks up every id with findOptionalView, so a view lacking an id leaves that field
 * null instead of failing; this is what lets the adapter's header view, which need not contain
 * these ids, be wrapped in a CardViewHolder. unbind nulls the same ten fields so the holder stops
 * referencing its views.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class CitySearchAdapter$CardViewHolder$$ViewBinder<T extends CitySearchAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Reuses one local for each lookup; typed fields go through castView with a field description
   * for its error reporting, while vBgLike and viewCard are declared as plain View and take the
   * result directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.real_image_iv, null);
    target.realImageIv = finder.castView(view, R.id.real_image_iv, "field 'realImageIv'");
    view = finder.findOptionalView(source, R.id.vBgLike, null);
    target.vBgLike = view;
    view = finder.findOptionalView(source, R.id.ivLike, null);
    target.ivLike = finder.castView(view, R.id.ivLike, "field 'ivLike'");
    view = finder.findOptionalView(source, R.id.real_price_tv, null);
    target.realPriceTv = finder.castView(view, R.id.real_price_tv, "field 'realPriceTv'");
    view = finder.findOptionalView(source, R.id.real_name_tv, null);
    target.realNameTv = finder.castView(view, R.id.real_name_tv, "field 'realNameTv'");
    view = finder.findOptionalView(source, R.id.real_head_iv, null);
    target.realHeadIv = finder.castView(view, R.id.real_head_iv, "field 'realHeadIv'");
    view = finder.findOptionalView(source, R.id.real_type_tv, null);
    target.realTypeTv = finder.castView(view, R.id.real_type_tv, "field 'realTypeTv'");
    view = finder.findOptionalView(source, R.id.real_like_btn, null);
    target.realLikeBtn = finder.castView(view, R.id.real_like_btn, "field 'realLikeBtn'");
    view = finder.findOptionalView(source, R.id.viewCard, null);
    target.viewCard = view;
    view = finder.findOptionalView(source, R.id.real_distance_tv, null);
    target.realDistanceTv = finder.castView(view, R.id.real_distance_tv, "field 'realDistanceTv'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.realImageIv = null;
    target.vBgLike = null;
    target.ivLike = null;
    target.realPriceTv = null;
    target.realNameTv = null;
    target.realHeadIv = null;
    target.realTypeTv = null;
    target.realLikeBtn = null;
    target.viewCard = null;
    target.realDistanceTv = null;
  }
}
