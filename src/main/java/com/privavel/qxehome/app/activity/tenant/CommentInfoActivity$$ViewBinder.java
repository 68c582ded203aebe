/*
 * Binds the comment screen's views into the fields of a CommentInfoActivity and connects its three
 * clickable views to the activity's onClick, then releases those fields again. bind runs the base
 * class binding first. Then, for each id, it looks the view up in source, casts it to the field's
 * type and stores it on target. unbind mirrors this: it calls the base unbind and nulls each field
 * that bind assigned, so after unbind those fields read as null.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity$$ViewBinder;

public class CommentInfoActivity$$ViewBinder<T extends CommentInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The description string passed with each id only names the field or method in the error raised
   * when a required view is absent or has the wrong type. A layout missing any of these ids
   * therefore makes bind fail rather than leave a null field behind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's views are bound before this screen's own views, and unbind calls the
    // base in the same position, so the two levels stay paired.
    super.bind(finder, target, source);

    View view;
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
    view = finder.findRequiredView(source, R.id.rb_total_clean, "field 'rbTotalClean'");
    target.rbTotalClean = finder.castView(view, R.id.rb_total_clean, "field 'rbTotalClean'");
    view = finder.findRequiredView(source, R.id.rb_total_traffic, "field 'rbTotalTraffic'");
    target.rbTotalTraffic = finder.castView(view, R.id.rb_total_traffic, "field 'rbTotalTraffic'");
    view = finder.findRequiredView(source, R.id.rb_total_service, "field 'rbTotalService'");
    target.rbTotalService = finder.castView(view, R.id.rb_total_service, "field 'rbTotalService'");
    view = finder.findRequiredView(source, R.id.rb_total_furniture, "field 'rbTotalFurniture'");
    target.rbTotalFurniture = finder.castView(view, R.id.rb_total_furniture, "field 'rbTotalFurniture'");
    view = finder.findRequiredView(source, R.id.rb_total_environment, "field 'rbTotalEnvironment'");
    target.rbTotalEnvironment = finder.castView(view, R.id.rb_total_environment, "field 'rbTotalEnvironment'");
    view = finder.findRequiredView(source, R.id.rb_total_renovation, "field 'rbTotalRenovation'");
    target.rbTotalRenovation = finder.castView(view, R.id.rb_total_renovation, "field 'rbTotalRenovation'");
    view = finder.findRequiredView(source, R.id.et_comment_message, "field 'etCommentMessage'");
    target.etCommentMessage = finder.castView(view, R.id.et_comment_message, "field 'etCommentMessage'");
    view = finder.findRequiredView(source, R.id.btn_send_comment, "field 'btnSendComment' and method 'onClick'");
    target.btnSendComment = finder.castView(view, R.id.btn_send_comment, "field 'btnSendComment'");
    // The listener closes over the final target, so clicks reach the activity instance that was
    // bound. The debouncing wrapper drops a click that follows too quickly after an earlier one,
    // then forwards the view to onClick, which switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_comment_send, "field 'rlCommentSend'");
    target.rlCommentSend = finder.castView(view, R.id.rl_comment_send, "field 'rlCommentSend'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_reply_date, "field 'tvReplyDate'");
    target.tvReplyDate = finder.castView(view, R.id.tv_reply_date, "field 'tvReplyDate'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    // These three are stored as plain View fields with no cast; the activity only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = view;
    view = finder.findRequiredView(source, R.id.rl_landlord_reply, "field 'rlReply'");
    target.rlReply = view;
    view = finder.findRequiredView(source, R.id.rl_reply_send, "field 'rlReplySend'");
    target.rlReplySend = view;
    view = finder.findRequiredView(source, R.id.et_reply_message, "field 'etReplyMessage'");
    target.etReplyMessage = finder.castView(view, R.id.et_reply_message, "field 'etReplyMessage'");
    view = finder.findRequiredView(source, R.id.btn_reply_comment, "field 'btnReplyComment' and method 'onClick'");
    target.btnReplyComment = finder.castView(view, R.id.btn_reply_comment, "field 'btnReplyComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // ll_order has no field on the activity. It is looked up only to attach a click listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same 23 field references that bind set, after the base unbind. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvOrderNumber = null;
    target.ivHouseImg = null;
    target.tvHouseTitle = null;
    target.tvHouseDate = null;
    target.tvHouseType = null;
    target.tvHousePrice = null;
    target.rbTotalClean = null;
    target.rbTotalTraffic = null;
    target.rbTotalService = null;
    target.rbTotalFurniture = null;
    target.rbTotalEnvironment = null;
    target.rbTotalRenovation = null;
    target.etCommentMessage = null;
    target.btnSendComment = null;
    target.rlCommentSend = null;
    target.tvComment = null;
    target.tvReplyDate = null;
    target.tvReply = null;
    target.llComment = null;
    target.rlReply = null;
    target.rlReplySend = null;
    target.etReplyMessage = null;
    target.btnReplyComment = null;
  }
}
