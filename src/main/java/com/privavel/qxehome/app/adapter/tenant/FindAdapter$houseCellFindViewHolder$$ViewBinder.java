/*
 * Binds the card container, banner image, price, name, circular avatar and type-line views of a
 * house cell in FindAdapter by id, and nulls all six on unbind. The holder constructor calls
 * ButterKnife.bind, so these fields are set before bindHouseFindItem reads them.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class FindAdapter$houseCellFindViewHolder$$ViewBinder<T extends FindAdapter.houseCellFindViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewCard is kept as a View without a cast. The others are cast to the ImageView or TextView
    // type their fields declare, and a missing id throws with the field's name.
    view = finder.findRequiredView(source, R.id.viewCard, "field 'viewCard'");
    target.viewCard = view;
    view = finder.findRequiredView(source, R.id.real_image_iv, "field 'realImageIv'");
    target.realImageIv = finder.castView(view, R.id.real_image_iv, "field 'realImageIv'");
    view = finder.findRequiredView(source, R.id.real_price_tv, "field 'realPriceTv'");
    target.realPriceTv = finder.castView(view, R.id.real_price_tv, "field 'realPriceTv'");
    view = finder.findRequiredView(source, R.id.real_name_tv, "field 'realNameTv'");
    target.realNameTv = finder.castView(view, R.id.real_name_tv, "field 'realNameTv'");
    view = finder.findRequiredView(source, R.id.real_head_iv, "field 'realHeadIv'");
    target.realHeadIv = finder.castView(view, R.id.real_head_iv, "field 'realHeadIv'");
    view = finder.findRequiredView(source, R.id.real_type_tv, "field 'realTypeTv'");
    target.realTypeTv = finder.castView(view, R.id.real_type_tv, "field 'realTypeTv'");
  }

  @Override public void unbind(T target) {
    target.viewCard = null;
    target.realImageIv = null;
    target.realPriceTv = null;
    target.realNameTv = null;
    target.realHeadIv = null;
    target.realTypeTv = null;
  }
}
