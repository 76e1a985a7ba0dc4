/*
 * Registration screen whose onInitData reports SUCCESS without fetching anything. initSuccessView
 * builds a RegisterHolder, refreshes it with null data and returns its root view. Unlike its
 * sibling screens, it sets no title here.
 */
package com.ixvaria.charging.ui.register.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.register.holder.RegisterHolder;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    private RegisterHolder mRegisterHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mRegisterHolder = new RegisterHolder(activity);
        mRegisterHolder.refreshHolderView(null);
        return mRegisterHolder.mHolderView;
    }
}
