/*
 * Hosts the user agreement page inside a UserAgreementHolder, built and titled in initSuccessView,
 * while onInitData skips loading. The back key walks back through the holder's page history before
 * it leaves the screen.
 */
package com.ixvaria.charging.ui.settings.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.settings.holder.UserAgreementHolder;

public class UserAgreementWebActivity extends BaseActivity {
    private UserAgreementHolder mUserAgreementHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mUserAgreementHolder = new UserAgreementHolder(activity);
        mUserAgreementHolder.mTitleHolder.setTitle(R.string.user_agreement);
        // Unlike the sibling screens, this calls refreshHolderView(true) on the title holder
        // instead of setReturnVisible(true).
        mUserAgreementHolder.mTitleHolder.refreshHolderView(true);
        mUserAgreementHolder.refreshHolderView(null);
        return mUserAgreementHolder.mHolderView;
    }

    @Override
    public void onBackPressed() {
        // Needs initSuccessView to have set mUserAgreementHolder first. Each press goes back one
        // page, and the activity closes only when there is no history left.
        if (mUserAgreementHolder.mWbUserAgreement.canGoBack()) {
            mUserAgreementHolder.mWbUserAgreement.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
