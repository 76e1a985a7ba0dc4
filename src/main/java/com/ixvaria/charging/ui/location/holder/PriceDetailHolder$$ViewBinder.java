/*
 * Connects PriceDetailHolder's view fields to the views of its layout and wires its two clickable
 * views to its click handler. bind looks up each view by resource id in the source, casts it to
 * the field's declared type and stores it on the target. The close view and the charge button also
 * get debouncing listeners, and both forward to target.onViewClicked. unbind clears every field
 * that bind set, so the holder's fields are only usable between the two calls.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvaria.charging.R;
import com.ixvaria.charging.weight.NoScrollListView;

/**
 * Typed on PriceDetailHolder or a subclass, and placed in the same package, so the holder's
 * package-private fields can be assigned directly.
 */
public class PriceDetailHolder$$ViewBinder<T extends PriceDetailHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: a missing view, or one of the wrong type, stops binding. The
     * quoted text names the field (and method) that the failing view was meant for. The source is
     * the object the views are searched in, and it is passed to the finder unchanged.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the two views that need both a field and a click listener, so each listener
        // is attached to the same view that was stored.
        View view;
        view = finder.findRequiredView(source, R.id.v_close, "field 'mVClose' and method 'onViewClicked'");
        // mVClose is declared as a plain View, so it is stored without a cast.
        target.mVClose = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each remaining line follows one pattern: find by id, cast to the type of the field being
        // assigned, then store it. For example, mTvStationName receives a TextView.
        target.mTvStationName = finder.castView(finder.findRequiredView(source, R.id.tv_station_name, "field 'mTvStationName'"), R.id.tv_station_name, "field 'mTvStationName'");
        target.mTvChargingDetailsHint = finder.castView(finder.findRequiredView(source, R.id.tv_charging_details_hint, "field 'mTvChargingDetailsHint'"), R.id.tv_charging_details_hint, "field 'mTvChargingDetailsHint'");
        target.mTvChargingDetailsHintTwo = finder.castView(finder.findRequiredView(source, R.id.tv_charging_details_hint_two, "field 'mTvChargingDetailsHintTwo'"), R.id.tv_charging_details_hint_two, "field 'mTvChargingDetailsHintTwo'");
        target.mRlFenduan = finder.castView(finder.findRequiredView(source, R.id.rl_fenduan, "field 'mRlFenduan'"), R.id.rl_fenduan, "field 'mRlFenduan'");
        target.mTvChargingPeakTextHint = finder.castView(finder.findRequiredView(source, R.id.tv_charging_peak_text_hint, "field 'mTvChargingPeakTextHint'"), R.id.tv_charging_peak_text_hint, "field 'mTvChargingPeakTextHint'");
        // The three NoScrollListView fields are cast the same way, and the holder later sets a
        // period adapter on each of them.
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
        view = finder.findRequiredView(source, R.id.bt_charge, "field 'mBtCharge' and method 'onViewClicked'");
        // Unlike mVClose, the button is cast to Button before it is stored, while the listener
        // below is set on the uncast view found above.
        target.mBtCharge = finder.castView(view, R.id.bt_charge, "field 'mBtCharge'");
        // Shares the handler with the close view, and onViewClicked tells the two apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    }

    /**
     * Nulls every field that bind assigned, so the holder stops referencing the layout's views.
     * The click listeners set in bind stay on the views themselves.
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
    }
}
