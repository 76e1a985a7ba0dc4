/*
 * Shows the user's submitted feedback: loading is reported as immediately successful and a
 * MyFeedbackHolder with a titled, back-enabled header becomes the content.
 */
package com.ixvaria.charging.ui.feedback.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.feedback.holder.MyFeedbackHolder;

public class MyFeedbackActivity extends BaseActivity{

    private MyFeedbackHolder mMyFeedbackHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mMyFeedbackHolder = new MyFeedbackHolder(activity);
        // Title setup runs before refreshHolderView, the same order the other feedback screens
        // use.
        mMyFeedbackHolder.mTitleHolder.setTitle("我的反馈");
        mMyFeedbackHolder.mTitleHolder.setReturnVisible(true);
        mMyFeedbackHolder.refreshHolderView(null);
        return mMyFeedbackHolder.mHolderView;
    }
}
