/*
 * Binds the charging record list and its pull-to-refresh scroll view to the holder by resource id.
 * Unbind clears both references.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class RecordChargingHolder$$ViewBinder<T extends RecordChargingHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found view to the field's type; a missing id fails with the quoted
    // field name.
    target.mLvRecordCharging = finder.castView((View) finder.findRequiredView(source, R.id.lv_record_charging, "field 'mLvRecordCharging'"), R.id.lv_record_charging, "field 'mLvRecordCharging'");
    target.mRefreshRecordCharging = finder.castView((View) finder.findRequiredView(source, R.id.refresh_record_charging, "field 'mRefreshRecordCharging'"), R.id.refresh_record_charging, "field 'mRefreshRecordCharging'");
  }

  @Override public void unbind(T target) {
    target.mLvRecordCharging = null;
    target.mRefreshRecordCharging = null;
  }
}
