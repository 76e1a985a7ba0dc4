/*
 * Drives a feedback screen. refreshHolderView shows the location passed in the launching intent,
 * registers a result callback and sets a four-column grid on the recycler. Tapping the issue-type
 * row opens IssueTypeActivity for a result whose text fills the issue-type label. Tapping commit
 * checks that label and the trimmed body, posts token, issue type, location and body through
 * HelpCenterProcotol, and finishes the activity on success. refreshHolderView must run before
 * commit, since it creates the protocol object the click handler uses.
 */
package com.ixvaria.charging.ui.location.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.adapter.FullyGridLayoutManager;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.ui.location.activity.IssueTypeActivity;
import com.ixvaria.charging.ui.location.protocol.HelpCenterProcotol;
import com.ixvaria.charging.utils.UserData;

public class HelpCenterHolder extends BaseTitleHolder {


    @Bind(R.id.recycle_feedback)
    RecyclerView mRecycler;
    @Bind(R.id.edt_feedback_body)
    EditText mEdtFeedbackBody;
    @Bind(R.id.tv_now_location)
    TextView mTvNowLocation;
    @Bind(R.id.tv_issue_type)
    TextView mTvIssueType;

    private HelpCenterProcotol mHelpCenterProcotol;
    private int maxSelectNum = 9;

    /**
     * Location string from the launching intent's STADIS extra; it is shown in mTvNowLocation and
     * sent with the feedback.
     */
    private String mStadis;

    public HelpCenterHolder(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_help_center);
    }

    @Override
    public void refreshHolderView(Object obj) {

        mHelpCenterProcotol = new HelpCenterProcotol();

        mStadis = mActivity.getIntent().getStringExtra("STADIS");
        mTvNowLocation.setText(mStadis);

        activityResult();


        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);


    }

    private void activityResult() {
        mActivity.setResultCallBack(HelpCenterHolder.class, new BaseActivity.ResultCallBack() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

                // Only codes other than RESULT_OK reach the switch, and the issue-type label
                // changes only for code 1234; any other code leaves it as it is.
                if (resultCode != Activity.RESULT_OK) {
                    switch (resultCode) {
                        // result code sent back by IssueTypeActivity with the chosen issue type
                        case 1234:

                            mTvIssueType.setText(data.getStringExtra("CDNM"));
                            break;
                    }
                }

            }
        });
    }


    @OnClick({R.id.rl_issue_type, R.id.tv_feedback_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_issue_type:
                Intent mIntent = new Intent(mActivity, IssueTypeActivity.class);
                mActivity.startActivityForResult(mIntent, 1234);
                break;
            case R.id.tv_feedback_commit:

                String question = mEdtFeedbackBody.getText().toString().trim();

                // The issue type is checked before the body, so a form with both empty shows only
                // the issue-type toast.
                if (mTvIssueType.getText().toString().isEmpty()) {
                    showToast("请选择问题类型");
                    return;
                }

                if (question.isEmpty()) {
                    showToast("说点什么吧...");

                    return;
                }

                // getParams builds the post body from the token, the label text as the issue type,
                // the location from the intent and the trimmed question.
                mHelpCenterProcotol.setPostParams(mHelpCenterProcotol.getParams(UserData.getToken(),
                        mTvIssueType.getText().toString(), mStadis, question));
                loadData(mHelpCenterProcotol, 2);
                // Success shows a toast and closes the activity; failure and progress are ignored,
                // so a failed post leaves the form open with its input.
                mHelpCenterProcotol.setCallBack(new BaseProtocol.UploadProgressCallBack() {
                    @Override
                    public void successCallBack(int fromId, String objStr) {
                        showToast("提交成功");
                        mActivity.finish();
                    }

                    @Override
                    public void failedCallBack(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void progressCallBack(int currentLength, long currentTotal, long totalLength) {

                    }
                });


                break;
        }
    }

    @OnClick(R.id.tv_feedback_commit)
    public void onViewClicked() {
    }
}
