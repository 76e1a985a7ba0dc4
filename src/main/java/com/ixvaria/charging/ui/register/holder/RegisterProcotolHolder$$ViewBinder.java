/*
 * Binds the LinearLayout with id ll_recharge_expense into RegisterProcotolHolder's field.
 * findRequiredView throws if that view is absent. unbind clears the field again.
 */
package com.ixvaria.charging.ui.register.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class RegisterProcotolHolder$$ViewBinder<T extends RegisterProcotolHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_recharge_expense, "field 'mLlRechargeExpense'");
        target.mLlRechargeExpense = (LinearLayout) finder.castView(view, R.id.ll_recharge_expense, "field 'mLlRechargeExpense'");
    }

    @Override
    public void unbind(T target) {
        target.mLlRechargeExpense = null;

    }
}
