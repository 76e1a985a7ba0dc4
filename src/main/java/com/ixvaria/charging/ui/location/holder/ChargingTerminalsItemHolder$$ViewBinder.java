/*
 * Connects a ChargingTerminalsItemHolder to one list row's layout. bind finds nine text views by
 * resource id and stores each, cast to its field type, in the matching holder field. unbind sets
 * all nine back to null, so the holder no longer keeps the row's views.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class ChargingTerminalsItemHolder$$ViewBinder<T extends ChargingTerminalsItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the item layout must define every id. The quoted field name is
    // what the library reports if one is missing.
    view = finder.findRequiredView(source, R.id.tv_charging_station_id, "field 'mTvChargingStationId'");
    // castView converts the view to the field's declared type, here TextView, and reports the same
    // field name if the view is of another type.
    target.mTvChargingStationId = finder.castView(view, R.id.tv_charging_station_id, "field 'mTvChargingStationId'");
    view = finder.findRequiredView(source, R.id.tv_charging_sn, "field 'mTvChargingSn'");
    target.mTvChargingSn = finder.castView(view, R.id.tv_charging_sn, "field 'mTvChargingSn'");
    view = finder.findRequiredView(source, R.id.tv_charging_interface_type, "field 'mTvChargingInterfaceType'");
    target.mTvChargingInterfaceType = finder.castView(view, R.id.tv_charging_interface_type, "field 'mTvChargingInterfaceType'");
    view = finder.findRequiredView(source, R.id.tv_charging_charge_code, "field 'mTvChargingChargeCode'");
    target.mTvChargingChargeCode = finder.castView(view, R.id.tv_charging_charge_code, "field 'mTvChargingChargeCode'");
    view = finder.findRequiredView(source, R.id.tv_charging_charge_type, "field 'mTvChargingChargeType'");
    target.mTvChargingChargeType = finder.castView(view, R.id.tv_charging_charge_type, "field 'mTvChargingChargeType'");
    view = finder.findRequiredView(source, R.id.tv_charging_charge_tag, "field 'mTvChargingChargeTag'");
    target.mTvChargingChargeTag = finder.castView(view, R.id.tv_charging_charge_tag, "field 'mTvChargingChargeTag'");
    view = finder.findRequiredView(source, R.id.tv_charging_power_rating, "field 'mTvChargingPowerRating'");
    target.mTvChargingPowerRating = finder.castView(view, R.id.tv_charging_power_rating, "field 'mTvChargingPowerRating'");
    view = finder.findRequiredView(source, R.id.tv_charging_output_voltage, "field 'mTvChargingOutputVoltage'");
    target.mTvChargingOutputVoltage = finder.castView(view, R.id.tv_charging_output_voltage, "field 'mTvChargingOutputVoltage'");
    view = finder.findRequiredView(source, R.id.tv_charging_car_num, "field 'mTvChargingCarNum'");
    target.mTvChargingCarNum = finder.castView(view, R.id.tv_charging_car_num, "field 'mTvChargingCarNum'");
  }

  /**
   * Only the fields are cleared here. bind attached no listeners, so there is nothing else to
   * release.
   */
  @Override public void unbind(T target) {
    target.mTvChargingStationId = null;
    target.mTvChargingSn = null;
    target.mTvChargingInterfaceType = null;
    target.mTvChargingChargeCode = null;
    target.mTvChargingChargeType = null;
    target.mTvChargingChargeTag = null;
    target.mTvChargingPowerRating = null;
    target.mTvChargingOutputVoltage = null;
    target.mTvChargingCarNum = null;
  }
}
