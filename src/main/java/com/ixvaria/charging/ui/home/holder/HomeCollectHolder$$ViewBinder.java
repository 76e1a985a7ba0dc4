/*
 * Butter Knife binder for HomeCollectHolder. bind looks up each view by id in source, stores it in
 * the matching field, and sends clicks on v_close, tv_collect_more and bt_close to onViewClicked.
 * unbind clears the same eight fields again.
 */
package com.ixvaria.charging.ui.home.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class HomeCollectHolder$$ViewBinder<T extends HomeCollectHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent from
    // the layout, so every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.v_close, "field 'mVClose' and method 'onViewClicked'");
    target.mVClose = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'mTvStationName'");
    // castView converts the found view to the field's declared type and fails with this
    // description if the layout holds a different widget type.
    target.mTvStationName = finder.castView(view, R.id.tv_station_name, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_collect_more, "field 'mTvCollectMore' and method 'onViewClicked'");
    target.mTvCollectMore = finder.castView(view, R.id.tv_collect_more, "field 'mTvCollectMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tv_footer, "field 'mTvFooter'");
    target.mTvFooter = finder.castView(view, R.id.tv_footer, "field 'mTvFooter'");
    view = finder.findRequiredView(source, R.id.prsv_pic, "field 'mPrsvPic'");
    target.mPrsvPic = finder.castView(view, R.id.prsv_pic, "field 'mPrsvPic'");
    view = finder.findRequiredView(source, R.id.bt_close, "field 'mBtClose' and method 'onViewClicked'");
    target.mBtClose = finder.castView(view, R.id.bt_close, "field 'mBtClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mVClose = null;
    target.mTvStationName = null;
    target.mTvCollectMore = null;
    target.mLv = null;
    target.mTvFooter = null;
    target.mPrsvPic = null;
    target.mBtClose = null;
    target.mLlBottom = null;
  }
}
