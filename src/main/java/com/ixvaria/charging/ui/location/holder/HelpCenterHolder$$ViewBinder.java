/*
 * Wires a HelpCenterHolder to its layout. bind looks up each required view by id from source,
 * casts it into the holder's fields, and attaches debounced click listeners that forward to the
 * holder's onViewClicked methods. unbind later nulls the four view fields so the holder stops
 * referring to those views. bind must run before any of those fields are read.
 */
package com.ixvaria.charging.ui.location.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class HelpCenterHolder$$ViewBinder<T extends com.ixvaria.charging.ui.location.holder.HelpCenterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout that
    // lacks any of these views stops binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.recycle_feedback, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) finder.castView(view, R.id.recycle_feedback, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.edt_feedback_body, "field 'mEdtFeedbackBody'");
    target.mEdtFeedbackBody = (EditText) finder.castView(view, R.id.edt_feedback_body, "field 'mEdtFeedbackBody'");
    view = finder.findRequiredView(source, R.id.tv_now_location, "field 'mTvNowLocation'");
    target.mTvNowLocation = (TextView) finder.castView(view, R.id.tv_now_location, "field 'mTvNowLocation'");
    view = finder.findRequiredView(source, R.id.tv_issue_type, "field 'mTvIssueType'");
    target.mTvIssueType = (TextView) finder.castView(view, R.id.tv_issue_type, "field 'mTvIssueType'");
    view = finder.findRequiredView(source, R.id.tv_feedback_commit, "method 'onViewClicked' and method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The commit button triggers both handlers in this order, so the no-argument one runs
        // before the view-aware one.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_issue_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecycler = null;
    target.mEdtFeedbackBody = null;
    target.mTvNowLocation = null;
    target.mTvIssueType = null;
  }
}
