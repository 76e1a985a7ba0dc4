/*
 * Shows the transfer screen through a TransferHolder. initSuccessView builds the holder, sets the
 * title and back button, refreshes it with null data and returns its root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.TransferHolder;

public class TransferActivity extends BaseActivity {
    private TransferHolder mTransferHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mTransferHolder = new TransferHolder(activity);
        mTransferHolder.mTitleHolder.setTitle("转账");
        mTransferHolder.mTitleHolder.setReturnVisible(true);
        mTransferHolder.refreshHolderView(null);
        return mTransferHolder.mHolderView;
    }
}
