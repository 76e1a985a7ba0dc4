/*
 * ButterKnife binder for MyWebHolder: bind finds the required ll_recharge_expense view in the
 * source, casts it to LinearLayout and stores it in mLlRechargeExpense; unbind clears the field.
 */
package com.ixvaria.charging.ui.welcom.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class MyWebHolder$$ViewBinder<T extends MyWebHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mLlRechargeExpense = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_recharge_expense, "field 'mLlRechargeExpense'"), R.id.ll_recharge_expense, "field 'mLlRechargeExpense'");
    }

    @Override
    public void unbind(T target) {
        target.mLlRechargeExpense = null;
    }
}
