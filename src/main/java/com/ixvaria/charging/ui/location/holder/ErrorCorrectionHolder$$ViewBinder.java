/*
 * Connects an ErrorCorrectionHolder to its layout. bind stores three text views and one edit text
 * from their ids into the holder's fields, and routes clicks on the commit view to onViewClicked.
 * unbind clears the four fields.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class ErrorCorrectionHolder$$ViewBinder<T extends ErrorCorrectionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_issue_type, "field 'mTvIssueType'");
    target.mTvIssueType = finder.castView(view, R.id.tv_issue_type, "field 'mTvIssueType'");
    view = finder.findRequiredView(source, R.id.tv_now_location, "field 'mTvNowLocation'");
    target.mTvNowLocation = finder.castView(view, R.id.tv_now_location, "field 'mTvNowLocation'");
    view = finder.findRequiredView(source, R.id.tv_lod_stop_car, "field 'mTvLodStopCar'");
    target.mTvLodStopCar = finder.castView(view, R.id.tv_lod_stop_car, "field 'mTvLodStopCar'");
    view = finder.findRequiredView(source, R.id.edt_suggest_stop_car, "field 'mEdtSuggestStopCar'");
    target.mEdtSuggestStopCar = finder.castView(view, R.id.edt_suggest_stop_car, "field 'mEdtSuggestStopCar'");
    // The commit view is looked up only to attach a listener, so no field keeps it.
    // DebouncingOnClickListener lets one click through and briefly drops further ones, so a quick
    // double tap does not submit twice.
    view = finder.findRequiredView(source, R.id.tv_error_correction_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvIssueType = null;
    target.mTvNowLocation = null;
    target.mTvLodStopCar = null;
    target.mEdtSuggestStopCar = null;
  }
}
