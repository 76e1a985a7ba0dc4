/*
 * Connects FeedbackHolder's three annotated fields and its submit button to the inflated layout.
 * bind looks up each id, casts it to the field's widget type and assigns it. It then sets a
 * debounced click listener on tv_feedback_commit that calls onViewClicked, and unbind clears the
 * three fields.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class FeedbackHolder$$ViewBinder<T extends com.ixvaria.charging.ui.feedback.holder.FeedbackHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, naming the field through the description given
    // here.
    target.mRecycler = (android.support.v7.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_feedback, "field 'mRecycler'"), R.id.recycle_feedback, "field 'mRecycler'");
    target.mEdtFeedbackBody = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_feedback_body, "field 'mEdtFeedbackBody'"), R.id.edt_feedback_body, "field 'mEdtFeedbackBody'");
    target.mEdtFeedbackPhoneNum = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_feedback_phone_num, "field 'mEdtFeedbackPhoneNum'"), R.id.edt_feedback_phone_num, "field 'mEdtFeedbackPhoneNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_feedback_commit, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mRecycler = null;
    target.mEdtFeedbackBody = null;
    target.mEdtFeedbackPhoneNum = null;
  }
}
