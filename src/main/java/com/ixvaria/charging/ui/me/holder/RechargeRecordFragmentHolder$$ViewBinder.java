/*
 * Binds the recharge-record fragment holder's list view and pull-to-refresh view by resource id.
 * Unbind clears both fields so the holder no longer references the views.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class RechargeRecordFragmentHolder$$ViewBinder<T extends RechargeRecordFragmentHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is missing. castView then
   * converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvRechargeRecord = finder.castView((View) finder.findRequiredView(source, R.id.lv_recharge_record, "field 'mLvRechargeRecord'"), R.id.lv_recharge_record, "field 'mLvRechargeRecord'");
    target.mRefreshRecharge = finder.castView((View) finder.findRequiredView(source, R.id.refresh_recharge, "field 'mRefreshRecharge'"), R.id.refresh_recharge, "field 'mRefreshRecharge'");
  }

  @Override public void unbind(T target) {
    target.mLvRechargeRecord = null;
    target.mRefreshRecharge = null;
  }
}
