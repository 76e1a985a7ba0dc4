package com.ixvaria.charging.ui.feedback.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.feedback.holder.FeedbackHolder;

/**
 * Feedback screen that needs no preloading: onInitData reports success at once, and
 * initSuccessView builds a FeedbackHolder, gives it the feedback title and a back button, renders
 * it with no data and returns the holder's view as the page content.
 */
public class OldFeedbackActivity extends BaseActivity {
    private FeedbackHolder mFeedbackHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mFeedbackHolder = new FeedbackHolder(activity);
        mFeedbackHolder.mTitleHolder.setTitle("意见反馈");
        mFeedbackHolder.mTitleHolder.setReturnVisible(true);
        mFeedbackHolder.refreshHolderView(null);
        return mFeedbackHolder.mHolderView;
    }
}
