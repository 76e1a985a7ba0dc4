/*
 * Start screen whose content is a SplashHolder view; data loading reports success straight away,
 * so nothing is fetched before the view is built.
 */
package com.ixvaria.charging.ui.welcom.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.welcom.holder.SplashHolder;
import com.ixvaria.charging.ui.welcom.holder.WelcomHolder;

public class WelcomActivity extends BaseActivity {
    private WelcomHolder mWelcomHolder;
    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    private SplashHolder mSplashHolder;
    @Override
    public View initSuccessView() {
        mSplashHolder = new SplashHolder(activity);
        // The splash holder receives null, so it gets no data from this activity.
        mSplashHolder.refreshHolderView(null);
        return mSplashHolder.mHolderView;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);
    }
}
