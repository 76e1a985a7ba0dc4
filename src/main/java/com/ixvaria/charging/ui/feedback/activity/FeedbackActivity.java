/*
 * Screen for writing feedback that also listens on the default EventBus for a chosen question
 * type. It reads the selection passed in the Intent and registers with EventBus in onCreate, then
 * unregisters in onDestroy. On each QuestionTpyeBean.List event it tells the holder to show or
 * hide its station section.
 */
package com.ixvaria.charging.ui.feedback.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.feedback.bean.QuestionTpyeBean;
import com.ixvaria.charging.ui.feedback.holder.FeedbackNewHolder;
import com.ixvaria.charging.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends BaseActivity {


    private FeedbackNewHolder mFeedbackHolder;

    /**
     * Question type passed in under "select_info"; it stays null when the starting Intent has no
     * such extra.
     */
    private QuestionTpyeBean.List mSelectQues;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }


    @Override
    public View initSuccessView() {
        mFeedbackHolder = new FeedbackNewHolder(activity);
        mFeedbackHolder.mTitleHolder.setTitle("问题反馈");
        mFeedbackHolder.mTitleHolder.setReturnVisible(true);
        mFeedbackHolder.mTitleHolder.setRightText("我的反馈");
        mFeedbackHolder.mTitleHolder.setrightTextColor(UIUtils.getColor(R.color.text_title));
        mFeedbackHolder.refreshHolderView(null);
        return mFeedbackHolder.mHolderView;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectQues  = (QuestionTpyeBean.List) getIntent().getSerializableExtra("select_info");
        // This registration must be matched by the unregister in onDestroy, or EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the holder can change views directly; the null check drops
     * events that arrive before initSuccessView has built the holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionTpyeBean.List event) {
        if(mFeedbackHolder != null){
            mFeedbackHolder.setStationLayoutVisibility(event);
        }
    }
}
