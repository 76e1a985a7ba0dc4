/*
 * Hosts the phone-and-password login screen: data loading reports success at once, and the success
 * view comes from a LoginHolder that is refreshed once with no data before its view is returned.
 */
package com.ixvaria.charging.ui.login.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.login.holder.LoginHolder;

public class LoginActivity extends BaseActivity {
    private LoginHolder mLoginHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mLoginHolder = new LoginHolder(activity);
        mLoginHolder.refreshHolderView(null);
        return mLoginHolder.mHolderView;
    }
}
