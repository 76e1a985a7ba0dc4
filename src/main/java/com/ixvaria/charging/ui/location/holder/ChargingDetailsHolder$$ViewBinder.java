/*
 * Connects ChargingDetailsHolder to the views of an inflated layout through ButterKnife. bind
 * looks up each required id in source, casts it to the type of the matching holder field and
 * stores it. For four of the views it also attaches a click listener that forwards to the holder's
 * onViewClicked. unbind clears the same fields so the holder no longer refers to the views. bind
 * must run before the holder touches any of these fields, and those fields must stay non-private
 * so the direct assignments here compile.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;

/**
 * The type bound T extends ChargingDetailsHolder, so this binder also works for subclasses of the
 * holder and writes the inherited fields directly.
 */
public class ChargingDetailsHolder$$ViewBinder<T extends ChargingDetailsHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup follows the same pattern. findRequiredView fetches the view by id from source
     * and fails with the quoted description if the id is missing. castView then converts the view
     * to the field's declared type, such as a TextView for tv_stationName or a NoScrollListView
     * for the three time lists. No step depends on another, so their order does not affect the
     * result.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and is overwritten by the next findRequiredView
        // call, so each listener has to be attached before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'mTvStationName'");
        target.mTvStationName = finder.castView(view, R.id.tv_stationName, "field 'mTvStationName'");
        view = finder.findRequiredView(source, R.id.tv_stationType, "field 'mTvStationType'");
        target.mTvStationType = finder.castView(view, R.id.tv_stationType, "field 'mTvStationType'");
        view = finder.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr'");
        target.mTvAddr = finder.castView(view, R.id.tv_addr, "field 'mTvAddr'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        view = finder.findRequiredView(source, R.id.tv_availableNum, "field 'mTvAvailableNum'");
        target.mTvAvailableNum = finder.castView(view, R.id.tv_availableNum, "field 'mTvAvailableNum'");
        view = finder.findRequiredView(source, R.id.tv_usingNum, "field 'mTvUsingNum'");
        target.mTvUsingNum = finder.castView(view, R.id.tv_usingNum, "field 'mTvUsingNum'");
        view = finder.findRequiredView(source, R.id.tv_charging_details_price_type, "field 'mTvChargingDetailsPriceType'");
        target.mTvChargingDetailsPriceType = finder.castView(view, R.id.tv_charging_details_price_type, "field 'mTvChargingDetailsPriceType'");
        view = finder.findRequiredView(source, R.id.tv_charging_details_peak, "field 'mTvChargingDetailsPeak'");
        target.mTvChargingDetailsPeak = finder.castView(view, R.id.tv_charging_details_peak, "field 'mTvChargingDetailsPeak'");
        // The three NoScrollListView fields hold the peak, normal and low time-period lists, which
        // the holder fills with one adapter each.
        view = finder.findRequiredView(source, R.id.lv_charging_details_peak_time, "field 'mLvChargingDetailsPeakTime'");
        target.mLvChargingDetailsPeakTime = finder.castView(view, R.id.lv_charging_details_peak_time, "field 'mLvChargingDetailsPeakTime'");
        view = finder.findRequiredView(source, R.id.tv_charging_details_normal, "field 'mTvChargingDetailsNormal'");
        target.mTvChargingDetailsNormal = finder.castView(view, R.id.tv_charging_details_normal, "field 'mTvChargingDetailsNormal'");
        view = finder.findRequiredView(source, R.id.lv_charging_details_normal_time, "field 'mLvChargingDetailsNormalTime'");
        target.mLvChargingDetailsNormalTime = finder.castView(view, R.id.lv_charging_details_normal_time, "field 'mLvChargingDetailsNormalTime'");
        view = finder.findRequiredView(source, R.id.tv_charging_details_low, "field 'mTvChargingDetailsLow'");
        target.mTvChargingDetailsLow = finder.castView(view, R.id.tv_charging_details_low, "field 'mTvChargingDetailsLow'");
        view = finder.findRequiredView(source, R.id.lv_charging_details_low_time, "field 'mLvChargingDetailsLowTime'");
        target.mLvChargingDetailsLowTime = finder.castView(view, R.id.lv_charging_details_low_time, "field 'mLvChargingDetailsLowTime'");
        view = finder.findRequiredView(source, R.id.ll_charging_details_price, "field 'mLlChargingDetailsPrice'");
        target.mLlChargingDetailsPrice = finder.castView(view, R.id.ll_charging_details_price, "field 'mLlChargingDetailsPrice'");
        view = finder.findRequiredView(source, R.id.iv_tv_charging_details_price_arrows, "field 'mIvTvChargingDetailsPriceArrows'");
        target.mIvTvChargingDetailsPriceArrows = finder.castView(view, R.id.iv_tv_charging_details_price_arrows, "field 'mIvTvChargingDetailsPriceArrows'");
        // The scroll view is bound so the holder can scroll down to the included section after it
        // expands the price panel.
        view = finder.findRequiredView(source, R.id.sl_charging_details, "field 'mSlChargingDetails'");
        target.mSlChargingDetails = finder.castView(view, R.id.sl_charging_details, "field 'mSlChargingDetails'");
        view = finder.findRequiredView(source, R.id.tv_charging_detalis_stop_car, "field 'mTvChargingDetalisStopCar'");
        target.mTvChargingDetalisStopCar = finder.castView(view, R.id.tv_charging_detalis_stop_car, "field 'mTvChargingDetalisStopCar'");
        // The description names both the field and onViewClicked, so an error for a missing id
        // shows that the click method could not be wired either.
        view = finder.findRequiredView(source, R.id.rl_charging_details_price_title, "field 'mRlChargingDetailsPriceTitle' and method 'onViewClicked'");
        target.mRlChargingDetailsPriceTitle = finder.castView(view, R.id.rl_charging_details_price_title, "field 'mRlChargingDetailsPriceTitle'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap does not open a screen twice. target is final so that the
        // anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one handler, and the holder tells them apart
                // by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_charging_detalis_error, "field 'mTvChargingDetalisError' and method 'onViewClicked'");
        target.mTvChargingDetalisError = finder.castView(view, R.id.tv_charging_detalis_error, "field 'mTvChargingDetalisError'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bi_charging_details_help_center, "field 'mBiChargingDetailsHelpCenter' and method 'onViewClicked'");
        target.mBiChargingDetailsHelpCenter = finder.castView(view, R.id.bi_charging_details_help_center, "field 'mBiChargingDetailsHelpCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The navigation row is wired here, and the holder then turns its clickability off again
        // until its data has loaded.
        view = finder.findRequiredView(source, R.id.rl_charging_details_commit, "field 'mRlChargingDetailsCommit' and method 'onViewClicked'");
        target.mRlChargingDetailsCommit = finder.castView(view, R.id.rl_charging_details_commit, "field 'mRlChargingDetailsCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_charging_electrovalence, "field 'mTvChargingElectrovalence'");
        target.mTvChargingElectrovalence = finder.castView(view, R.id.tv_charging_electrovalence, "field 'mTvChargingElectrovalence'");
        view = finder.findRequiredView(source, R.id.tv_charging_Labeltype, "field 'mTvChargingLabeltype'");
        target.mTvChargingLabeltype = finder.castView(view, R.id.tv_charging_Labeltype, "field 'mTvChargingLabeltype'");
        view = finder.findRequiredView(source, R.id.tv_charging_detalis_server, "field 'mTvChargingDetalisServer'");
        target.mTvChargingDetalisServer = finder.castView(view, R.id.tv_charging_detalis_server, "field 'mTvChargingDetalisServer'");
        view = finder.findRequiredView(source, R.id.rl_charging_detalis_server, "field 'mRlChargingDetalisServer'");
        target.mRlChargingDetalisServer = finder.castView(view, R.id.rl_charging_detalis_server, "field 'mRlChargingDetalisServer'");
        // rl_fenduan and tv_fenduan are made visible by the holder only for one price type.
        view = finder.findRequiredView(source, R.id.rl_fenduan, "field 'mRlFenduan'");
        target.mRlFenduan = finder.castView(view, R.id.rl_fenduan, "field 'mRlFenduan'");
        view = finder.findRequiredView(source, R.id.tv_fenduan, "field 'mTvFenduan'");
        target.mTvFenduan = finder.castView(view, R.id.tv_fenduan, "field 'mTvFenduan'");
        // Each price band has a hint row and a text hint. For the segmented price type the holder
        // hides the rows and shows the text hints.
        view = finder.findRequiredView(source, R.id.rl_charging_peak_hint, "field 'mRlChargingPeakHint'");
        target.mRlChargingPeakHint = finder.castView(view, R.id.rl_charging_peak_hint, "field 'mRlChargingPeakHint'");
        view = finder.findRequiredView(source, R.id.tv_charging_peak_text_hint, "field 'mTvChargingPeakTextHint'");
        target.mTvChargingPeakTextHint = finder.castView(view, R.id.tv_charging_peak_text_hint, "field 'mTvChargingPeakTextHint'");
        view = finder.findRequiredView(source, R.id.rl_charging_normal_hint, "field 'mRlChargingNormalHint'");
        target.mRlChargingNormalHint = finder.castView(view, R.id.rl_charging_normal_hint, "field 'mRlChargingNormalHint'");
        view = finder.findRequiredView(source, R.id.tv_charging_normal_text_hint, "field 'mTvChargingNormalTextHint'");
        target.mTvChargingNormalTextHint = finder.castView(view, R.id.tv_charging_normal_text_hint, "field 'mTvChargingNormalTextHint'");
        view = finder.findRequiredView(source, R.id.rl_charging_low_hint, "field 'mRlChargingLowHint'");
        target.mRlChargingLowHint = finder.castView(view, R.id.rl_charging_low_hint, "field 'mRlChargingLowHint'");
        view = finder.findRequiredView(source, R.id.tv_charging_low_text_hint, "field 'mTvChargingLowTextHint'");
        target.mTvChargingLowTextHint = finder.castView(view, R.id.tv_charging_low_text_hint, "field 'mTvChargingLowTextHint'");
        // The included layout is kept as a plain View with no cast, because the holder only reads
        // its top position in order to scroll to it.
        view = finder.findRequiredView(source, R.id.charging_details_include, "field 'mChargingDetailsInclude'");
        target.mChargingDetailsInclude = view;
    }

    /**
     * Sets every bound field back to null, in the same order they were bound. The click listeners
     * stay attached to the views themselves, but the holder no longer keeps references to them.
     */
    @Override
    public void unbind(T target) {
        target.mTvStationName = null;
        target.mTvStationType = null;
        target.mTvAddr = null;
        target.mTvDistance = null;
        target.mTvAvailableNum = null;
        target.mTvUsingNum = null;
        target.mTvChargingDetailsPriceType = null;
        target.mTvChargingDetailsPeak = null;
        target.mLvChargingDetailsPeakTime = null;
        target.mTvChargingDetailsNormal = null;
        target.mLvChargingDetailsNormalTime = null;
        target.mTvChargingDetailsLow = null;
        target.mLvChargingDetailsLowTime = null;
        target.mLlChargingDetailsPrice = null;
        target.mIvTvChargingDetailsPriceArrows = null;
        target.mSlChargingDetails = null;
        target.mTvChargingDetalisStopCar = null;
        target.mRlChargingDetailsPriceTitle = null;
        target.mTvChargingDetalisError = null;
        target.mBiChargingDetailsHelpCenter = null;
        target.mRlChargingDetailsCommit = null;
        target.mTvChargingElectrovalence = null;
        target.mTvChargingLabeltype = null;
        target.mTvChargingDetalisServer = null;
        target.mRlChargingDetalisServer = null;
        target.mRlFenduan = null;
        target.mTvFenduan = null;
        target.mRlChargingPeakHint = null;
        target.mTvChargingPeakTextHint = null;
        target.mRlChargingNormalHint = null;
        target.mTvChargingNormalTextHint = null;
        target.mRlChargingLowHint = null;
        target.mTvChargingLowTextHint = null;
        target.mChargingDetailsInclude = null;
    }
}
