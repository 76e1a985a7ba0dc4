/*
 * Connects each view of a CollectAdapter list row to its matching ViewHolder field, and later
 * releases them. CollectAdapter.ViewHolder's constructor reaches bind through
 * ButterKnife.bind(this, view), so all 14 fields are set before getView reads them. unbind clears
 * the same 14 fields. The quoted description in each call names the field, so a lookup or cast
 * failure points at it.
 */
package com.ixvaria.charging.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so a row layout missing any of these ids fails
   * here rather than leaving a null field. castView then casts the found view to the field's
   * declared type, such as CheckBox for mCb or LinearLayout for mLlNavigation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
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
    view = finder.findRequiredView(source, R.id.ll_navigation, "field 'mLlNavigation'");
    target.mLlNavigation = finder.castView(view, R.id.ll_navigation, "field 'mLlNavigation'");
    view = finder.findRequiredView(source, R.id.tv_interfaceType, "field 'mTvInterfaceType'");
    target.mTvInterfaceType = finder.castView(view, R.id.tv_interfaceType, "field 'mTvInterfaceType'");
    view = finder.findRequiredView(source, R.id.tv_power_price, "field 'mTvPowerPrice'");
    target.mTvPowerPrice = finder.castView(view, R.id.tv_power_price, "field 'mTvPowerPrice'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'mTvServicePrice'");
    target.mTvServicePrice = finder.castView(view, R.id.tv_service_price, "field 'mTvServicePrice'");
    // tv_third and layout_label are declared as plain View in the holder, so the found view is
    // assigned directly without a castView step.
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tv_third'");
    target.tv_third = view;
    view = finder.findRequiredView(source, R.id.layout_label, "field 'layout_label'");
    target.layout_label = view;
  }

  /**
   * Sets every field bind filled back to null so the holder no longer refers to the row's views.
   * It covers exactly the same 14 fields as bind.
   */
  @Override public void unbind(T target) {
    target.mCb = null;
    target.mTvStationName = null;
    target.mTvStationType = null;
    target.mTvAvailableNum = null;
    target.mTvAddr = null;
    target.mTvLabelType = null;
    target.mTvPriceType = null;
    target.mTvStationDist = null;
    target.mLlNavigation = null;
    target.mTvInterfaceType = null;
    target.mTvPowerPrice = null;
    target.mTvServicePrice = null;
    target.tv_third = null;
    target.layout_label = null;
  }
}
