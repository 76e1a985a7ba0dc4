/*
 * Shows the enterprise certification screen through a CertificationHolder. initSuccessView builds
 * the holder, sets the title, shows the back button, refreshes it with null data and returns its
 * root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.CertificationHolder;

public class CertificationActivity extends BaseActivity {
    private CertificationHolder mCertificationHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS at once; this activity does no loading work itself.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mCertificationHolder = new CertificationHolder(activity);
        mCertificationHolder.mTitleHolder.setTitle("企业认证");
        mCertificationHolder.mTitleHolder.setReturnVisible(true);
        mCertificationHolder.refreshHolderView(null);
        return mCertificationHolder.mHolderView;
    }
}
