/*
 * Implements ButterKnife's ViewBinder for ChargingDetailsItemHolder. bind looks up the hour and
 * money TextViews in the source and stores them in the holder's fields. unbind sets those fields
 * back to null.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvaria.charging.R;

public class ChargingDetailsItemHolder$$ViewBinder<T extends ChargingDetailsItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id, so the layout must contain tv_hour and tv_money.
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'mTvHour'");
    target.mTvHour = finder.castView(view, R.id.tv_hour, "field 'mTvHour'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared. The views are left unchanged.
    target.mTvHour = null;
    target.mTvMoney = null;
  }
}
