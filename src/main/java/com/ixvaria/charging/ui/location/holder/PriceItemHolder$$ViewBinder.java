/*
 * Binds the item holder's hour and money text views by id, raising an error that names the field
 * if either is missing, and nulls both fields on unbind.
 */
package com.ixvaria.charging.ui.location.holder;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class PriceItemHolder$$ViewBinder<T extends PriceItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTvHour = finder.castView(finder.findRequiredView(source, R.id.tv_hour, "field 'mTvHour'"), R.id.tv_hour, "field 'mTvHour'");
    target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
  }

  @Override
  public void unbind(T target) {
    target.mTvHour = null;
    target.mTvMoney = null;
  }
}
