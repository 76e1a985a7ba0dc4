/*
 * Binds the four text views of one recharge record row to the row holder's fields by resource id:
 * name, type, amount and time. Unbind sets all four to null.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class RechargeRecordItemHolder$$ViewBinder<T extends RechargeRecordItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup fails with the quoted field description if the row layout lacks that id. The row
    // layout must therefore contain all four views.
    target.mTvRechargeRecordName = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_record_name, "field 'mTvRechargeRecordName'"), R.id.tv_recharge_record_name, "field 'mTvRechargeRecordName'");
    target.mTvRechargeRecordType = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_record_type, "field 'mTvRechargeRecordType'"), R.id.tv_recharge_record_type, "field 'mTvRechargeRecordType'");
    target.mTvRechargeRecordMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_record_money, "field 'mTvRechargeRecordMoney'"), R.id.tv_recharge_record_money, "field 'mTvRechargeRecordMoney'");
    target.mTvRechargeRecordTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_record_time, "field 'mTvRechargeRecordTime'"), R.id.tv_recharge_record_time, "field 'mTvRechargeRecordTime'");
  }

  @Override public void unbind(T target) {
    target.mTvRechargeRecordName = null;
    target.mTvRechargeRecordType = null;
    target.mTvRechargeRecordMoney = null;
    target.mTvRechargeRecordTime = null;
  }
}
