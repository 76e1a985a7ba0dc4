/*
 * Shows the forgot-password screen. onInitData reports SUCCESS without loading anything.
 * initSuccessView then builds a ForgetPwdHolder, sets its title and return button, refreshes it
 * with null data and returns its root view.
 */
package com.ixvaria.charging.ui.register.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.register.holder.ForgetPwdHolder;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

    private ForgetPwdHolder mForgetPwdHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mForgetPwdHolder = new ForgetPwdHolder(activity);
        mForgetPwdHolder.mTitleHolder.setTitle(R.string.forget_pwd);
        mForgetPwdHolder.mTitleHolder.setReturnVisible(true);
        mForgetPwdHolder.refreshHolderView(null);
        return mForgetPwdHolder.mHolderView;
    }
}
