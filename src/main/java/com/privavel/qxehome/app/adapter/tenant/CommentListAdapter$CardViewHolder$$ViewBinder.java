/*
 * Looks up each view of the comment card row in the source view by id, casts it to the type of the
 * matching CardViewHolder field and stores it there; unbind sets the same eight fields back to
 * null. ButterKnife runs bind from the holder's constructor, so the fields are set before
 * CommentListAdapter reads them in onCreateViewHolder.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class CommentListAdapter$CardViewHolder$$ViewBinder<T extends CommentListAdapter.CardViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws with a message naming the field when the id is missing from the
   * inflated layout, so a layout without one of these ids stops binding instead of leaving a null
   * field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewCard, "field 'viewCard'");
    target.viewCard = finder.castView(view, R.id.viewCard, "field 'viewCard'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.tvHouseTitle = finder.castView(view, R.id.tv_house_title, "field 'tvHouseTitle'");
    view = finder.findRequiredView(source, R.id.tv_house_date, "field 'tvHouseDate'");
    target.tvHouseDate = finder.castView(view, R.id.tv_house_date, "field 'tvHouseDate'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.tvHousePrice = finder.castView(view, R.id.tv_house_price, "field 'tvHousePrice'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment'");
    target.btnComment = finder.castView(view, R.id.btn_comment, "field 'btnComment'");
  }

  @Override public void unbind(T target) {
    target.viewCard = null;
    target.tvOrderNumber = null;
    target.ivHouseImg = null;
    target.tvHouseTitle = null;
    target.tvHouseDate = null;
    target.tvHouseType = null;
    target.tvHousePrice = null;
    target.btnComment = null;
  }
}
