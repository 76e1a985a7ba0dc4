/*
 * Connects a HomeSearchItemOldHolder to the views inside its inflated row. bind looks up each
 * annotated id in the source view, casts the view to the field's declared type and stores it on
 * the target, and it also wires the navigation row's click to the holder. unbind clears the same
 * fourteen fields afterwards. refreshHolderView writes to these fields directly, so bind must run
 * before the holder is refreshed.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

public class HomeSearchItemOldHolder$$ViewBinder<T extends HomeSearchItemOldHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description in each call is used only in the error message. findRequiredView throws
   * if the id is absent from source, so a layout missing any of these ids fails here rather than
   * later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // tv_third and layout_label are declared as plain View, so they are stored without a castView
    // step.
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
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.ll_navigation, "field 'mLlNavigation' and method 'onViewClicked'");
    target.mLlNavigation = finder.castView(view, R.id.ll_navigation, "field 'mLlNavigation'");
    // DebouncingOnClickListener filters taps that arrive in quick succession, so a rapid double
    // tap triggers navigation once. The clicked view is passed through so that onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulling each field releases the holder's references to the row's views. After this,
   * refreshHolderView would fail on the first field it touches.
   */
  @Override public void unbind(T target) {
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
