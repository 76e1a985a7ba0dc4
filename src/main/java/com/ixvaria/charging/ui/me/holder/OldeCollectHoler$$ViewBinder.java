/*
 * Connects the two views that OldeCollectHoler binds by id. bind finds the collect list and the
 * pull-to-refresh scroll view in the source, casts each one and stores it on the target, and
 * unbind clears both fields.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class OldeCollectHoler$$ViewBinder<T extends OldeCollectHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is missing, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.lv_collect_search, "field 'mLvCollectSearch'");
    target.mLvCollectSearch = finder.castView(view, R.id.lv_collect_search, "field 'mLvCollectSearch'");
    view = finder.findRequiredView(source, R.id.refresh_collect, "field 'mRefreshCollect'");
    target.mRefreshCollect = finder.castView(view, R.id.refresh_collect, "field 'mRefreshCollect'");
  }

  /**
   * Only the target's two view fields are reset; no listeners were attached here, so there is
   * nothing else to undo.
   */
  @Override public void unbind(T target) {
    target.mLvCollectSearch = null;
    target.mRefreshCollect = null;
  }
}
