/*
 * Settings screen logic. refreshHolderView and each activity resume request user info, and
 * refreshHolderView also fills the cache-size label. Clicks dispatch by view id to a logout
 * confirmation, a car plate list request, cache clearing, or other activities. onSuccess tells the
 * two requests apart by request code; the user info reply updates the stored approval status, the
 * certification label and the visibility of the admin search item.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.base.baseui.BaseItem;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.InfoDialog;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.login.bean.LoginBean;
import com.ixvaria.charging.ui.login.protocol.GetUserInfoProtocol;
import com.ixvaria.charging.ui.reactnative.bydauthen.bean.CarplatListBean;
import com.ixvaria.charging.ui.reactnative.bydauthen.protocol.GetCarplatListProtocol;
import com.ixvaria.charging.ui.settings.activity.AboutUsActivity;
import com.ixvaria.charging.ui.settings.activity.AddressAdminActivity;
import com.ixvaria.charging.ui.settings.activity.ChangePasswordActivity;
import com.ixvaria.charging.utils.DataCleanManager;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UserData;

/**
 * 设置
 */
public class SettingsHolder extends BaseTitleHolder {
    @Bind(R.id.bi_setting_clear_cache)
    BaseItem mBiSettingClearCache;
    @Bind(R.id.bi_setting_ren_zheng)
    BaseItem mRenZheng;
    @Bind(R.id.bi_setting_search_user)
    BaseItem mSearchUser;
    /**
     * Re-created on each certification click before the request is issued.
     */
    private GetCarplatListProtocol mGetCarplatListProtocol;
    /**
     * Request codes passed to loadData and matched in onSuccess; they must stay distinct for the
     * switch to route replies.
     */
    private final int GETLIST = 1;
    private final int USERINFO = 2;
    private GetUserInfoProtocol mGetUserInfoProtocol = new GetUserInfoProtocol();

    public SettingsHolder(BaseActivity activity) {
        super(activity);
        // User info reloads on every resume, so the certification label reflects changes made on
        // other screens, for example after completing certification.
        activity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onResume() {
                loadData(USERINFO,mGetUserInfoProtocol,1,false);
            }
        });
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_settings);
    }

    @Override
    public void refreshHolderView(Object object) {

        // Any exception is printed and ignored. Because loadData runs first, the request is
        // already issued even if computing the cache size fails.
        try {
            loadData(USERINFO,mGetUserInfoProtocol, 1,false);
            mBiSettingClearCache.setMsgStr(DataCleanManager.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.bi_setting_about_us, R.id.bi_setting_change_password, R.id.bi_setting_clear_cache, R.id.bi_setting_feedback, R.id.bi_setting_location, R.id.bi_setting_ren_zheng, R.id.bi_setting_search_user, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                stopDialog();
                break;
            case R.id.bi_setting_ren_zheng:
                mGetCarplatListProtocol = new GetCarplatListProtocol();
                loadData(GETLIST, mGetCarplatListProtocol, 1,true);
                break;
            case R.id.bi_setting_location:
                startActivity(AddressAdminActivity.class);
                break;
            case R.id.bi_setting_feedback:
                startActivity(FeedBackMainActivity.class);
                break;
            case R.id.bi_setting_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.bi_setting_clear_cache:
                try {
                    // The size is recomputed after clearing, so the label shows what remains.
                    DataCleanManager.clearAllCache(mActivity);
                    mBiSettingClearCache.setMsgStr(DataCleanManager.getTotalCacheSize(mActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bi_setting_change_password:
                startActivity(ChangePasswordActivity.class);
                break;
        }
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean resultBean) {
        super.onSuccess(requestCode, resultBean);
        switch (requestCode){
            case GETLIST:
                // On failure the server's description is shown as a toast.
                if(resultBean.isSuccess()){
                    CarplatListBean userData = JSONUtils.getObjectByJson(resultBean.getData(),CarplatListBean.class);
                }else{
                    showToast(resultBean.getExceptionDesc());
                }
                break;
            case USERINFO:
                if(resultBean.isSuccess()){
                    LoginBean mUserData = JSONUtils.getObjectByJson(resultBean.getData(), LoginBean.class);
                    // Stores the approval status globally so other screens read the same value,
                    // then derives the label through getAuthenString.
                    UserData.setCarPlatNoApproved(mUserData.getCarPlatNoApproved());//修改认证状态
                    mRenZheng.setMsgStr(getAuthenString(mUserData.getCarPlatNoApproved()));
                    // The search item becomes visible only when staAdministrator equals 1; nothing
                    // here hides it again.
                    if(mUserData.getStaAdministrator()==1){
                        mSearchUser.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

    }
    /**
     * Builds the logout confirmation. The listener set with setOkClickListenr logs out, while the
     * one set with setCancelClickListene only dismisses.
     */
    private void stopDialog() {
        final InfoDialog makePhoneDialog = new InfoDialog(mActivity);
        makePhoneDialog.setDialogTitle("退出登录");
        makePhoneDialog.setDialogInfo("您确定要退出当前账号吗?");
        makePhoneDialog.setCancleText(R.string.ok);
        makePhoneDialog.setConfirmText(R.string.cancel);
        makePhoneDialog.setConfirmTextColor(R.color.confirm);
        makePhoneDialog.setCancelClickListene(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (makePhoneDialog != null && makePhoneDialog.isShowing()) {
                    makePhoneDialog.dismiss();
                }
            }
        });

        makePhoneDialog.setOkClickListenr(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order: clear stored user data, finish the settings activity, start the login
                // screen, then dismiss the dialog if it is still showing.
                UserData.logout();
                mActivity.finish();
                startActivity(LoginNewActivity.class);
                if (makePhoneDialog != null && makePhoneDialog.isShowing()) {
                    makePhoneDialog.dismiss();
                }
            }
        });
        makePhoneDialog.show();
    }

    /**
     * Maps the approval status to a label. Status 2 gives "已认证" (certified); status 0, status 1
     * and any other value, such as 3 through default, give "去认证" (go certify).
     */
    private String getAuthenString(int carPlatNoApproved) {
        String string;
        switch (carPlatNoApproved){
            case 1:
            default:
                string = "去认证";
                break;
            case 2:
                string = "已认证";
                break;
            case 0:
                string = "去认证";
                break;
        }
        return string;
    }
}
