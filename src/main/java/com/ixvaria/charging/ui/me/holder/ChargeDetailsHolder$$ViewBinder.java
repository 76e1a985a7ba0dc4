/*
 * Looks up the record list and the pull-to-refresh scroll view by id in the inflated layout and
 * stores them in ChargeDetailsHolder's fields. unbind sets both fields back to null, so the holder
 * stops referencing those views.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class ChargeDetailsHolder$$ViewBinder<T extends ChargeDetailsHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field if the id is not in the layout, so
    // binding stops at that point.
    view = finder.findRequiredView(source, R.id.lv_recharge_record, "field 'mLvRechargeRecord'");
    target.mLvRechargeRecord = finder.castView(view, R.id.lv_recharge_record, "field 'mLvRechargeRecord'");
    view = finder.findRequiredView(source, R.id.refresh_recharge, "field 'mRefreshRecharge'");
    target.mRefreshRecharge = finder.castView(view, R.id.refresh_recharge, "field 'mRefreshRecharge'");
  }

  @Override
  public void unbind(T target) {
    target.mLvRechargeRecord = null;
    target.mRefreshRecharge = null;
  }
}
