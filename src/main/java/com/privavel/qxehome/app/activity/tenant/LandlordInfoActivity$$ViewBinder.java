/*
 * Copies each view that LandlordInfoActivity declares out of its inflated layout into the matching
 * activity field, then clears those fields again on unbind. bind lets the base binder handle its
 * own fields first, then resolves each layout id against source through the finder and casts the
 * result to the field's declared type. unbind reverses this by setting the same fields to null
 * after the base binder has cleared its own. Code in the activity can only read these fields
 * between a bind and the next unbind.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

/**
 * The bound T extends LandlordInfoActivity so the binder can assign that class's package-private
 * view fields directly; this works because both classes are in the same package.
 */
public class LandlordInfoActivity$$ViewBinder<T extends LandlordInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The finder looks up every id relative to source. The quoted description ("field 'x'") is what
   * ButterKnife reports in its exception when a required view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the shared base-activity fields are set before any of the
    // landlord-specific ones below.
    super.bind(finder, target, source);
    // Scratch holder reused for every lookup; only the typed field assignments outlive this
    // method.
    View view;
    // findRequiredView has no optional path, so a layout variant without this id fails the whole
    // bind rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_landlord_photo_bg, "field 'ivLandlordPhotoBg'");
    // castView takes its target type from the field being assigned, so changing a field's declared
    // class must be matched by the view class in the layout.
    target.ivLandlordPhotoBg = finder.castView(view, R.id.iv_landlord_photo_bg, "field 'ivLandlordPhotoBg'");
    view = finder.findRequiredView(source, R.id.civ_landlord_photo, "field 'civLandlordPhoto'");
    target.civLandlordPhoto = finder.castView(view, R.id.civ_landlord_photo, "field 'civLandlordPhoto'");
    view = finder.findRequiredView(source, R.id.tv_landlord_name, "field 'tvLandlordName'");
    target.tvLandlordName = finder.castView(view, R.id.tv_landlord_name, "field 'tvLandlordName'");
    view = finder.findRequiredView(source, R.id.tv_landlord_rates, "field 'tvLandlordRates'");
    target.tvLandlordRates = finder.castView(view, R.id.tv_landlord_rates, "field 'tvLandlordRates'");
    view = finder.findRequiredView(source, R.id.tv_landlord_date, "field 'tvLandlordDate'");
    target.tvLandlordDate = finder.castView(view, R.id.tv_landlord_date, "field 'tvLandlordDate'");
    view = finder.findRequiredView(source, R.id.tv_landlord_city, "field 'tvLandlordCity'");
    target.tvLandlordCity = finder.castView(view, R.id.tv_landlord_city, "field 'tvLandlordCity'");
    view = finder.findRequiredView(source, R.id.tv_landlord_gender, "field 'tvLandlordGender'");
    target.tvLandlordGender = finder.castView(view, R.id.tv_landlord_gender, "field 'tvLandlordGender'");
    view = finder.findRequiredView(source, R.id.tv_landlord_blood, "field 'tvLandlordBlood'");
    target.tvLandlordBlood = finder.castView(view, R.id.tv_landlord_blood, "field 'tvLandlordBlood'");
    view = finder.findRequiredView(source, R.id.tv_landlord_province, "field 'tvLandlordProvince'");
    target.tvLandlordProvince = finder.castView(view, R.id.tv_landlord_province, "field 'tvLandlordProvince'");
    view = finder.findRequiredView(source, R.id.tv_landlord_age, "field 'tvLandlordAge'");
    target.tvLandlordAge = finder.castView(view, R.id.tv_landlord_age, "field 'tvLandlordAge'");
    view = finder.findRequiredView(source, R.id.tv_landlord_education, "field 'tvLandlordEducation'");
    target.tvLandlordEducation = finder.castView(view, R.id.tv_landlord_education, "field 'tvLandlordEducation'");
    view = finder.findRequiredView(source, R.id.tv_landlord_occupation, "field 'tvLandlordOccupation'");
    target.tvLandlordOccupation = finder.castView(view, R.id.tv_landlord_occupation, "field 'tvLandlordOccupation'");
    view = finder.findRequiredView(source, R.id.tv_landlord_constellation, "field 'tvLandlordConstellation'");
    target.tvLandlordConstellation = finder.castView(view, R.id.tv_landlord_constellation, "field 'tvLandlordConstellation'");
    view = finder.findRequiredView(source, R.id.tv_house_count, "field 'tvHouseCount'");
    target.tvHouseCount = finder.castView(view, R.id.tv_house_count, "field 'tvHouseCount'");
    // The RecyclerView is required like the rest, so the activity can set its layout manager in
    // initView without a null check.
    view = finder.findRequiredView(source, R.id.rv_landlord_house, "field 'rvLandlordHouse'");
    target.rvLandlordHouse = finder.castView(view, R.id.rv_landlord_house, "field 'rvLandlordHouse'");
    view = finder.findRequiredView(source, R.id.ll_landlord_comment, "field 'llLandlordComment'");
    target.llLandlordComment = finder.castView(view, R.id.ll_landlord_comment, "field 'llLandlordComment'");
    view = finder.findRequiredView(source, R.id.tv_vertify_id, "field 'tvVertifyId'");
    target.tvVertifyId = finder.castView(view, R.id.tv_vertify_id, "field 'tvVertifyId'");
    view = finder.findRequiredView(source, R.id.tv_vertify_face, "field 'tvVertifyFace'");
    target.tvVertifyFace = finder.castView(view, R.id.tv_vertify_face, "field 'tvVertifyFace'");
    view = finder.findRequiredView(source, R.id.tv_vertify_landlord, "field 'tvVertifyLandlord'");
    target.tvVertifyLandlord = finder.castView(view, R.id.tv_vertify_landlord, "field 'tvVertifyLandlord'");
    view = finder.findRequiredView(source, R.id.tv_vertify_true, "field 'tvVertifyTrue'");
    target.tvVertifyTrue = finder.castView(view, R.id.tv_vertify_true, "field 'tvVertifyTrue'");
    // The field name and the id differ here: emptyView is bound to rl_landlord_info, the same id
    // the activity later uses as the anchor for its comment popup. The description string carries
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.rl_landlord_info, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.rl_landlord_info, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_comment_percent, "field 'tvCommentPercent'");
    target.tvCommentPercent = finder.castView(view, R.id.tv_comment_percent, "field 'tvCommentPercent'");
    view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'tvCommentDate'");
    target.tvCommentDate = finder.castView(view, R.id.tv_comment_date, "field 'tvCommentDate'");
    view = finder.findRequiredView(source, R.id.tv_comment_info, "field 'tvCommentInfo'");
    target.tvCommentInfo = finder.castView(view, R.id.tv_comment_info, "field 'tvCommentInfo'");
    // This is the last required view; if any earlier lookup throws, none of the fields after it
    // are assigned.
    view = finder.findRequiredView(source, R.id.btn_comment_all, "field 'btnCommentAll'");
    target.btnCommentAll = finder.castView(view, R.id.btn_comment_all, "field 'btnCommentAll'");
  }

  /**
   * Each field set in bind must also be nulled here, or the activity keeps a reference to that
   * view after unbinding. The base fields are cleared first through super, mirroring the order in
   * bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivLandlordPhotoBg = null;
    target.civLandlordPhoto = null;
    target.tvLandlordName = null;
    target.tvLandlordRates = null;
    target.tvLandlordDate = null;
    target.tvLandlordCity = null;
    target.tvLandlordGender = null;
    target.tvLandlordBlood = null;
    target.tvLandlordProvince = null;
    target.tvLandlordAge = null;
    target.tvLandlordEducation = null;
    target.tvLandlordOccupation = null;
    target.tvLandlordConstellation = null;
    target.tvHouseCount = null;
    target.rvLandlordHouse = null;
    target.llLandlordComment = null;
    target.tvVertifyId = null;
    target.tvVertifyFace = null;
    target.tvVertifyLandlord = null;
    target.tvVertifyTrue = null;
    target.emptyView = null;
    target.tvCommentCount = null;
    target.tvCommentPercent = null;
    target.tvCommentDate = null;
    target.tvCommentInfo = null;
    // After this point the activity's view fields are null, so a late network callback that
    // touches them would fail.
    target.btnCommentAll = null;
  }
}
