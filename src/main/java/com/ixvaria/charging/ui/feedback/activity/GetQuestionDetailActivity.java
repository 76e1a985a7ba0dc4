/*
 * Hosts the question-detail page: loading is reported as immediately successful and a
 * GetQuestionDatailHolder supplies the view.
 */
package com.ixvaria.charging.ui.feedback.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.feedback.holder.GetQuestionDatailHolder;

/**
 * 问题详情界面
 */

public class GetQuestionDetailActivity extends BaseActivity {
    private GetQuestionDatailHolder mGetQuestionDatailHolder;
    public static final String NEEDNEWACTIVIT ="needNewActivity";
    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // The holder is created with this activity and refreshed with null, so no model object is
        // handed to it here.
        mGetQuestionDatailHolder = new GetQuestionDatailHolder(this);
        mGetQuestionDatailHolder.refreshHolderView(null);
        return mGetQuestionDatailHolder.mHolderView;
    }
}
