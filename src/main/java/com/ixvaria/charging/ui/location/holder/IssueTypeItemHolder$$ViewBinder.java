/*
 * Binds IssueTypeItemHolder's one TextView. bind looks up tv_item_it in the source view, failing
 * if it is missing, and casts it; unbind clears the field so the holder drops the view.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class IssueTypeItemHolder$$ViewBinder<T extends IssueTypeItemHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_it, "field 'mTvItemIt'");
    target.mTvItemIt = finder.castView(view, R.id.tv_item_it, "field 'mTvItemIt'");
  }

  @Override public void unbind(T target) {
    target.mTvItemIt = null;
  }
}
