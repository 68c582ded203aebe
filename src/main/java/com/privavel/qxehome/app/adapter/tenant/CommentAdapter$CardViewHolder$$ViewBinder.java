/*
 * Binds the seven view fields of a comment holder to views in the comment row layout, and releases
 * them. bind finds each id with findRequiredView and casts it to the field type. unbind nulls
 * every field. The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.privavel.qxehome.app.adapter.tenant;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class CommentAdapter$CardViewHolder$$ViewBinder<T extends CommentAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name appears in the error raised if the layout lacks this id, which pins a
    // missing view to its field.
    view = finder.findRequiredView(source, R.id.civ_comment_head, "field 'civCommentHead'");
    target.civCommentHead = finder.castView(view, R.id.civ_comment_head, "field 'civCommentHead'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'tvCommentDate'");
    target.tvCommentDate = finder.castView(view, R.id.tv_comment_date, "field 'tvCommentDate'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.civ_comment_fdhead, "field 'civCommentFdhead'");
    target.civCommentFdhead = finder.castView(view, R.id.civ_comment_fdhead, "field 'civCommentFdhead'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    // llReply is the container that the adapter shows or hides as a whole to toggle the reply
    // block.
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'llReply'");
    target.llReply = finder.castView(view, R.id.ll_reply, "field 'llReply'");
  }

  /**
   * Only the holder's references are cleared, in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.civCommentHead = null;
    target.tvCommentName = null;
    target.tvCommentDate = null;
    target.tvComment = null;
    target.civCommentFdhead = null;
    target.tvReply = null;
    target.llReply = null;
  }
}
