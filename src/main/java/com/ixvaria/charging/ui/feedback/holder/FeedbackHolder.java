/*
 * Feedback form backed by activity_feedback, with a body text box, a contact phone box prefilled
 * from UserData and a four-column grid list. refreshHolderView must run before a submit tap,
 * because it creates the FeedbackProcotol that onViewClicked uses. On submit the text is checked
 * and posted with the user's token. A success response closes the activity.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.adapter.FullyGridLayoutManager;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.ui.feedback.protocol.FeedbackProcotol;
import com.ixvaria.charging.utils.UserData;

public class FeedbackHolder extends BaseTitleHolder {


    @Bind(R.id.recycle_feedback)
    RecyclerView mRecycler;
    @Bind(R.id.edt_feedback_body)
    EditText mEdtFeedbackBody;
    @Bind(R.id.edt_feedback_phone_num)
    EditText mEdtFeedbackPhoneNum;

    private int maxSelectNum = 9;

    private FeedbackProcotol mFeedbackProcotol;

    public FeedbackHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_feedback);
    }

    @Override
    public void refreshHolderView(Object object) {
        mFeedbackProcotol = new FeedbackProcotol();
        // The prefill lets a logged-in user submit without retyping the number; the checks in
        // onViewClicked still apply to it.
        mEdtFeedbackPhoneNum.setText(UserData.getPhoneNum());
        activityResult();
        // The grid uses four columns laid out vertically and not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
    }

    private void activityResult() {
        // Registers a result callback on the host activity, keyed by this class.
        mActivity.setResultCallBack(FeedbackHolder.class, new BaseActivity.ResultCallBack() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }
        });
    }


    @OnClick(R.id.tv_feedback_commit)
    public void onViewClicked() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String body = mEdtFeedbackBody.getText().toString().trim();
        String phoneNum = mEdtFeedbackPhoneNum.getText().toString().trim();
        if (body.isEmpty()) {
            showToast("说点什么吧...");
            return;
        }
        if (phoneNum.isEmpty()) {
            showToast("请填写手机号码");
            return;
        }

        // Only a minimum length is checked. "1380013800" has 10 characters and is rejected, while
        // any input of 11 or more characters passes with no digit check.
        if (phoneNum.toString().length() < 11) {
            showToast("请填写手机正确的手机号码");
            return;
        }

        // Parameters are built from the phone, the stored token and the body and set on the
        // protocol, which is then passed to loadData with the argument 2.
        mFeedbackProcotol.setPostParams(mFeedbackProcotol.getParams(phoneNum, UserData.getToken(), body));
        loadData(mFeedbackProcotol, 2);
        mFeedbackProcotol.setCallBack(new BaseProtocol.UploadProgressCallBack() {

            @Override
            public void progressCallBack(int code, long bytesWritten, long totalSize) {

            }

            // On success a toast is shown and the hosting activity is finished, closing the form.
            // The progress and failure callbacks do nothing, so a failed submit leaves the form
            // open with its text.
            @Override
            public void successCallBack(int code, String content) {
                showToast("提交成功");
                mActivity.finish();
            }

            @Override
            public void failedCallBack(int code, String OutPutMessage) {

            }
        });


    }
}
