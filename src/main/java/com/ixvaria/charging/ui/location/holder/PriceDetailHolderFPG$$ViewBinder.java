/*
 * Binds the price-detail holder's view fields to views in its layout, sends clicks on the close
 * view and the charge button to the holder's onViewClicked, and clears those fields again on
 * unbind. ButterKnife calls bind with a Finder and a source object. findRequiredView looks up each
 * view by resource id and raises an error naming the quoted field if the view is absent. castView
 * then converts the view to the field's declared type. bind must run before the holder reads any
 * of these fields, and after unbind they are all null.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

/**
 * Typed on the holder class so that bind and unbind can write its package-visible view fields
 * directly, since both classes share a package.
 */
public class PriceDetailHolderFPG$$ViewBinder<T extends PriceDetailHolderFPG> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close view is stored as a plain View, so it needs no castView. Its description names
    // both the field and the click method, so a missing view reports both.
    view = finder.findRequiredView(source, R.id.v_close, "field 'mVClose' and method 'onViewClicked'");
    target.mVClose = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // handling has been released. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is looked up and cast in one expression. If the layout's view type does
    // not match the field's declared type, this fails at bind time rather than at first use.
    target.mTvStationName = finder.castView(finder.findRequiredView(source, R.id.tv_station_name, "field 'mTvStationName'"), R.id.tv_station_name, "field 'mTvStationName'");
    target.mTvChargingDetailsHint = finder.castView(finder.findRequiredView(source, R.id.tv_charging_details_hint, "field 'mTvChargingDetailsHint'"), R.id.tv_charging_details_hint, "field 'mTvChargingDetailsHint'");
    target.mTvChargingDetailsHintTwo = finder.castView(finder.findRequiredView(source, R.id.tv_charging_details_hint_two, "field 'mTvChargingDetailsHintTwo'"), R.id.tv_charging_details_hint_two, "field 'mTvChargingDetailsHintTwo'");
    target.mRlFenduan = finder.castView(finder.findRequiredView(source, R.id.rl_fenduan, "field 'mRlFenduan'"), R.id.rl_fenduan, "field 'mRlFenduan'");
    target.mTvChargingPeakTextHint = finder.castView(finder.findRequiredView(source, R.id.tv_charging_peak_text_hint, "field 'mTvChargingPeakTextHint'"), R.id.tv_charging_peak_text_hint, "field 'mTvChargingPeakTextHint'");
    target.mLvChargingDetailsPeakTime = finder.castView(finder.findRequiredView(source, R.id.lv_charging_details_peak_time, "field 'mLvChargingDetailsPeakTime'"), R.id.lv_charging_details_peak_time, "field 'mLvChargingDetailsPeakTime'");
    target.mLlChargingDetailsPeak = finder.castView(finder.findRequiredView(source, R.id.ll_charging_details_peak, "field 'mLlChargingDetailsPeak'"), R.id.ll_charging_details_peak, "field 'mLlChargingDetailsPeak'");
    target.mTvChargingNormalTextHint = finder.castView(finder.findRequiredView(source, R.id.tv_charging_normal_text_hint, "field 'mTvChargingNormalTextHint'"), R.id.tv_charging_normal_text_hint, "field 'mTvChargingNormalTextHint'");
    target.mLvChargingDetailsNormalTime = finder.castView(finder.findRequiredView(source, R.id.lv_charging_details_normal_time, "field 'mLvChargingDetailsNormalTime'"), R.id.lv_charging_details_normal_time, "field 'mLvChargingDetailsNormalTime'");
    target.mLlChargingDetailsNormal = finder.castView(finder.findRequiredView(source, R.id.ll_charging_details_normal, "field 'mLlChargingDetailsNormal'"), R.id.ll_charging_details_normal, "field 'mLlChargingDetailsNormal'");
    target.mTvChargingLowTextHint = finder.castView(finder.findRequiredView(source, R.id.tv_charging_low_text_hint, "field 'mTvChargingLowTextHint'"), R.id.tv_charging_low_text_hint, "field 'mTvChargingLowTextHint'");
    target.mLvChargingDetailsLowTime = finder.castView(finder.findRequiredView(source, R.id.lv_charging_details_low_time, "field 'mLvChargingDetailsLowTime'"), R.id.lv_charging_details_low_time, "field 'mLvChargingDetailsLowTime'");
    target.mLlChargingDetailsLow = finder.castView(finder.findRequiredView(source, R.id.ll_charging_details_low, "field 'mLlChargingDetailsLow'"), R.id.ll_charging_details_low, "field 'mLlChargingDetailsLow'");
    target.mTvFenduan = finder.castView(finder.findRequiredView(source, R.id.tv_fenduan, "field 'mTvFenduan'"), R.id.tv_fenduan, "field 'mTvFenduan'");
    target.mLlChargingDetailsPrice = finder.castView(finder.findRequiredView(source, R.id.ll_charging_details_price, "field 'mLlChargingDetailsPrice'"), R.id.ll_charging_details_price, "field 'mLlChargingDetailsPrice'");
    // The button is looked up once into view so that the same instance is both cast into mBtCharge
    // and given the click listener.
    view = finder.findRequiredView(source, R.id.bt_charge, "field 'mBtCharge' and method 'onViewClicked'");
    target.mBtCharge = finder.castView(view, R.id.bt_charge, "field 'mBtCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups take place after the listeners are attached, but the order does not matter
    // because every lookup depends only on source.
    target.mLlBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    target.mTvChargingDetailsPeak = finder.castView(finder.findRequiredView(source, R.id.tv_charging_details_peak, "field 'mTvChargingDetailsPeak'"), R.id.tv_charging_details_peak, "field 'mTvChargingDetailsPeak'");
    target.mTvChargingDetailsNormal = finder.castView(finder.findRequiredView(source, R.id.tv_charging_details_normal, "field 'mTvChargingDetailsNormal'"), R.id.tv_charging_details_normal, "field 'mTvChargingDetailsNormal'");
    target.mTvChargingDetailsLow = finder.castView(finder.findRequiredView(source, R.id.tv_charging_details_low, "field 'mTvChargingDetailsLow'"), R.id.tv_charging_details_low, "field 'mTvChargingDetailsLow'");
  }

  /**
   * Nulls every field that bind set, so the holder keeps no references into the view tree. The
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mVClose = null;
    target.mTvStationName = null;
    target.mTvChargingDetailsHint = null;
    target.mTvChargingDetailsHintTwo = null;
    target.mRlFenduan = null;
    target.mTvChargingPeakTextHint = null;
    target.mLvChargingDetailsPeakTime = null;
    target.mLlChargingDetailsPeak = null;
    target.mTvChargingNormalTextHint = null;
    target.mLvChargingDetailsNormalTime = null;
    target.mLlChargingDetailsNormal = null;
    target.mTvChargingLowTextHint = null;
    target.mLvChargingDetailsLowTime = null;
    target.mLlChargingDetailsLow = null;
    target.mTvFenduan = null;
    target.mLlChargingDetailsPrice = null;
    target.mBtCharge = null;
    target.mLlBottom = null;
    target.mTvChargingDetailsPeak = null;
    target.mTvChargingDetailsNormal = null;
    target.mTvChargingDetailsLow = null;
  }
}
