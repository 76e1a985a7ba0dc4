/*
 * Newer registration screen. onInitData reports SUCCESS with nothing to load. initSuccessView
 * records an analytics event, then builds a RegisterNewHolder, sets its title, shows its return
 * button, refreshes it with null data and returns its root view.
 */
package com.ixvaria.charging.ui.register.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.register.holder.RegisterNewHolder;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册
 */
public class RegisterNewActivity extends BaseActivity {

    private RegisterNewHolder mRegisterNewHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // Fires on every call to initSuccessView.
        MobclickAgent.onEvent(RegisterNewActivity.this, "57");
        mRegisterNewHolder = new RegisterNewHolder(activity);
        mRegisterNewHolder.mTitleHolder.setTitle("注册");
        mRegisterNewHolder.mTitleHolder.setReturnVisible(true);
        mRegisterNewHolder.refreshHolderView(null);
        return mRegisterNewHolder.mHolderView;
    }
}
