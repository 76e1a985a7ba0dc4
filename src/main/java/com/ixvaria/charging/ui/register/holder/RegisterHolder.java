/*
 * Runs the sign-up screen: it checks the form, uploads the registration through RegisterProcotol,
 * then logs in with the same phone and password, binds the JPush registration ID using the
 * returned token, saves the profile to UserData and opens the home and info screens. Each step
 * starts the next from a callback, so the order is fixed: register, then LOGINPROTOCOL, then
 * BINDJPUSHIDPROTOCOL. mLoginBean is written in the login step and read in the bind step, and
 * mCarTypeEntity is written by the car type dialog and read on submit. refreshHolderView must run
 * before any click, because it creates the protocol objects that the click and result handlers
 * use.
 */
package com.ixvaria.charging.ui.register.holder;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.base.baseui.VerificationView;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.CarTypeSelectDialog;
import com.ixvaria.charging.ui.home.activity.NewHomeActivity;
import com.ixvaria.charging.ui.login.activity.LoginActivity;
import com.ixvaria.charging.ui.login.bean.LoginBean;
import com.ixvaria.charging.ui.login.protocol.LoginProtocol;
import com.ixvaria.charging.ui.me.bean.CarBean;
import com.ixvaria.charging.ui.me.protocol.CarProcotol;
import com.ixvaria.charging.ui.register.activity.InfoCompeletaActivity;
import com.ixvaria.charging.ui.register.activity.RegisterProtocolActivity;
import com.ixvaria.charging.ui.register.bean.RegisterBean;
import com.ixvaria.charging.ui.register.protocol.RegisterProcotol;
import com.ixvaria.charging.ui.welcom.protocol.BindJpushIDProtocol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UserData;
import com.tencent.bugly.crashreport.CrashReport;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

/**
 * The holder listens to text changes on the phone number field only; it attaches itself in
 * refreshHolderView.
 */
public class RegisterHolder extends BaseHolder implements TextWatcher{

    @Bind(R.id.edt_register_phone_num)
    EditText mEdtRegisterPhoneNum;
    @Bind(R.id.VerificationView)
    VerificationView mVerificationView;
    @Bind(R.id.edt_register_login_pwd)
    EditText mEdtRegisterLoginPwd;
    @Bind(R.id.edt_register_affirm_pwd)
    EditText mEdtRegisterAffirmPwd;
    @Bind(R.id.CircleImageView_register_photo)
    CircleImageView mCircleImageViewRegisterPhoto;
    @Bind(R.id.tv_car)
    TextView mTvCar;
    /**
     * Captured when the confirm button is clicked and read again in the upload callback to build
     * the login request.
     */
    private String mPhoneNum;
    private String mPassword;
    /**
     * An empty path means the registration is sent without an image file.
     */
    private String mCutPath = "";
    /**
     * Set by the car type dialog's onSelect; its car ID goes into the registration parameters.
     */
    private CarBean.ListBeanX.ListBean mCarTypeEntity;
    private RegisterProcotol mRegisterProcotol;
    private String mCode;
    public RegisterHolder(BaseActivity activity) {
        super(activity);
        // When the activity is destroyed, the countdown on the verification view is cancelled and
        // the reference is dropped, so the timer no longer touches the view.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                mVerificationView.counterCancle();
                mVerificationView = null;
            }
        });
    }

    @Override
    public View initHolderViewAndFindViews() {

        return initContentView(R.layout.activity_register);
    }

    @Override
    public void refreshHolderView(Object data) {
        // Fresh protocol objects are created on every refresh, so a later refresh replaces the
        // instances used by the click and result handlers.
        clearCatch();
        mRegisterProcotol = new RegisterProcotol();
        mLoginProtocol = new LoginProtocol();
        mBindJpushIDProtocol = new BindJpushIDProtocol();
        mVerificationView.setType(VerificationView.REGISTER);
        mEdtRegisterPhoneNum.addTextChangedListener(this);
        // The verification view asks this listener for the phone number when it sends a code; the
        // value is trimmed, so surrounding spaces are not sent.
        mVerificationView.setmVerificationListener(new VerificationView.VerificationListener() {
            @Override
            public String phoneNumber() {
                return mEdtRegisterPhoneNum.getText().toString().trim();
            }

            @Override
            public void onVerificationClick(int code, String message, ResultBean result) {
                super.onVerificationClick(code, message, result);
            }
        });
    }

    @OnClick({R.id.tv_procotol, R.id.tv_affirm_register, R.id.tv_register_to_login, R.id.tv_car, R.id.CircleImageView_register_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.CircleImageView_register_photo:
                break;
            case R.id.tv_car:
                // the car types are fetched, then picked in the car type dialog
                loadData(CARTYPE, new CarProcotol(), 1, false);
                break;
            case R.id.tv_procotol:
                startActivity(RegisterProtocolActivity.class);
                break;
            case R.id.tv_affirm_register:
                // The checks run in order: phone, code, password, password format, matching
                // confirmation, then car type. The first one that fails shows a toast and returns,
                // so no request is sent.
                mPhoneNum = mEdtRegisterPhoneNum.getText().toString().trim();
                mPassword = mEdtRegisterLoginPwd.getText().toString().trim();
                mCode = mVerificationView.getVerificationCode();
                if (mPhoneNum.isEmpty()) {
                    showToast("手机号不能为空");
                    return;
                }
                if(StringUtils.isEmpty(mCode)){
                    showToast("请输入验证码");
                    return;
                }

                if (mPassword.isEmpty() || mPassword  == "") {
                    showToast("密码不能为空");
                   return;
                }
                if (!StringUtils.PwdFormat(mPassword)) {
                    showToast("密码至少6位字母加数字");
                    return;
                }
                String AffirmPwd=  mEdtRegisterAffirmPwd.getText().toString().trim();
                if (!AffirmPwd.equals(mPassword)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // The label is checked instead of mCarTypeEntity; because onSelect writes an empty
                // label for a null car type, that case is rejected here.
                if (mTvCar.getText().toString().isEmpty()) {
                    showToast("请选择车辆型号");
                    return;
                }

                // The file goes under the key "imageFile"; if there is no path, the map stays
                // empty and only the form parameters are uploaded.
                HashMap<String, File> map = new HashMap<>();
                if (!mCutPath.isEmpty()) {
                    map.put("imageFile", new File(mCutPath));
                }
                // The car ID is turned into a string by concatenating it with an empty string, for
                // example 12 becomes "12".
                mRegisterProcotol.setFileParams(map, mRegisterProcotol.getParams(mPhoneNum,
                        mPassword,
                        mCode,
                        "" + mCarTypeEntity.getCarId()));
                // The upload reports through this callback, and the body is parsed as a
                // RegisterBean. The progress callback is left empty, so upload progress is not
                // shown.
                mRegisterProcotol.setCallBack(new BaseProtocol.UploadProgressCallBack() {
                    @Override
                    public void successCallBack(int requestCode, String result) {
                        RegisterBean registerBean = JSONUtils.getObjectByJson(result, RegisterBean.class);
                        // A successful sign-up does not save a session itself; it starts a login
                        // with the same phone and password.
                        if (registerBean.isSuccess()) {
                            //注册成功
                            //登录
                            mLoginProtocol.setPostParams(mLoginProtocol.getParams(mPhoneNum,mPassword));

                            // The login response comes back through onSuccess under LOGINPROTOCOL.
                            loadData(LOGINPROTOCOL, mLoginProtocol, POST);
                        } else {
                            showToast(registerBean.getExceptionDesc());
                        }
                    }

                    @Override
                    public void failedCallBack(int requestCode, String errMsg) {
                        showToast(errMsg);
                    }

                    @Override
                    public void progressCallBack(int requestCode, long current, long total) {

                    }
                });
                // The response is delivered to the UploadProgressCallBack set just above.
                loadData(mRegisterProcotol, 2);
                break;
            case R.id.tv_register_to_login:
                startActivity(LoginActivity.class);
                break;
        }
    }

    private LoginProtocol mLoginProtocol;
    @Override
    protected void onSuccess(int requestCode, ResultBean result) {
        super.onSuccess(requestCode, result);
        if (result.isSuccess()) {
            switch (requestCode){
                case LOGINPROTOCOL:
                    // The parsed login is kept in mLoginBean because the next step needs its token
                    // and profile fields after the JPush bind returns.
                    mLoginBean = JSONUtils.getObjectByJson(result.getData(), LoginBean.class);
                    mBindJpushIDProtocol.setPostParams(mBindJpushIDProtocol.getParams(JPushInterface.getRegistrationID(mActivity),mLoginBean.getToken()));
                    loadData(BINDJPUSHIDPROTOCOL,mBindJpushIDProtocol,1,false);
                    break;
                case BINDJPUSHIDPROTOCOL:
                    // The mobile number, prefixed as at start, is the Bugly crash-report user ID.
                    UserData.setToken(mLoginBean.getToken());
                    CrashReport.setUserId("P-" + mLoginBean.getMobile());
                    // The login response's profile fields are copied into UserData for the rest of
                    // the app to read.
                    UserData.setAvatarUrl(mLoginBean.getAvatarUrl());
                    UserData.setCarTypeDesc(mLoginBean.getCarTypeDesc());
                    UserData.setNickName(mLoginBean.getNickName());
                    UserData.setPhoneNum(mLoginBean.getMobile());
                    UserData.setCarPlatNoApproved(mLoginBean.getCarPlatNoApproved());
                    //写入缓存
                    UserData.setCacheAvatarUrl(mLoginBean.getMobile(),mLoginBean.getAvatarUrl());
                    showToast("注册成功");
                    Intent intent = new Intent(mActivity, NewHomeActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing home activity in the task has the
                    // activities above it closed. InfoCompeletaActivity is then started on top, so
                    // it appears first, with home beneath it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(intent);
                    startActivity(InfoCompeletaActivity.class);
                    break;
                case CARTYPE:
                    // onClick dismisses the dialog whether or not confirm is true; the selection
                    // is stored only through onSelect.
                    CarTypeSelectDialog dialog = new CarTypeSelectDialog(mActivity, R.style.myDateDialog, null, new CarTypeSelectDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSelect(CarBean.ListBeanX.ListBean carType) {
                            mCarTypeEntity = carType;
                            mTvCar.setText(carType == null ? "" : carType.getCartype());
                        }
                    });
                    // The raw data string from the car type response is passed to the dialog for
                    // its picker.
                    dialog.setPickerData(result.getData());
                    dialog.show();
                    break;
            }


        } else {
            showToast(result.getExceptionDesc());
        }


    }

    private BindJpushIDProtocol mBindJpushIDProtocol;
    private LoginBean mLoginBean;
    /**
     * These codes tag each request passed to loadData so that onSuccess can tell the responses
     * apart.
     */
    private final int LOGINPROTOCOL = 1;
    private final int BINDJPUSHIDPROTOCOL = 2;
    private final int REGISTER = 3;
    private final int CARTYPE = 4;
    private void clearCatch() {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Once the trimmed phone number is empty (for example, "  " gives length 0), both password
        // fields and the verification code are cleared, so wiping the phone number resets the
        // inputs that depend on it.
        int length = charSequence.toString().trim().length();
        if (length <= 0) {
            mEdtRegisterLoginPwd.setText("");
            mEdtRegisterAffirmPwd.setText("");
            mVerificationView.cleanVerificationCode();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


}
