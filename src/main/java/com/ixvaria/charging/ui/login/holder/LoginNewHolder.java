/*
 * Runs the login screen and chains its network calls. A watcher on the phone field shows a cached
 * avatar once the number reaches 11 characters. A tap on login checks the input, disables the
 * button and sends the login request; every result comes back through onSuccess, keyed by the type
 * constants. On success the token is stored and the profile is requested; the profile is saved to
 * UserData, and then an extra-info update and a push-id bind are sent, with the bind result
 * opening the home screen. refreshHolderView must run before any click, because it creates the
 * protocol objects that the login path uses.
 */
package com.ixvaria.charging.ui.login.holder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.MessageDialogEvent;
import com.ixvaria.charging.ui.home.activity.NewHomeActivity;
import com.ixvaria.charging.ui.home.protocol.UpdateExtendsInfoProtocol;
import com.ixvaria.charging.ui.login.bean.LoginBean;
import com.ixvaria.charging.ui.login.protocol.GetUserInfoProtocol;
import com.ixvaria.charging.ui.login.protocol.LoginNewProtocol;
import com.ixvaria.charging.ui.register.activity.ForgetPwdActivity;
import com.ixvaria.charging.ui.register.activity.RegisterNewActivity;
import com.ixvaria.charging.ui.welcom.protocol.BindJpushIDProtocol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.PicassoUtils;
import com.ixvaria.charging.utils.UserData;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class LoginNewHolder extends BaseHolder {


    @Bind(R.id.edt_login_phone_num)
    EditText mEdtLoginPhoneNum;
    @Bind(R.id.edt_login_login_pwd)
    EditText mEdtLoginLoginPwd;
    @Bind(R.id.CircleImageView_head_photo)
    CircleImageView mCircleImageViewHeadPhoto;
    @Bind(R.id.tv_login)
    TextView mLogin;
    /**
     * These are type tags passed to loadData and matched in onSuccess, so each value must be
     * different.
     */
    private final int LOGINPROTOCOL = 1;
    private final int BINDJPUSHIDPROTOCOL = 2;
    private final int GETUSERINFO = 3;

    private LoginNewProtocol mLoginProtocol;
    private GetUserInfoProtocol mGetUserInfoProtocol;
    private BindJpushIDProtocol mBindJpushIDProtocol;

    public LoginNewHolder(BaseActivity activity) {
        super(activity);
    }



    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_login);
    }

    /**
     * These are saved at login time so that onSuccess can later compare them for the
     * default-password check.
     */
    private String mPhone,mPwd;
    private LoginBean mLoginBean;
    /**
     * Holds the token from the login response until the profile arrives, then overwrites whatever
     * token the parsed profile carries.
     */
    private String userToken = "";
    @Override
    public void refreshHolderView(Object data) {
        mLoginProtocol = new LoginNewProtocol();
        mGetUserInfoProtocol = new GetUserInfoProtocol();
        mBindJpushIDProtocol = new BindJpushIDProtocol();
        mEdtLoginPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the phone field, even with whitespace left, also clears the password.
                if (s.toString().trim().isEmpty()) {
                    mEdtLoginLoginPwd.setText("");
                }
                // The check uses the untrimmed length, so only exactly 11 characters trigger the
                // lookup. When no cached URL exists, the default logo is loaded so that an earlier
                // user's avatar does not stay on screen.
                if (s.toString().length() == 11) {
                    String cacheAvatarUrl = UserData.getCacheAvatarUrl(mEdtLoginPhoneNum.getText().toString());
                    if (!cacheAvatarUrl.isEmpty()) {
                        PicassoUtils.loadImg(mCircleImageViewHeadPhoto, R.mipmap.logo_circle, cacheAvatarUrl, mActivity);
                    } else {
                        Picasso.with(mActivity).load(R.mipmap.logo_circle).into(mCircleImageViewHeadPhoto);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @OnClick({R.id.tv_login_forget_pwd, R.id.tv_go_register, R.id.tv_go_register1, R.id.tv_login,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget_pwd://忘记密码
                MobclickAgent.onEvent(mActivity,"53");
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_go_register://新的注册
            case R.id.tv_go_register1:
                MobclickAgent.onEvent(mActivity,"56");
                startActivity(RegisterNewActivity.class);
                break;
            case R.id.tv_login://登录
                MobclickAgent.onEvent(mActivity,"52");
                mPhone = mEdtLoginPhoneNum.getText().toString().trim();
                mPwd = mEdtLoginLoginPwd.getText().toString().trim();
                // This is only a lower bound: 10 characters are rejected, while 12 pass and go to
                // the server.
                if(mPhone.length()<11){
                    showToast(R.string.phone_num_err);
                    return;
                }
                if(mPwd.isEmpty()){
                    showToast("密码不能为空");
                    return;
                }
                // Disabling the button blocks duplicate submissions; only the failure branch of
                // onSuccess enables it again, and a successful chain leaves it disabled.
                mLogin.setEnabled(false);
                mLoginProtocol.setPostParams(mLoginProtocol.getParams(mPhone,mPwd));
                loadData(LOGINPROTOCOL,mLoginProtocol,1);
                break;
            case R.id.iv_back:
                mActivity.finish();
                break;
        }
    }

    @OnClick(R.id.tv_login_forget_pwd)
    public void onViewClicked() {
    }

    @Override
    protected void onSuccess(int type, ResultBean result) {
        super.onSuccess(type, result);
        if(result.isSuccess()){
            switch (type){
                case LOGINPROTOCOL://登录接口返回
                    // On login success the data field is the token itself. It is saved to UserData
                    // before the profile request is sent.
                    userToken = result.getData();
                    UserData.setToken(userToken);
                    loadData(GETUSERINFO,mGetUserInfoProtocol,1);
                    break;
                case BINDJPUSHIDPROTOCOL:
                    showToast("登录成功");
                    Intent intent = new Intent(mActivity, NewHomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(intent);
                    break;
                case GETUSERINFO:
                    // The parsed profile gets the login token, and that token is stored again
                    // together with the profile fields. The avatar is also cached per mobile
                    // number so that the phone watcher can show it later.
                    mLoginBean = JSONUtils.getObjectByJson(result.getData(), LoginBean.class);
                    mLoginBean.setToken(userToken);
                    UserData.setToken(mLoginBean.getToken());
                    CrashReport.setUserId("P-" + mLoginBean.getMobile());
                    UserData.setAvatarUrl(mLoginBean.getAvatarUrl());
                    UserData.setCarTypeDesc(mLoginBean.getCarTypeDesc());
                    UserData.setNickName(mLoginBean.getNickName());
                    UserData.setPhoneNum(mLoginBean.getMobile());
                    UserData.setMemberType(mLoginBean.getMemberType() + "");
                    UserData.setCarPlatNoApproved(mLoginBean.getCarPlatNoApproved());
                    UserData.setCacheAvatarUrl(mLoginBean.getMobile(), mLoginBean.getAvatarUrl());
                    // A default password equals the last six characters of the phone number; for
                    // example, 13800138000 gives 138000. The length check at login guarantees at
                    // least 11 characters, so the substring start is never negative.
                    if(mPhone.substring(mPhone.length()-6).equals(mPwd)) {
                        //默认密码
                        EventBus.getDefault().post(new MessageDialogEvent());
                    }
                    //获取更多信息
                    UpdateExtendsInfoProtocol updateExtendsInfoProtocol = new UpdateExtendsInfoProtocol();
                    updateExtendsInfoProtocol.setPostParams(updateExtendsInfoProtocol.getParams());
                    loadData(updateExtendsInfoProtocol,1,false);
                    //绑定极光id
                    mBindJpushIDProtocol.setPostParams(mBindJpushIDProtocol.getParams(JPushInterface.getRegistrationID(MyApplication.getContext()),mLoginBean.getToken()));
                    // The outcome of the push-id bind decides navigation: both success and failure
                    // open the home screen.
                    loadData(BINDJPUSHIDPROTOCOL,mBindJpushIDProtocol,1,false);
                    break;
            }
        }else{
            // A failed bind still counts as a login; the trailing period in the toast is the only
            // visible difference from the success case.
            if(type == BINDJPUSHIDPROTOCOL){
                showToast("登录成功.");
                Intent intent = new Intent(mActivity, NewHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
            }else {
                // A failure of the login or profile request enables the button again and shows the
                // server's error description.
                mLogin.setEnabled(true);
                showToast(result.getExceptionDesc());
            }
        }
    }
}
