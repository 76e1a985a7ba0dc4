/*
 * Wires the nine display views of a charging-record list row into the holder's fields, and clears
 * them again. bind looks up each view by its resource id in the given source and casts it to the
 * field's type. unbind sets the same fields back to null, so the holder no longer references the
 * views.
 */
package com.ixvaria.charging.ui.me.holder;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class RecordChargingItemHolder$$ViewBinder<T extends RecordChargingItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing from the layout,
        // and the quoted field name appears in that failure's message. castView then casts the
        // view to the field's declared type.
        target.mTvRechargeStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_start_time, "field 'mTvRechargeStartTime'"), R.id.tv_recharge_start_time, "field 'mTvRechargeStartTime'");
        target.mTvRechargeStartMoney = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_start_money, "field 'mTvRechargeStartMoney'"), R.id.tv_recharge_start_money, "field 'mTvRechargeStartMoney'");
        target.mTvRechargeStationName = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_station_name, "field 'mTvRechargeStationName'"), R.id.tv_recharge_station_name, "field 'mTvRechargeStationName'");
        target.mTvRechargeOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_orderId, "field 'mTvRechargeOrderId'"), R.id.tv_recharge_orderId, "field 'mTvRechargeOrderId'");
        target.mTvRechargeStationAddr = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_station_addr, "field 'mTvRechargeStationAddr'"), R.id.tv_recharge_station_addr, "field 'mTvRechargeStationAddr'");
        target.mTvRechargeChargeTimeLen = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_charge_timeLen, "field 'mTvRechargeChargeTimeLen'"), R.id.tv_recharge_charge_timeLen, "field 'mTvRechargeChargeTimeLen'");
        target.mTvRechargeChargeEnergy = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_chargeEnergy, "field 'mTvRechargeChargeEnergy'"), R.id.tv_recharge_chargeEnergy, "field 'mTvRechargeChargeEnergy'");
        // This id is bound to an ImageView field rather than a TextView, so the view under this id
        // in the layout must be an image view for the cast to succeed.
        target.mTvRechargePaid = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_paid, "field 'mTvRechargePaid'"), R.id.tv_recharge_paid, "field 'mTvRechargePaid'");
        target.mTvRechargePurseType = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_purseType, "field 'mTvRechargePurseType'"), R.id.tv_recharge_purseType, "field 'mTvRechargePurseType'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, in the same order.
        target.mTvRechargeStartTime = null;
        target.mTvRechargeStartMoney = null;
        target.mTvRechargeStationName = null;
        target.mTvRechargeOrderId = null;
        target.mTvRechargeStationAddr = null;
        target.mTvRechargeChargeTimeLen = null;
        target.mTvRechargeChargeEnergy = null;
        target.mTvRechargePaid = null;
        target.mTvRechargePurseType = null;
    }
}
