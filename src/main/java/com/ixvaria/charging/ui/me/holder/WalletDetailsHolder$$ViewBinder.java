/*
 * Wires the six detail rows of WalletDetailsHolder to their views for ButterKnife. bind finds each
 * required view by id under the source and casts it into the matching holder field, and unbind
 * clears the same six fields. This class assigns the holder's fields directly, so they must stay
 * non-private and in this package.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.baseui.BaseItem;

public class WalletDetailsHolder$$ViewBinder<T extends WalletDetailsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent, so
        // the layout must contain all six ids; castView then casts each view to the field's
        // BaseItem type.
        view = finder.findRequiredView(source, R.id.bi_wallet_details_money, "field 'mBiWalletDetailsMoney'");
        target.mBiWalletDetailsMoney = finder.castView(view, R.id.bi_wallet_details_money, "field 'mBiWalletDetailsMoney'");
        view = finder.findRequiredView(source, R.id.bi_wallet_details_type, "field 'mBiWalletDetailsType'");
        target.mBiWalletDetailsType = finder.castView(view, R.id.bi_wallet_details_type, "field 'mBiWalletDetailsType'");
        view = finder.findRequiredView(source, R.id.bi_wallet_details_time, "field 'mBiWalletDetailsTime'");
        target.mBiWalletDetailsTime = finder.castView(view, R.id.bi_wallet_details_time, "field 'mBiWalletDetailsTime'");
        view = finder.findRequiredView(source, R.id.bi_wallet_details_id, "field 'mBiWalletDetailsId'");
        target.mBiWalletDetailsId = finder.castView(view, R.id.bi_wallet_details_id, "field 'mBiWalletDetailsId'");
        view = finder.findRequiredView(source, R.id.bi_wallet_details_balance, "field 'mBiWalletDetailsBalance'");
        target.mBiWalletDetailsBalance = finder.castView(view, R.id.bi_wallet_details_balance, "field 'mBiWalletDetailsBalance'");
        view = finder.findRequiredView(source, R.id.bi_wallet_details_remark, "field 'mBiWalletDetailsRemark'");
        target.mBiWalletDetailsRemark = finder.castView(view, R.id.bi_wallet_details_remark, "field 'mBiWalletDetailsRemark'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views once they are released.
        target.mBiWalletDetailsMoney = null;
        target.mBiWalletDetailsType = null;
        target.mBiWalletDetailsTime = null;
        target.mBiWalletDetailsId = null;
        target.mBiWalletDetailsBalance = null;
        target.mBiWalletDetailsRemark = null;
    }
}
