/*
 * Butter Knife binder for RechargeExpenseWebHolder. bind stores the required container layout,
 * found by id, in mLlRechargeExpense, and unbind sets that field back to null.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class RechargeExpenseWebHolder$$ViewBinder<T extends RechargeExpenseWebHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.mLlRechargeExpense = finder.castView((View)finder.findRequiredView(source, R.id.ll_recharge_expense, "field 'mLlRechargeExpense'"), R.id.ll_recharge_expense, "field 'mLlRechargeExpense'");
  }

  @Override
  public void unbind(T target) {
      target.mLlRechargeExpense = null;
  }
}
