/*
 * Hosts the login screen built by LoginNewHolder; loading always reports success.
 */
package com.ixvaria.charging.ui.login.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.login.holder.LoginNewHolder;
import com.umeng.analytics.MobclickAgent;

public class LoginNewActivity extends BaseActivity {
    private LoginNewHolder mLoginHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // Sends analytics event "51" each time the success view is built, before the holder is
        // created and refreshed with no data.
        MobclickAgent.onEvent(this, "51");
        mLoginHolder = new LoginNewHolder(activity);
        mLoginHolder.refreshHolderView(null);
        return mLoginHolder.mHolderView;
    }
}
