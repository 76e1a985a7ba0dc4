/*
 * Feedback landing page built from activity_feedback_main with a title bar. A tap on the question
 * selector opens the question-detail screen and passes along the station name from the hosting
 * Intent. A tap on the title's right text reaches this class's onClick, which opens the user's
 * feedback list.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.view.View;

import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.ui.feedback.activity.GetQuestionDetailActivity;
import com.ixvaria.charging.ui.feedback.activity.MyFeedbackActivity;
import com.ixvaria.charging.utils.StringUtils;

import java.util.HashMap;

/**
 * 反馈主界面
 */

public class FeedBackMainHolder extends BaseTitleHolder implements View.OnClickListener {


    public FeedBackMainHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_feedback_main);
    }

    @Override
    public void refreshHolderView(Object object) {
        // Routes the title bar's right text to onClick below.
        mTitleHolder.setRightOnClickListener(this);
    }
    @OnClick(R.id.select_ques)
    public void onViewClicked() {
        HashMap<String,String> map = new HashMap<>();
        // A missing or empty STANAME falls back to "", so the detail screen always receives the
        // key.
        String stationName = StringUtils.isEmpty(getIntent().getStringExtra("STANAME")) ? "" : getIntent().getStringExtra("STANAME");
        map.put("STANAME",stationName);
        startActivity(map,GetQuestionDetailActivity.class);
    }

    @Override
    public void onClick(View v) {
        startActivity(MyFeedbackActivity.class);
    }
}
