/*
 * Connects the HomeSearchItemHolder's view fields to the inflated item layout and detaches them
 * again. bind looks up each id in the source through the Finder, casts the view to the field's
 * type and stores it on the target, then routes clicks on the navigation row to the holder. unbind
 * clears every field that bind set, so it is meant to follow bind.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class HomeSearchItemHolder$$ViewBinder<T extends HomeSearchItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when an id is missing from the source, so
   * all fourteen fields are non-null once bind returns; the quoted text names the field in that
   * error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only its last value, the navigation row, is still used
    // after its field is assigned, to attach the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_stationName, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_stationType, "field 'mTvStationType'");
    target.mTvStationType = finder.castView(view, R.id.tv_stationType, "field 'mTvStationType'");
    view = finder.findRequiredView(source, R.id.tv_availableNum, "field 'mTvAvailableNum'");
    target.mTvAvailableNum = finder.castView(view, R.id.tv_availableNum, "field 'mTvAvailableNum'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr'");
    target.mTvAddr = finder.castView(view, R.id.tv_addr, "field 'mTvAddr'");
    view = finder.findRequiredView(source, R.id.tv_labelType, "field 'mTvLabelType'");
    target.mTvLabelType = finder.castView(view, R.id.tv_labelType, "field 'mTvLabelType'");
    view = finder.findRequiredView(source, R.id.tv_priceType, "field 'mTvPriceType'");
    target.mTvPriceType = finder.castView(view, R.id.tv_priceType, "field 'mTvPriceType'");
    view = finder.findRequiredView(source, R.id.tv_stationDist, "field 'mTvStationDist'");
    target.mTvStationDist = finder.castView(view, R.id.tv_stationDist, "field 'mTvStationDist'");
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    // tv_third and layout_label are declared as plain View, so the found view is stored as it is,
    // without castView.
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tv_third'");
    target.tv_third = view;
    view = finder.findRequiredView(source, R.id.layout_label, "field 'layout_label'");
    target.layout_label = view;
    view = finder.findRequiredView(source, R.id.tv_interfaceType, "field 'mTvInterfaceType'");
    target.mTvInterfaceType = finder.castView(view, R.id.tv_interfaceType, "field 'mTvInterfaceType'");
    view = finder.findRequiredView(source, R.id.tv_power_price, "field 'mTvPowerPrice'");
    target.mTvPowerPrice = finder.castView(view, R.id.tv_power_price, "field 'mTvPowerPrice'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'mTvServicePrice'");
    target.mTvServicePrice = finder.castView(view, R.id.tv_service_price, "field 'mTvServicePrice'");
    // The description names both the field and onViewClicked because this one view is bound as a
    // field and is also the click source.
    view = finder.findRequiredView(source, R.id.ll_navigation, "field 'mLlNavigation' and method 'onViewClicked'");
    target.mLlNavigation = finder.castView(view, R.id.ll_navigation, "field 'mLlNavigation'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on the
    // row calls onViewClicked, and so opens navigation, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null each field that bind filled in, so the holder no longer refers to the item views;
   * the click listener stays on the navigation row view itself.
   */
  @Override
  public void unbind(T target) {
    target.mTvStationName = null;
    target.mTvStationType = null;
    target.mTvAvailableNum = null;
    target.mTvAddr = null;
    target.mTvLabelType = null;
    target.mTvPriceType = null;
    target.mTvStationDist = null;
    target.mCb = null;
    target.tv_third = null;
    target.layout_label = null;
    target.mTvInterfaceType = null;
    target.mTvPowerPrice = null;
    target.mTvServicePrice = null;
    target.mLlNavigation = null;
  }
}
