/*
 * Screen that hosts the feedback entry page: it reports data loading as immediately successful and
 * builds a FeedBackMainHolder as its content view.
 */
package com.ixvaria.charging.ui.feedback.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.feedback.holder.FeedBackMainHolder;
import com.ixvaria.charging.utils.UIUtils;

public class FeedBackMainActivity extends BaseActivity {


    private FeedBackMainHolder mFeedBackMainHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    /**
     * Sets the title, back button and right-side text on the holder's title bar. refreshHolderView
     * wires that right text to open the user's own feedback list, and the holder's root view
     * becomes the page.
     */
    @Override
    public View initSuccessView() {
        mFeedBackMainHolder = new FeedBackMainHolder(activity);
        mFeedBackMainHolder.mTitleHolder.setTitle("问题反馈");
        mFeedBackMainHolder.mTitleHolder.setReturnVisible(true);
        mFeedBackMainHolder.refreshHolderView(null);
        mFeedBackMainHolder.mTitleHolder.setRightText("我的反馈");
        mFeedBackMainHolder.mTitleHolder.setrightTextColor(UIUtils.getColor(R.color.text_title));
        return mFeedBackMainHolder.mHolderView;
    }
}
