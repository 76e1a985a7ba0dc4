/*
 * Hosts the recharge and expense page inside a RechargeExpenseWebHolder. initSuccessView builds
 * the holder, titles it and shows its return button, and onInitData skips any loading. The back
 * key first steps back through the holder's page history and only then leaves the screen.
 */
package com.ixvaria.charging.ui.settings.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.settings.holder.RechargeExpenseWebHolder;

public class RechargeExpenseWebActivity extends BaseActivity {
    private RechargeExpenseWebHolder mRechargeExpenseWebHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mRechargeExpenseWebHolder = new RechargeExpenseWebHolder(activity);
        mRechargeExpenseWebHolder.mTitleHolder.setTitle(R.string.recharge_expense);
        mRechargeExpenseWebHolder.mTitleHolder.setReturnVisible(true);
        mRechargeExpenseWebHolder.refreshHolderView(null);
        return mRechargeExpenseWebHolder.mHolderView;
    }

    @Override
    public void onBackPressed() {
        // mRechargeExpenseWebHolder is set only in initSuccessView, so that must have run before
        // back is pressed. Each press undoes one page, and the activity closes only when no
        // history is left.
        if (mRechargeExpenseWebHolder.mWbRechargeExpense.canGoBack()) {
            mRechargeExpenseWebHolder.mWbRechargeExpense.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
