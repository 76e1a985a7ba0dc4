/*
 * Binds the two TextView fields of PaymentDialogItemHolder from a source view by id, and clears
 * them again on unbind. findRequiredView throws, naming the field, if an id is missing, and
 * castView checks that the view is of the field's type.
 */
package com.ixvaria.charging.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;

public class PaymentDialogItemHolder$$ViewBinder<T extends PaymentDialogItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvDialogPersonWallet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dialog_person_wallet, "field 'mTvDialogPersonWallet'"), R.id.tv_dialog_person_wallet, "field 'mTvDialogPersonWallet'");
        target.mTvDialogRechargeMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dialog_recharge_money, "field 'mTvDialogRechargeMoney'"), R.id.tv_dialog_recharge_money, "field 'mTvDialogRechargeMoney'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views once it is unbound.
        target.mTvDialogPersonWallet = null;
        target.mTvDialogRechargeMoney = null;
    }
}
