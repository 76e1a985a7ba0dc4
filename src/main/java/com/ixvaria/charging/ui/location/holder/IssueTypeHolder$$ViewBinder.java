/*
 * Binds IssueTypeHolder's single ListView field. bind finds lv_issue_type in the source view,
 * throwing if it is absent, and casts it to ListView; unbind sets the field back to null.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class IssueTypeHolder$$ViewBinder<T extends IssueTypeHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_issue_type, "field 'mLvIssueType'");
    target.mLvIssueType = finder.castView(view, R.id.lv_issue_type, "field 'mLvIssueType'");
  }

  @Override public void unbind(T target) {
    target.mLvIssueType = null;
  }
}
