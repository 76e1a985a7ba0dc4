/*
 * Runs the sign-up screen: it validates the phone, code and password, then sends a multipart
 * register request. On success it chains further requests through loadData and onSuccess, using
 * integer tags to tell the steps apart. The register response's token is stored in UserData and
 * used to fetch user info. That token is copied onto the parsed LoginBean, which then binds the
 * push registration ID. The last step saves the profile and opens the home and info-completion
 * screens. Clearing the phone field also resets the password and code through the TextWatcher
 * callbacks.
 */
package com.ixvaria.charging.ui.register.holder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseNewProtocol;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.base.baseui.VerificationView;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.home.activity.NewHomeActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.login.bean.LoginBean;
import com.ixvaria.charging.ui.login.protocol.GetUserInfoProtocol;
import com.ixvaria.charging.ui.login.protocol.LoginProtocol;
import com.ixvaria.charging.ui.me.bean.CarBean;
import com.ixvaria.charging.ui.register.activity.InfoCompeletaActivity;
import com.ixvaria.charging.ui.register.activity.RegisterProtocolActivity;
import com.ixvaria.charging.ui.register.protocol.RegisterNewProcotol;
import com.ixvaria.charging.ui.welcom.protocol.BindJpushIDProtocol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UserData;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

public class RegisterNewHolder extends BaseTitleHolder implements TextWatcher {
    @Bind(R.id.edt_register_phone_num)
    EditText mEdtRegisterPhoneNum;
    @Bind(R.id.VerificationView)
    VerificationView mVerificationView;
    @Bind(R.id.edt_register_login_pwd)
    EditText mEdtRegisterLoginPwd;
    @Bind(R.id.CircleImageView_register_photo)
    CircleImageView mCircleImageViewRegisterPhoto;
    /**
     * These are snapshots of the inputs, taken only when the confirm button is pressed, not on
     * each keystroke.
     */
    private String mPhoneNum;
    private String mCode;
    private String mPassword;
    private GetUserInfoProtocol mGetUserInfoProtocol;
    private LoginProtocol mLoginProtocol;
    private RegisterNewProcotol mRegisterNewProcotol;
    private BindJpushIDProtocol mBindJpushIDProtocol;
    /**
     * These tags are passed to loadData and come back as mTag in onSuccess, where they select the
     * next step of the chain.
     */
    private final int LOGINPROTOCOL = 1, BINDJPUSHIDPROTOCOL = 2, GETUSERINFO = 3,REGISTER=3;
    /**
     * This is the token returned by the register call. It is kept so it can be copied onto the
     * LoginBean parsed later.
     */
    private String mToken = "";
    private LoginBean mLoginBean;
  private CarBean.ListBeanX.ListBean mCarTypeEntity;
    /**
     * This is the path of an avatar image to upload. When it is empty, the request carries no
     * imageFile part.
     */
    private String mCutPath = "";

    public RegisterNewHolder(BaseActivity activity) {
        super(activity);
        // When the hosting activity is destroyed, this cancels the verification view's countdown
        // and drops the reference.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                mVerificationView.counterCancle();
                mVerificationView = null;
            }
        });
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_register_new);
    }

    @Override
    public void refreshHolderView(Object data) {
        // Each refresh builds fresh protocol objects. The register callback is attached later, on
        // each confirm click.
        mGetUserInfoProtocol = new GetUserInfoProtocol();
        mRegisterNewProcotol = new RegisterNewProcotol();
        mLoginProtocol = new LoginProtocol();
        mBindJpushIDProtocol = new BindJpushIDProtocol();
        clearCatch();
        mVerificationView.setType(VerificationView.REGISTER);
        mVerificationView.setNeedCheckRegist(true);
        // Watching the phone field lets onTextChanged reset the password and code when the number
        // is cleared.
        mEdtRegisterPhoneNum.addTextChangedListener(this);
        mVerificationView.setmVerificationListener(new VerificationView.VerificationListener() {
            @Override
            public String phoneNumber() {
                // The number is read at request time, so the verification view always gets the
                // field's current text, trimmed.
                return mEdtRegisterPhoneNum.getText().toString().trim();
            }

            @Override
            public void onVerificationClick(int mTimeType, String result, ResultBean mCodeInfo) {
                super.onVerificationClick(mTimeType, result, mCodeInfo);
            }
        });
    }


    private void clearCatch() {

    }

    @OnClick({R.id.tv_procotol,R.id.tv_affirm_register, R.id.tv_register_to_login, R.id.VerificationView, R.id.CircleImageView_register_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_procotol:
                startActivity(RegisterProtocolActivity.class);
                break;
            case R.id.VerificationView:
                // This branch only records an analytics event.
                MobclickAgent.onEvent(mActivity, "58");

                break;
            case R.id.tv_affirm_register:
                MobclickAgent.onEvent(mActivity, "59");
                // Inputs are trimmed and checked in the order phone, code, password. The first
                // failing check shows its toast and returns without sending a request.
                mPhoneNum = mEdtRegisterPhoneNum.getText().toString().trim();
                mPassword = mEdtRegisterLoginPwd.getText().toString().trim();
                mCode = mVerificationView.getVerificationCode();
                if (mPhoneNum.isEmpty()) {
                    showToast("手机号不能为空");
                    return;
                }
              if (StringUtils.isEmpty(mCode)) {
                showToast("请输入验证码");
                return;
              }
              if (mPassword.isEmpty() || mPassword == "") {
                        showToast("密码不能为空");
                        return;
                    } else {

                        // StringUtils.PwdFormat decides whether the password passes. The toast
                        // describes the rule as at least six characters mixing letters and digits.
                        if (!StringUtils.PwdFormat(mPassword)) {
                            showToast("密码至少6位字母加数字");
                            return;
                        } else {
                            // Phone, password and code go in as parameters, plus an optional
                            // imageFile part when mCutPath is non-empty.
                            HashMap<String, File> mFileHashMap = new HashMap<>();
                            if (!mCutPath.isEmpty()) {
                                mFileHashMap.put("imageFile", new File(mCutPath));
                            }
                            mRegisterNewProcotol.setFileParams(mFileHashMap, mRegisterNewProcotol.getParams(mPhoneNum, mPassword,mCode));
                            mRegisterNewProcotol.setCallBack(new BaseNewProtocol.UploadProgressCallBack() {
                                @Override
                                public void progressCallBack(int tag, long bytesWritten, long totalSize) {

                                }


                                @Override
                                public void successCallBack(int tag, String jsonString) {
                                    try {
                                        // On success, the response's data field is the new token.
                                        // It is stored in UserData before the user-info request,
                                        // which uses tag LOGINPROTOCOL so onSuccess continues the
                                        // chain.
                                        ResultBean mResultBean = JSONUtils.getObjectByJson(jsonString, ResultBean.class);
                                        if (mResultBean.isSuccess()) {
                                            mToken = mResultBean.getData();
                                            UserData.setToken(mToken);
                                            loadData(LOGINPROTOCOL, mGetUserInfoProtocol, LOGINPROTOCOL);
                                        } else {
                                            showToast(mResultBean.getExceptionDesc());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast("未知错误无法注册");
                                    }
                                }

                                @Override
                                public void failedCallBack(int tag, String jsonString) {

                                }
                            });

                            // This sends the register upload. Its result arrives through the
                            // UploadProgressCallBack set above.
                            loadData(mRegisterNewProcotol, 2);
                        }
                    }
                break;
            case R.id.tv_register_to_login:
                startActivity(LoginNewActivity.class);
                break;

        }
    }


    @Override
    protected void onError(int mTag, Exception e) {
        super.onError(mTag, e);
        // After the base handling, an error at any step is only logged with its tag, and no
        // further request is sent.
        LogUtils.e("Robin 请求错误了噢 tag ：" + mTag + ", " + e.getMessage());
    }

    @Override
    protected void onSuccess(int mTag, ResultBean data) {
        super.onSuccess(mTag, data);
        // A response whose isSuccess is false at any step shows its exceptionDesc and stops the
        // chain.
        if (data.isSuccess()) {
            switch (mTag) {
                case LOGINPROTOCOL:
                    // The user-info body is parsed into a LoginBean. The token from registration
                    // is set on it before that token and the device's push registration ID are
                    // sent to the bind request.
                    mLoginBean = JSONUtils.getObjectByJson(data.getData(), LoginBean.class);
                    mLoginBean.setToken(mToken);
                    mBindJpushIDProtocol.setPostParams(mBindJpushIDProtocol.getParams(JPushInterface.getRegistrationID(mActivity), mLoginBean.getToken()));
                    loadData(BINDJPUSHIDPROTOCOL, mBindJpushIDProtocol, 1, false);
                    break;
                case BINDJPUSHIDPROTOCOL:
                    // This runs after the push ID is bound. The profile is saved to UserData, and
                    // crash reports are tagged with the phone number prefixed by "P-".
                    UserData.setToken(mLoginBean.getToken());
                    CrashReport.setUserId("P-" + mLoginBean.getMobile());
                    UserData.setAvatarUrl(mLoginBean.getAvatarUrl());
                    UserData.setCarTypeDesc(mLoginBean.getCarTypeDesc());
                    UserData.setNickName(mLoginBean.getNickName());
                    UserData.setPhoneNum(mLoginBean.getMobile());
                    UserData.setCarPlatNoApproved(mLoginBean.getCarPlatNoApproved());
                    // 以手机号为key缓存头像地址
                    UserData.setCacheAvatarUrl(mLoginBean.getMobile(), mLoginBean.getAvatarUrl());
                    showToast("注册成功");
                    Intent intent = new Intent(mActivity, NewHomeActivity.class);
                    // CLEAR_TOP removes any activities above an existing home activity. The
                    // info-completion screen is then opened on top, so the user sees it first.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(intent);
                    startActivity(InfoCompeletaActivity.class);
                    break;
            }
        } else {
            showToast(data.getExceptionDesc());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only an empty or all-space phone field triggers the reset, for example after deleting
        // the last digit. Edits that leave any visible character do nothing.
        if (charSequence.toString().trim().length() <= 0) {
            mEdtRegisterLoginPwd.setText("");
            mVerificationView.cleanVerificationCode();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
