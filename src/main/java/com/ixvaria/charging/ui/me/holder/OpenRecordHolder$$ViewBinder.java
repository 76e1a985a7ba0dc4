/*
 * Connects OpenRecordHolder's record list and its pull-to-refresh scroll view to their fields.
 * bind finds each view by id in the source, casts it and assigns it to the target, and unbind sets
 * both fields back to null.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class OpenRecordHolder$$ViewBinder<T extends OpenRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView raises an error that quotes this field description
    // instead of returning null.
    view = finder.findRequiredView(source, R.id.lv_open_record, "field 'mLvOpenRecord'");
    target.mLvOpenRecord = finder.castView(view, R.id.lv_open_record, "field 'mLvOpenRecord'");
    view = finder.findRequiredView(source, R.id.refresh_open_record, "field 'mRefreshOpenRecord'");
    target.mRefreshOpenRecord = finder.castView(view, R.id.refresh_open_record, "field 'mRefreshOpenRecord'");
  }

  /**
   * No listeners are bound for these two views, so clearing the fields is the whole of unbinding.
   */
  @Override public void unbind(T target) {
    target.mLvOpenRecord = null;
    target.mRefreshOpenRecord = null;
  }
}
