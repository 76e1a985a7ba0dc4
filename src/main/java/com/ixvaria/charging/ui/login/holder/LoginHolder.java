/*
 * Runs the phone-and-password login form in two network steps. A text watcher clears the password
 * when the phone field empties and shows a cached avatar once 11 characters are typed. Tapping
 * login checks the input and posts the login request. Its success starts a second request that
 * binds the push registration ID to the returned token, and only that second success saves the
 * user data into UserData and opens the home screen. The phone, password and parsed LoginBean are
 * kept in fields between the two steps, so the steps must run in this order.
 */
package com.ixvaria.charging.ui.login.holder;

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
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.MessageDialogEvent;
import com.ixvaria.charging.ui.home.activity.NewHomeActivity;
import com.ixvaria.charging.ui.login.bean.LoginBean;
import com.ixvaria.charging.ui.login.protocol.LoginProtocol;
import com.ixvaria.charging.ui.register.activity.ForgetPwdActivity;
import com.ixvaria.charging.ui.register.activity.RegisterNewActivity;
import com.ixvaria.charging.ui.welcom.protocol.BindJpushIDProtocol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.PicassoUtils;
import com.ixvaria.charging.utils.UserData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class LoginHolder extends BaseHolder {

    @Bind(R.id.edt_login_phone_num)
    EditText mEdtLoginPhoneNum;
    @Bind(R.id.edt_login_login_pwd)
    EditText mEdtLoginLoginPwd;
    @Bind(R.id.CircleImageView_head_photo)
    CircleImageView mCircleImageViewHeadPhoto;

    private LoginProtocol mLoginProtocol;
    private BindJpushIDProtocol mBindJpushIDProtocol;

    /**
     * Request codes passed to loadData; onSuccess gets them back as from to tell the two steps
     * apart.
     */
    private final int LOGINPROTOCOL = 1;
    private final int BINDJPUSHIDPROTOCOL = 2;

    public LoginHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_login);
    }

    @Override
    public void refreshHolderView(Object object) {
        // Both protocol objects are created here, so refreshHolderView must run before any login
        // tap.
        mLoginProtocol = new LoginProtocol();
        mBindJpushIDProtocol = new BindJpushIDProtocol();
        mEdtLoginPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the phone field, even down to spaces, also clears the password.
                if (s.toString().trim().isEmpty()) {
                    mEdtLoginLoginPwd.setText("");
                }
                // Checks the raw length, spaces included, so a trimmed 11-digit number typed with
                // a leading space never triggers the lookup.
                if (s.toString().length() == 11) {
                    String cacheAvatarUrl = UserData.getCacheAvatarUrl(mEdtLoginPhoneNum.getText().toString());
                    // A cached URL loads with the logo as placeholder; an empty result shows the
                    // logo alone.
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

    private String mPhone ;
    private String mPwd;

    @OnClick({R.id.tv_go_register, R.id.tv_go_register1, R.id.tv_login, R.id.tv_login_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_register:
            case R.id.tv_go_register1:
                startActivity(RegisterNewActivity.class);
                break;
            case R.id.tv_login:
                // Both values are kept in fields because onSuccess reads them after the requests
                // finish.
                mPhone= mEdtLoginPhoneNum.getText().toString().trim();
                mPwd= mEdtLoginLoginPwd.getText().toString().trim();
                // Only too-short numbers are rejected; longer input passes on to the request.
                if (mPhone.length() < 11) {
                    showToast(R.string.phone_num_err);
                    return;
                }
                if (mPwd.isEmpty()) {
                    showToast("密码不能为空");
                    return;
                }
                mLoginProtocol.setPostParams(mLoginProtocol.getParams(mPhone, mPwd));
                loadData(LOGINPROTOCOL, mLoginProtocol, 1);
                break;
            case R.id.tv_login_forget_pwd:
                startActivity(ForgetPwdActivity.class);
                break;
        }
    }

    private LoginBean mLoginBean;

    @Override
    protected void onSuccess(int from, ResultBean resultBean) {
        super.onSuccess(from, resultBean);
        if (resultBean.isSuccess()) {
            switch (from) {
                // The first step only parses and chains into the binding request; nothing is saved
                // if the binding fails.
                case LOGINPROTOCOL:
                    mLoginBean = JSONUtils.getObjectByJson(resultBean.getData(), LoginBean.class);
                    mBindJpushIDProtocol.setPostParams(mBindJpushIDProtocol.getParams(JPushInterface.getRegistrationID(mActivity), mLoginBean.getToken()));
                    loadData(BINDJPUSHIDPROTOCOL, mBindJpushIDProtocol, 1, false);
                    break;
                case BINDJPUSHIDPROTOCOL:
                    // mLoginBean still holds the result of the login step, which always runs
                    // first.
                    UserData.setToken(mLoginBean.getToken());
                    UserData.setAvatarUrl(mLoginBean.getAvatarUrl());
                    UserData.setCarTypeDesc(mLoginBean.getCarTypeDesc());
                    UserData.setNickName(mLoginBean.getNickName());
                    UserData.setPhoneNum(mLoginBean.getMobile());
                    UserData.setMemberType(mLoginBean.getMemberType() + "");
                    UserData.setCarPlatNoApproved(mLoginBean.getCarPlatNoApproved());
                    // Caches the avatar under the mobile number so the text watcher can show it on
                    // the next login.
                    UserData.setCacheAvatarUrl(mLoginBean.getMobile(), mLoginBean.getAvatarUrl());

                    showToast("登录成功");
                    // mPhone passed the length check, so the substring start is at least 5; with
                    // phone 12345678901 and password 678901 the event is posted.
                    if(mPhone.substring(mPhone.length()-6).equals(mPwd)){//密码与手机号后6位相同
                        EventBus.getDefault().post(new MessageDialogEvent());
                    }
                    Intent intent = new Intent(mActivity, NewHomeActivity.class);
                   // If the home screen is already in the task, the activities above it are
                   // finished and it is brought forward.
                   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(intent);
                    break;
            }

        } else {
            // Either step's failure shows the server's exception text, so a failed binding shows
            // it after a good login.
            showToast(resultBean.getExceptionDesc());
        }
    }

    /**
     * Does nothing; the binder calls it after the view-taking overload for the forget-password id.
     */
    @OnClick(R.id.tv_login_forget_pwd)
    public void onViewClicked() {
    }

}
