/*
 * Wires a ChargingTerminalsHolder to its layout. bind looks up the radio group, the list and the
 * pull-to-refresh scroll view by resource id and casts each into the holder's matching field.
 * unbind clears those three fields.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class ChargingTerminalsHolder$$ViewBinder<T extends ChargingTerminalsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is missing from the layout, so
    // the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.rb_charging_terminals, "field 'mRbChargingTerminals'");
    target.mRbChargingTerminals = finder.castView(view, R.id.rb_charging_terminals, "field 'mRbChargingTerminals'");
    view = finder.findRequiredView(source, R.id.lv_charging_terminals, "field 'mLvChargingTerminals'");
    target.mLvChargingTerminals = finder.castView(view, R.id.lv_charging_terminals, "field 'mLvChargingTerminals'");
    view = finder.findRequiredView(source, R.id.refresh_charging, "field 'mRefreshCharging'");
    target.mRefreshCharging = finder.castView(view, R.id.refresh_charging, "field 'mRefreshCharging'");
  }

  @Override public void unbind(T target) {
    target.mRbChargingTerminals = null;
    target.mLvChargingTerminals = null;
    target.mRefreshCharging = null;
  }
}
