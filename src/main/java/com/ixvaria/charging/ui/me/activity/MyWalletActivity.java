/*
 * Shows the wallet screen through a MyWalletHolder. No title or back button is set here;
 * initSuccessView only refreshes the holder with null data and returns its root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.MyWalletHolder;

public class MyWalletActivity extends BaseActivity {
    private MyWalletHolder mMyWalletHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mMyWalletHolder = new MyWalletHolder(activity);
        mMyWalletHolder.refreshHolderView(null);
        return mMyWalletHolder.mHolderView;
    }
}
