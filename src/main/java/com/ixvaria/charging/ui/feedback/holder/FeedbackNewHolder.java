/*
 * Drives the new-feedback form. It reads the chosen question type and station name from the
 * launching intent, shows or hides the station and pile inputs for that type, validates the inputs
 * and posts them through FeedbackNewProtocol. refreshHolderView must run before any submit,
 * because it creates the protocol and sets up the listeners that onViewClicked and onTouch rely
 * on. selectItem is shared state: the submit reads its code, and setStationLayoutVisibility can
 * replace it so that the layout, hint and sent code follow a newly picked type. The question-type
 * picker is opened from here, and the title's right button opens the history list.
 */
package com.ixvaria.charging.ui.feedback.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.adapter.FullyGridLayoutManager;
import com.ixvaria.charging.base.ActivityCollector;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseNewProtocol;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.feedback.activity.GetQuestionDetailActivity;
import com.ixvaria.charging.ui.feedback.activity.MyFeedbackActivity;
import com.ixvaria.charging.ui.feedback.bean.QuestionTpyeBean;
import com.ixvaria.charging.ui.feedback.protocol.FeedbackNewProtocol;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;

public class FeedbackNewHolder extends BaseTitleHolder implements View.OnTouchListener, View.OnClickListener {
    @Bind(R.id.recycle_feedback)
    RecyclerView mRecycler;
    @Bind(R.id.edt_feedback_body)
    EditText mEdtFeedbackBody;
    @Bind(R.id.edt_feedback_phone_num)
    EditText mEdtFeedbackPhoneNum;
    @Bind(R.id.tv_text_count)
    TextView mTextCount;
    @Bind(R.id.ed_station_name)
    EditText mStationName;
    @Bind(R.id.ed_pile_id)
    EditText mPileId;
    @Bind(R.id.question_name)
    TextView mQuesName;
    @Bind(R.id.tv_feedback_commit)
    TextView mCommit;
    @Bind(R.id.station_info)
    LinearLayout station_info;
    private FeedbackNewProtocol mFeedbackProtocol;

    /**
     * Java runs the field initializers below after super(activity) returns and before this check,
     * so mStaName already holds the intent's STANAME extra here. If that extra is null or empty,
     * the application's current station name is used instead.
     */
    public FeedbackNewHolder(BaseActivity activity) {
        super(activity);
        if (TextUtils.isEmpty(mStaName)) {
            mStaName = MyApplication.getCurrentStationName();
        }
    }

    private boolean needStationEditLayout = true;
    private int maxSelectNum = 3;
    /**
     * refreshHolderView dereferences this without a null check, so the launching intent is
     * expected to carry a select_info extra.
     */
    private QuestionTpyeBean.List selectItem = (QuestionTpyeBean.List) getIntent().getSerializableExtra("select_info");
    private String mStaName = mActivity.getIntent().getStringExtra("STANAME");

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_feedback_new);
    }

    @Override
    public void refreshHolderView(Object data) {
        mTitleHolder.setRightOnClickListener(this);
        mFeedbackProtocol = new FeedbackNewProtocol();
        // Only codes 11 and 14 need the station name and pile id. Any other code, including an
        // unknown one, hides that block.
        if ("11".equals(selectItem.getCd()) || "14".equals(selectItem.getCd())) {
            needStationEditLayout = true;
        } else {
            needStationEditLayout = false;
        }
        mQuesName.setText(selectItem.getCdNm());
        setFeedbackBodyHint(selectItem.getCd());
        if (needStationEditLayout) {
            station_info.setVisibility(View.VISIBLE);
        } else {
            station_info.setVisibility(View.GONE);
        }
        mEdtFeedbackBody.setOnTouchListener(this);
        mEdtFeedbackBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // onTextChanged shows only the number of characters just inserted, and
            // afterTextChanged then overwrites it with the full length. Pasting 5 characters into
            // 20 shows 5/255 and then 25/255.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTextCount.setText(count + "/255");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTextCount.setText(editable.length() + "/255");
            }
        });
        mEdtFeedbackPhoneNum.setText(UserData.getPhoneNum());
        mStationName.setText(mStaName);
        // Registers an empty result callback on the activity, keyed by FeedbackHolder.class.
        activityResult();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        // Finishes the FeedBackMainActivity instance found in ActivityCollector, with no exit
        // animation. An exception here is printed and otherwise ignored, so the form still shows.
        try {
            fatherActivity = ActivityCollector.getActivity(FeedBackMainActivity.class);
            if (fatherActivity != null) {
                fatherActivity.finish();
                fatherActivity.overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the body hint by question code with an equals chain. Codes 11 and 14 share one hint,
     * and any unlisted code, including null, gets the generic hint.
     */
    private void setFeedbackBodyHint(String cd) {
        if ("11".equals(cd) || "14".equals(cd)) {
            mEdtFeedbackBody.setHint("请详细描述问题发生过程，以便我们更好的提供帮助。如：当时的操作步骤，软件的提示，充电桩亮灯情况，现场手机信号强度等（10-255字）");
        } else if ("12".equals(cd)) {
            mEdtFeedbackBody.setHint("请详细描述问题，充电卡请提供卡号以便查询核对");
        } else if ("13".equals(cd)) {
            mEdtFeedbackBody.setHint("请填写10个字以上的问题描述以便我们提供更好的帮助");
        } else if ("15".equals(cd)) {
            mEdtFeedbackBody.setHint("请详细描述问题并提供订单号或充电记录截图以便查询核对");
        } else if ("16".equals(cd)) {
            mEdtFeedbackBody.setHint("请填写您的意见、建议");
        } else if ("17".equals(cd)) {
            mEdtFeedbackBody.setHint("请提供开票金额、发票抬头、纳税人识别号、收件地址、联系电话等必要信息");
        } else {
            mEdtFeedbackBody.setHint("请填写10个字以上详细内容");
        }
    }

    private void activityResult() {
        mActivity.setResultCallBack(FeedbackHolder.class, new BaseActivity.ResultCallBack() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. For codes 11 and 14,
     * the station name needs at least 2 characters and the pile id at least 1; then the trimmed
     * description needs at least 10. The station and pile checks measure the untrimmed field text,
     * while the values sent are trimmed.
     */
    @OnClick(R.id.tv_feedback_commit)
    public void onViewClicked() {
        String content = mEdtFeedbackBody.getText().toString().trim();
        String phone = mEdtFeedbackPhoneNum.getText().toString().trim();
        String stationName = mStationName.getText().toString().trim();
        String pileId = mPileId.getText().toString().trim();
        if ("11".equals(selectItem.getCd()) || "14".equals(selectItem.getCd())) {
            if (mStationName.length() < 2) {
                if (mStationName.length() == 0) {
                    showToast("请输入站点名称");
                } else {
                    showToast("请输入正确的站点名称");
                }
                return;
            }
            if (mPileId.length() == 0) {
                showToast("请输入桩号");
                return;
            }
        }
        if (content.length() < 10) {
            if (content.length() == 0) {
                showToast("请输入问题描述");
            } else {
                showToast("请输入10字以上描述问题");
            }
            return;
        }
        // Commit stays disabled while the request runs. Only failedCallBack re-enables it; on
        // success the screen opens MyFeedbackActivity and finishes instead.
        mCommit.setEnabled(false);
        mFeedbackProtocol.setCallBack(new BaseNewProtocol.UploadProgressCallBack() {
            @Override
            public void progressCallBack(int requestCode, long currentLength, long fileSize) {
            }

            @Override
            public void successCallBack(int requestCode, String message) {
                showToast("提交成功");
                startActivity(MyFeedbackActivity.class);
                mActivity.finish();
            }

            @Override
            public void failedCallBack(int requestCode, String message) {
                mCommit.setEnabled(true);
            }
        });
        // The request carries the trimmed inputs and the code of the currently selected item,
        // which setStationLayoutVisibility may have changed since refresh.
        mFeedbackProtocol.setPostParams(mFeedbackProtocol.getParams(content, phone, stationName, pileId, selectItem.getCd()));
        loadData(mFeedbackProtocol, 2);
    }

    /**
     * Set by refreshHolderView to the FeedBackMainActivity it finishes, or to null when none is
     * found.
     */
    public Activity fatherActivity;

    /**
     * Passing needNewActivity as false tells the picker to post the chosen item on EventBus and
     * close, rather than start another feedback screen. The start goes through the application
     * context, which needs FLAG_ACTIVITY_NEW_TASK.
     */
    @OnClick(R.id.select_ques)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.select_ques) {
            Intent intent = new Intent(mActivity, GetQuestionDetailActivity.class);
            intent.putExtra("needNewActivity", false);
            //前往问题列表界面
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIUtils.getContext().startActivity(intent);
        }
    }

    /**
     * Registered on the title's right button in refreshHolderView.
     */
    @Override
    public void onClick(View v) {
        // 跳转到历史问题列表
        startActivity(MyFeedbackActivity.class);
    }

    /**
     * Replaces the selected type and redoes the name, hint and station-block toggle that
     * refreshHolderView does, using the same 11/14 rule. It needs the views already bound.
     */
    public void setStationLayoutVisibility(QuestionTpyeBean.List selectItem) {
        this.selectItem = selectItem;
        mQuesName.setText(selectItem.getCdNm());
        if ("11".equals(this.selectItem.getCd()) || "14".equals(this.selectItem.getCd())) {
            needStationEditLayout = true;
        } else {
            needStationEditLayout = false;
        }
        setFeedbackBodyHint(selectItem.getCd());
        if (needStationEditLayout) {
            station_info.setVisibility(View.VISIBLE);
        } else {
            station_info.setVisibility(View.GONE);
        }
    }

    // 解决ScrollView中EditView内容冲突
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the body can scroll, the parent is told not to intercept, so drags scroll the text
        // instead of the page; the parent is released again on ACTION_UP. Returning false lets the
        // EditText still handle the event.
        if (v.getId() == R.id.edt_feedback_body) {
            if (canVerticalScroll(mEdtFeedbackBody)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //可滚动范围：内容高度减去可见区域高度
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Example: a layout height of 600 and a view height of 400 with 20 padding top and bottom
        // give a visible 360 and a range of 240, so scrollY 0 returns true. Text shorter than the
        // view gives a negative range, and scrollY 0 then fails both tests and returns false.
        if (scrollRange != 0) {
            if (scrollY > 0 || scrollY < scrollRange - 1) {
                return true;
            }
        }
        return false;
    }
}
