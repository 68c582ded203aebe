/*
 * Looks up FeedBackFragment's three input fields and its submit button by id and assigns them,
 * then sets all four to null on unbind.
 */
package com.privavel.qxehome.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privavel.qxehome.app.R;

public class FeedBackFragment$$ViewBinder<T extends com.privavel.qxehome.app.fragment.FeedBackFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id fails with the quoted field name in the message, and
   * castView checks that the view fits the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'etFeedbackContent'");
    target.etFeedbackContent = finder.castView(view, R.id.et_feedback_content, "field 'etFeedbackContent'");
    view = finder.findRequiredView(source, R.id.et_feedback_contact, "field 'etFeedbackContact'");
    target.etFeedbackContact = finder.castView(view, R.id.et_feedback_contact, "field 'etFeedbackContact'");
    view = finder.findRequiredView(source, R.id.et_feedback_phone, "field 'etFeedbackPhone'");
    target.etFeedbackPhone = finder.castView(view, R.id.et_feedback_phone, "field 'etFeedbackPhone'");
    view = finder.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'");
    target.btnFeedbackSubmit = finder.castView(view, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'");
  }

  /**
   * After this, the fields stay null until the next bind, so code that runs later, such as a late
   * HTTP callback, would find them null.
   */
  @Override public void unbind(T target) {
    target.etFeedbackContent = null;
    target.etFeedbackContact = null;
    target.etFeedbackPhone = null;
    target.btnFeedbackSubmit = null;
  }
}
