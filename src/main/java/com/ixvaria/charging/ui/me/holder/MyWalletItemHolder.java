/*
 * Shows one wallet as a row of the wallet list. It inflates the row layout and, given a
 * MyWalletBean, writes the owner's name and the balance as formatted by UIUtils.moneyFormat. Its
 * three fields are filled from the row layout by MyWalletItemHolder$$ViewBinder.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.me.bean.MyWalletBean;
import com.ixvaria.charging.utils.UIUtils;

public class MyWalletItemHolder extends BaseHolder<MyWalletBean>{


    @Bind(R.id.iv_item_my_wallet_icon)
    ImageView        mIvItemMyWalletIcon;
    @Bind(R.id.tv_item_my_wallet_money)
    TextView        mTvItemMyWalletMoney;
    @Bind(R.id.tv_item_wallet_name)
    TextView        mTvItemWalletName;

    public MyWalletItemHolder(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_my_wallet);
    }

    @Override
    public void refreshHolderView(MyWalletBean wallet) {
        // Only the name and the balance change from row to row; the icon field is bound but left
        // as the layout inflated it.
        mTvItemWalletName.setText(wallet.getOwnerName());

        mTvItemMyWalletMoney.setText(UIUtils.moneyFormat(wallet.getBalance()));

    }


}
