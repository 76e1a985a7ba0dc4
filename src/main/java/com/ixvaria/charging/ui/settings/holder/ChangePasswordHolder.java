/*
 * Handles resetting the login password with an SMS verification code. refreshHolderView pre-fills
 * the stored phone number and configures the verification widget. onViewClicked checks the phone,
 * code and both password fields, then posts them through ForgetPwdProtocol. onSuccess reacts to
 * the server reply by logging the user out and opening the login screen. Emptying the phone field
 * through the TextWatcher wipes the password fields and the code, and the activity's destroy
 * callback cancels the widget's countdown.
 */
package com.ixvaria.charging.ui.settings.holder;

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
import com.ixvaria.charging.utils.UserData;

/**
 * 修改 忘记 登录密码
 */
public class ChangePasswordHolder extends BaseTitleHolder implements TextWatcher {

    @Bind(R.id.edt_change_phone_num)
    EditText mEdtChangePhoneNum;
    @Bind(R.id.vv_change)
    VerificationView mVvChange;
    @Bind(R.id.edt_change_pwd)
    EditText mEdtChangePwd;
    @Bind(R.id.edt_change_affirm_pwd)
    EditText mEdtChangeAffirmPwd;
    /**
     * Read from the widget at commit time and used only inside onViewClicked.
     */
    private String mCode;
    private ForgetPwdProtocol mForgetPwdProtocol;

    public ChangePasswordHolder(BaseActivity activity) {
        super(activity);
        // Registered in the constructor, so the countdown is cancelled when the hosting activity
        // is destroyed. mVvChange is nulled afterwards, and nothing may touch it after that point.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                mVvChange.counterCancle();
                mVvChange = null;
            }
        });
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_change_password);
    }

    @Override
    public void refreshHolderView(Object object) {
        mEdtChangePhoneNum.setText(UserData.getPhoneNum());
        // Moves the cursor to the end of the pre-filled number; for an 11-digit number the
        // selection index is 11.
        mEdtChangePhoneNum.setSelection(UserData.getPhoneNum().length());
        // The protocol is created here, so onViewClicked depends on refreshHolderView having run
        // first.
        mForgetPwdProtocol = new ForgetPwdProtocol();
        mVvChange.setType(VerificationView.FINDPASSWORD);
        mVvChange.setmVerificationListener(new VerificationView.VerificationListener() {
            @Override
            public String phoneNumber() {
                return mEdtChangePhoneNum.getText().toString().trim();
            }

            @Override
            public void onVerificationClick(int type, String code, ResultBean resultBean) {
                super.onVerificationClick(type, code, resultBean);
            }
        });
        // The listener is added after setText, so the initial fill does not trigger the clearing
        // in onTextChanged.
        mEdtChangePhoneNum.addTextChangedListener(this);
    }
    @OnClick(R.id.tv_change_affirm_commit)
    public void onViewClicked() {
        String pwd = mEdtChangePwd.getText().toString().trim();
        String apwd = mEdtChangeAffirmPwd.getText().toString().trim();
        String phoneNum = mEdtChangePhoneNum.getText().toString().trim();
        mCode = mVvChange.getVerificationCode();
        // The checks run in order: phone, code, password, format, then match. The first failure
        // shows a toast and returns, so no request is sent.
        if (phoneNum.isEmpty()) {
            showToast("手机号不能为空");
            return;
        }
        if (StringUtils.isEmpty(mCode)) {
            showToast("请输入验证码");
            return;
        }
        if (pwd.isEmpty() || pwd == "") {
            showToast("密码不能为空");
        } else {
            // StringUtils.PwdFormat decides what counts as valid; the toast on failure tells the
            // user at least 6 characters mixing digits and letters.
            if (StringUtils.PwdFormat(pwd)) {
                if (pwd.equals(apwd)) {
                    // Request code 1 tags the call, but onSuccess here ignores the code and checks
                    // only the result flag.
                    mForgetPwdProtocol.setPostParams(mForgetPwdProtocol.getParams(phoneNum, pwd, mCode));
                    loadData(mForgetPwdProtocol, 1);
                } else {
                    showToast("两次输入的密码不一致");
                }
            }else{
                showToast("密码至少6位数字加字母");
            }
        }
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean resultBean) {
        super.onSuccess(requestCode, resultBean);
        // On success it shows the server's message, starts the login screen, clears the stored
        // user data and finishes this activity, so the user must sign in again with the new
        // password.
        if (resultBean.isSuccess()) {
            showToast(resultBean.getExceptionDesc());
            startActivity(LoginNewActivity.class);
            UserData.logout();
            mActivity.finish();
        } else {
            showToast(resultBean.getExceptionDesc());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs when the phone field becomes empty or only whitespace, for example after deleting
        // the last digit. It clears the passwords and the code tied to the old number.
        if (s.toString().trim().length()<=0){
            mEdtChangePwd.setText("");
            mEdtChangeAffirmPwd.setText("");
            mVvChange.cleanVerificationCode();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
