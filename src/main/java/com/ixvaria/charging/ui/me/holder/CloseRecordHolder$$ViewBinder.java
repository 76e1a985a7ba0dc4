/*
 * Looks up the record list and its pull-to-refresh scroll view by id and stores them in
 * CloseRecordHolder's fields. unbind sets both fields back to null.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class CloseRecordHolder$$ViewBinder<T extends CloseRecordHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.lv_close_record, "field 'mLvCloseRecord'");
    target.mLvCloseRecord = finder.castView(view, R.id.lv_close_record, "field 'mLvCloseRecord'");
    view = finder.findRequiredView(source, R.id.refresh_close_record, "field 'mRefreshCloseRecord'");
    target.mRefreshCloseRecord = finder.castView(view, R.id.refresh_close_record, "field 'mRefreshCloseRecord'");
  }

  @Override
  public void unbind(T target) {
    target.mLvCloseRecord = null;
    target.mRefreshCloseRecord = null;
  }
}
