/*
 * Assigns the eleven row views used by RecordOfChargingItemHolder, and clears them on unbind. Each
 * view is looked up by resource id in the source and cast to its field's type, so the row layout
 * must contain every id with a compatible view. A missing id fails in findRequiredView, with the
 * quoted field name in the message.
 */
package com.ixvaria.charging.ui.me.holder;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class RecordOfChargingItemHolder$$ViewBinder<T extends RecordOfChargingItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is used only to describe a failure. castView repeats the id for
        // the same purpose.
        target.mTvRocStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_roc_start_time, "field 'mTvRocStartTime'"), R.id.tv_roc_start_time, "field 'mTvRocStartTime'");
        target.mTvRocStartMoney = finder.castView(finder.findRequiredView(source, R.id.tv_roc_start_money, "field 'mTvRocStartMoney'"), R.id.tv_roc_start_money, "field 'mTvRocStartMoney'");
        target.mTvRocStationName = finder.castView(finder.findRequiredView(source, R.id.tv_roc_station_name, "field 'mTvRocStationName'"), R.id.tv_roc_station_name, "field 'mTvRocStationName'");
        target.mTvRocCsno = finder.castView(finder.findRequiredView(source, R.id.tv_roc_csno, "field 'mTvRocCsno'"), R.id.tv_roc_csno, "field 'mTvRocCsno'");
        target.mTvRocPileSortNo = finder.castView(finder.findRequiredView(source, R.id.tv_roc_pileSortNo, "field 'mTvRocPileSortNo'"), R.id.tv_roc_pileSortNo, "field 'mTvRocPileSortNo'");
        target.mTvRocStationAddr = finder.castView(finder.findRequiredView(source, R.id.tv_roc_station_addr, "field 'mTvRocStationAddr'"), R.id.tv_roc_station_addr, "field 'mTvRocStationAddr'");
        target.mTvRocChargeTimeLen = finder.castView(finder.findRequiredView(source, R.id.tv_roc_charge_timeLen, "field 'mTvRocChargeTimeLen'"), R.id.tv_roc_charge_timeLen, "field 'mTvRocChargeTimeLen'");
        target.mTvRocChargeEnergy = finder.castView(finder.findRequiredView(source, R.id.tv_roc_chargeEnergy, "field 'mTvRocChargeEnergy'"), R.id.tv_roc_chargeEnergy, "field 'mTvRocChargeEnergy'");
        target.mTvRocPurseType = finder.castView(finder.findRequiredView(source, R.id.tv_roc_purseType, "field 'mTvRocPurseType'"), R.id.tv_roc_purseType, "field 'mTvRocPurseType'");
        // This id is cast to an ImageView, matching the field's declared type.
        target.mTvRocPaid = finder.castView(finder.findRequiredView(source, R.id.tv_roc_paid, "field 'mTvRocPaid'"), R.id.tv_roc_paid, "field 'mTvRocPaid'");
        // refreshHolderView shows or hides this container to reveal or hide the purse-type row.
        target.mLlRocPurseType = finder.castView(finder.findRequiredView(source, R.id.ll_roc_purseType, "field 'mLlRocPurseType'"), R.id.ll_roc_purseType, "field 'mLlRocPurseType'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned, so the holder drops its references to the row's
        // views.
        target.mTvRocStartTime = null;
        target.mTvRocStartMoney = null;
        target.mTvRocStationName = null;
        target.mTvRocCsno = null;
        target.mTvRocPileSortNo = null;
        target.mTvRocStationAddr = null;
        target.mTvRocChargeTimeLen = null;
        target.mTvRocChargeEnergy = null;
        target.mTvRocPurseType = null;
        target.mTvRocPaid = null;
        target.mLlRocPurseType = null;
    }
}
