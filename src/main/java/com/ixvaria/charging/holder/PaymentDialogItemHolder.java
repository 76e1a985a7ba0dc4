/*
 * List-item holder for the payment dialog that inflates item_payment_dialog and shows one wallet:
 * the owner name, or a fixed label when the name is empty, next to the formatted balance. The
 * @Bind fields are filled by the generated ViewBinder, so refreshHolderView expects them to be
 * bound already.
 */
package com.ixvaria.charging.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.me.bean.MyWalletBean;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UIUtils;

public class PaymentDialogItemHolder extends BaseHolder<MyWalletBean> {

    @Bind(R.id.tv_dialog_person_wallet)
    TextView mTvDialogPersonWallet;
    @Bind(R.id.tv_dialog_recharge_money)
    TextView mTvDialogRechargeMoney;

    public PaymentDialogItemHolder(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public View initHolderViewAndFindViews() {
       return initContentView(R.layout.item_payment_dialog);
    }

    @Override
    public void refreshHolderView(MyWalletBean walletBean) {

        String ownerName = walletBean.getOwnerName();
        // When StringUtils.isEmpty reports the owner name empty, the fixed personal-wallet label
        // is shown instead.
        if (StringUtils.isEmpty(ownerName)) {
            mTvDialogPersonWallet.setText("个人钱包");
        }else{
            mTvDialogPersonWallet.setText(ownerName);
        }
        // The balance text comes from UIUtils.moneyFormat.
        mTvDialogRechargeMoney.setText(UIUtils.moneyFormat(walletBean.getBalance()));
    }
}
