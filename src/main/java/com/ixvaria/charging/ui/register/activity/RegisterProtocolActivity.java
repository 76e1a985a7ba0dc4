/*
 * Shows the registration agreement. The screen loads nothing itself, and initSuccessView builds
 * the holder, sets its title, enables its return button, refreshes it with null data and returns
 * its view.
 */
package com.ixvaria.charging.ui.register.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.register.holder.RegisterProcotolHolder;

/**
 * 注册协议
 */
public class RegisterProtocolActivity extends BaseActivity {

    private RegisterProcotolHolder mRegisterProcotolHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mRegisterProcotolHolder = new RegisterProcotolHolder(activity);
        mRegisterProcotolHolder.mTitleHolder.setTitle(R.string.register_procotol);
        mRegisterProcotolHolder.mTitleHolder.setReturnVisible(true);
        mRegisterProcotolHolder.refreshHolderView(null);
        return mRegisterProcotolHolder.mHolderView;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history in mWbRechargeExpense, and only with no
        // earlier page does it fall to the base handling. This needs initSuccessView to have
        // created the holder.
        if (mRegisterProcotolHolder.mWbRechargeExpense.canGoBack()) {
            mRegisterProcotolHolder.mWbRechargeExpense.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
