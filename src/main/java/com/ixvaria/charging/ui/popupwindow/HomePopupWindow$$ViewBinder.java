/*
 * Connects HomePopupWindow's annotated fields to the views of its inflated layout, and later
 * releases them. bind looks up each required view by id in the source view and casts it to the
 * type of the field it fills. unbind sets every field that bind assigned back to null. The two
 * methods cover the same seventeen fields, so adding a bound field means changing both.
 */
package com.ixvaria.charging.ui.popupwindow;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

/**
 * Its type parameter lets the same binder serve HomePopupWindow or any subclass of it.
 */
public class HomePopupWindow$$ViewBinder<T extends HomePopupWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this, mPopView) in HomePopupWindow.init, so source is the
   * inflated popup view. The quoted string names the field in the error raised when a view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first finds the view and fails if the id is absent from the layout, then
    // casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_stationName, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_stationType, "field 'mTvStationType'");
    target.mTvStationType = finder.castView(view, R.id.tv_stationType, "field 'mTvStationType'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr'");
    target.mTvAddr = finder.castView(view, R.id.tv_addr, "field 'mTvAddr'");
    view = finder.findRequiredView(source, R.id.tv_stake_num, "field 'mTvStakeNum'");
    target.mTvStakeNum = finder.castView(view, R.id.tv_stake_num, "field 'mTvStakeNum'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'mLlOne'");
    target.mLlOne = finder.castView(view, R.id.ll_one, "field 'mLlOne'");
    view = finder.findRequiredView(source, R.id.tv_electric_charge, "field 'mTvElectricCharge'");
    target.mTvElectricCharge = finder.castView(view, R.id.tv_electric_charge, "field 'mTvElectricCharge'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'mLlTwo'");
    target.mLlTwo = finder.castView(view, R.id.ll_two, "field 'mLlTwo'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'mTvServiceCharge'");
    target.mTvServiceCharge = finder.castView(view, R.id.tv_service_charge, "field 'mTvServiceCharge'");
    view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
    target.mThree = finder.castView(view, R.id.three, "field 'mThree'");
    view = finder.findRequiredView(source, R.id.id_pop_layout, "field 'mIdPopLayout'");
    target.mIdPopLayout = finder.castView(view, R.id.id_pop_layout, "field 'mIdPopLayout'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.rl_charge_num, "field 'mRlChargeNum'");
    target.mRlChargeNum = finder.castView(view, R.id.rl_charge_num, "field 'mRlChargeNum'");
    view = finder.findRequiredView(source, R.id.tv_charge, "field 'mTvCharge'");
    target.mTvCharge = finder.castView(view, R.id.tv_charge, "field 'mTvCharge'");
    view = finder.findRequiredView(source, R.id.rl_charge, "field 'mRlCharge'");
    target.mRlCharge = finder.castView(view, R.id.rl_charge, "field 'mRlCharge'");
    // mView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.rl_service_charge, "field 'mRlServiceCharge'");
    target.mRlServiceCharge = finder.castView(view, R.id.rl_service_charge, "field 'mRlServiceCharge'");
  }

  /**
   * Clears the same seventeen fields that bind set, so the target stops referring to the popup's
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvStationName = null;
    target.mTvStationType = null;
    target.mTvAddr = null;
    target.mTvStakeNum = null;
    target.mLlOne = null;
    target.mTvElectricCharge = null;
    target.mLlTwo = null;
    target.mTvServiceCharge = null;
    target.mThree = null;
    target.mIdPopLayout = null;
    target.mTvDistance = null;
    target.mTvTime = null;
    target.mRlChargeNum = null;
    target.mTvCharge = null;
    target.mRlCharge = null;
    target.mView = null;
    target.mRlServiceCharge = null;
  }
}
