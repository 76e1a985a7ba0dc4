/*
 * Drives the forgotten-password screen. refreshHolderView creates the request protocol and wires
 * up the verification widget and the phone field. onViewClicked checks the phone, the code and the
 * new password before posting them, and onSuccess opens the login screen when the server reports
 * success. The verification widget gets the phone number through its listener, and emptying the
 * phone field also clears the password and the code.
 */
package com.ixvaria.charging.ui.register.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.base.baseui.VerificationView;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.register.protocol.ForgetPwdProtocol;
import com.ixvaria.charging.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class ForgetPwdHolder extends BaseTitleHolder implements TextWatcher {
    @Bind(R.id.edt_forget_phone_num)
    EditText mEdtForgetPhoneNum;
    @Bind(R.id.vf_forget)
    VerificationView mVfForget;
    @Bind(R.id.edt_forget_login_pwd)
    EditText mEdtForgetLoginPwd;
    /**
     * Holds the code read from the verification widget, read again on each submit tap.
     */
    private String mCode;
    private ForgetPwdProtocol mForgetPwdProtocol;

    public ForgetPwdHolder(BaseActivity activity) {
        super(activity);
        // Registered in the constructor so the widget's countdown is cancelled when the activity
        // is destroyed; the field is then set to null.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                mVfForget.counterCancle();
                mVfForget = null;
            }
        });
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_forget_pwd);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The protocol is created here rather than in the constructor, so a submit tap works only
        // after refreshHolderView has run.
        mForgetPwdProtocol = new ForgetPwdProtocol();
        mVfForget.setType(VerificationView.FINDPASSWORD);
        mVfForget.setmVerificationListener(new VerificationView.VerificationListener() {
            @Override
            public String phoneNumber() {
                // Hands over the trimmed phone text each time the widget asks, so the widget gets
                // the current input rather than a copy taken at setup.
                return mEdtForgetPhoneNum.getText().toString().trim();
            }

            @Override
            public void onVerificationClick(int responseCode, String complexResponse, ResultBean bean) {
                super.onVerificationClick(responseCode, complexResponse, bean);
            }
        });
        mEdtForgetPhoneNum.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit; once the trimmed phone text is empty, for example after the last
        // digit is deleted or only spaces are left, the password field and the entered code are
        // reset.
        if (s.toString().trim().length() <= 0) {
            mEdtForgetLoginPwd.setText("");
            mVfForget.cleanVerificationCode();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.tv_forget_register, R.id.vf_forget})
    public void onViewClicked(View view) {
        String pwd;
        String phone;
        switch (view.getId()) {
            case R.id.tv_forget_register:
                // The analytics event is reported before validation, so rejected taps are counted
                // too.
                MobclickAgent.onEvent(mActivity, "55");
                pwd = mEdtForgetLoginPwd.getText().toString().trim();
                phone = mEdtForgetPhoneNum.getText().toString().trim();
                mCode = mVfForget.getVerificationCode();
                // The checks run in the order phone, code, password present, password format; the
                // first failure shows its message and returns before any request is built.
                if (phone.isEmpty()) {
                    showToast("手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty(mCode)) {
                    showToast("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                    return;
                }
                if(!StringUtils.PwdFormat(pwd)){
                    showToast("密码至少6位数字加字母");
                    return;
                }
                // Reached only when all four checks pass; the params are put on the protocol
                // before it is handed to loadData.
                mForgetPwdProtocol.setPostParams(mForgetPwdProtocol.getParams(phone, pwd, mCode));
                loadData(mForgetPwdProtocol, 1);
                break;
            case R.id.vf_forget:
                MobclickAgent.onEvent(mActivity, "54");
                break;
        }
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        super.onSuccess(requestCode, bean);
        // The server's description text is shown in both cases; only on success does the screen
        // open login and finish this activity.
        if (bean.isSuccess()) {
            showToast(bean.getExceptionDesc());
            startActivity(LoginNewActivity.class);
            mActivity.finish();
        } else {
            showToast(bean.getExceptionDesc());
        }
    }
}
