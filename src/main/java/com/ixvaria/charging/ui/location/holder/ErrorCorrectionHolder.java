/*
 * Runs a correction form for a station's parking fee. refreshHolderView copies the STADIS, CONTENT
 * and STANAME extras from the activity's intent, shows the first two, and creates the protocol, so
 * it must run before any click. onViewClicked checks the suggested fee and sends it with the token
 * and the STADIS and STANAME values. onSuccess then either thanks the user and closes the
 * activity, or shows the server's error text.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.location.protocol.ErrorCorrectionProcotol;
import com.ixvaria.charging.utils.UserData;

/**
 * 纠错holder
 */

public class ErrorCorrectionHolder extends BaseTitleHolder {

    @Bind(R.id.tv_issue_type)
    TextView mTvIssueType;
    @Bind(R.id.tv_now_location)
    TextView mTvNowLocation;
    @Bind(R.id.tv_lod_stop_car)
    TextView mTvLodStopCar;
    @Bind(R.id.edt_suggest_stop_car)
    EditText mEdtSuggestStopCar;


    private ErrorCorrectionProcotol mErrorCorrectionProcotol;
    private String mStadis;
    private String mContent;
    private String mStaname;

    public ErrorCorrectionHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_error_correction);
    }

    @Override
    public void refreshHolderView(Object data) {
        mStadis = mActivity.getIntent().getStringExtra("STADIS");
        mContent = mActivity.getIntent().getStringExtra("CONTENT");
        mStaname = mActivity.getIntent().getStringExtra("STANAME");
        mTvNowLocation.setText(mStadis);
        mTvLodStopCar.setText(mContent);
        mErrorCorrectionProcotol = new ErrorCorrectionProcotol();
    }

    @OnClick(R.id.tv_error_correction_commit)
    public void onViewClicked() {
        // The text is trimmed, so input of only spaces counts as empty and shows the prompt
        // without sending anything.
        String editStr = mEdtSuggestStopCar.getText().toString().trim();
        if (editStr.isEmpty()) {
            showToast("请输入最新的停车费用");
            return;
        }
        mErrorCorrectionProcotol.setPostParams(mErrorCorrectionProcotol.getParams(UserData.getToken(),
                mStadis, editStr, mStaname));
        loadData(mErrorCorrectionProcotol, 1);
    }

    /**
     * Every reply is handled the same way, since this holder issues only one kind of request.
     */
    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        super.onSuccess(requestCode, bean);
        if (bean.isSuccess()) {
            showToast("提交成功,感谢您的宝贵意见!");
            mActivity.finish();
        } else {
            showToast(bean.getExceptionDesc());
        }
    }
}
