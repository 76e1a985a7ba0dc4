/*
 * Drives the about-us screen. Each refresh reads the installed package's version, shows its name,
 * and posts the numeric version code to the server through AboutUsProcotol. onSuccess parses the
 * reply into mAboutUsBean, writes a status message onto the update row and makes the row
 * clickable. A later click on that row uses the stored reply to choose between a toast, an
 * optional update and a forced update. The two other rows open web pages.
 */
package com.ixvaria.charging.ui.settings.holder;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.baseui.BaseItem;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.settings.activity.RechargeExpenseWebActivity;
import com.ixvaria.charging.ui.settings.activity.UserAgreementWebActivity;
import com.ixvaria.charging.ui.settings.bean.AboutUsBean;
import com.ixvaria.charging.ui.settings.procotol.AboutUsProcotol;
import com.ixvaria.charging.update.utils.UpdateAppUtils;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.StringUtils;

public class AboutUsHolder extends BaseTitleHolder {


    @Bind(R.id.tv_about_us_version_code)
    TextView mTvAboutUsVersionCode;
    @Bind(R.id.bi_about_us_update)
    BaseItem mBiAboutUsUpdate;
    private AboutUsProcotol mAboutUsProcotol;
    private AboutUsBean mAboutUsBean;
    /**
     * Stays 0 if the package lookup fails on the first refresh, and that 0 is still sent to the
     * server.
     */
    private int mVersionCode;


    public AboutUsHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_about_us);
    }

    @Override
    public void refreshHolderView(Object data) {
        mAboutUsProcotol = new AboutUsProcotol();
        // The row is re-enabled only in onSuccess, and only when the result reports success; any
        // other reply leaves it unclickable.
        mBiAboutUsUpdate.setClickable(false);  //请求网络之前不能点击该item
        try {
            //获取版本号
            mVersionCode = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
            String versionName = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
            // A versionName of 1.2.0, for example, is shown as 当前版本 V1.2.0.
            mTvAboutUsVersionCode.setText("当前版本 V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The code goes out as a decimal string, so versionCode 12 becomes "12".
        mAboutUsProcotol.setPostParams(mAboutUsProcotol.getParams(mVersionCode + ""));
        loadData(mAboutUsProcotol, 1, false);
    }


    @Override
    protected void onSuccess(int t, ResultBean resultBean) {
        super.onSuccess(t, resultBean);
        if (resultBean.isSuccess()) {
            mAboutUsBean = JSONUtils.getObjectByJson(resultBean.getData(), AboutUsBean.class);
            LogUtils.e("阿斯大苏打撒大所多---" + mAboutUsBean.getVersionCode());
            // An empty version string from the server means there is no newer release, so the row
            // says the app is current. Otherwise the row shows that string, which onViewClicked
            // also passes on as the server version name.
            if (StringUtils.isEmpty(mAboutUsBean.getVersionCode())) {
                mBiAboutUsUpdate.setMsgStr("当前已是最新版本");
            } else {
                mBiAboutUsUpdate.setMsgStr(mAboutUsBean.getVersionCode());
            }
            mBiAboutUsUpdate.setClickable(true);
        }
    }


    @OnClick({R.id.bi_about_us_direction, R.id.bi_about_us_protocol, R.id.bi_about_us_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bi_about_us_direction: //使用说明
                startActivity(RechargeExpenseWebActivity.class);
                break;
            case R.id.bi_about_us_protocol: //用户协议
                startActivity(UserAgreementWebActivity.class);
                break;
            case R.id.bi_about_us_update: //版本更新
                // Covers clicks before any successful reply, when nothing has been parsed yet.
                if (mAboutUsBean == null) {
                    //如果服务器没有返回版本号 直接返回
                    return;
                }
                // 0 only shows a toast, 1 offers an update the user may skip, and 2 forces it; any
                // other value does nothing.
                int isType = mAboutUsBean.getIsType();
                switch (isType) {
                    case 0:
                        showToast("已经是最新版本啦~");
                        break;
                    case 1:   // is_type=1 提醒更新
                        // versionId fills the server version code, versionCode the version name,
                        // apkUrl the package path and the upgrade points the content; the app
                        // itself does the download.
                        UpdateAppUtils
                                .from(mActivity)
                                .serverVersionCode(mAboutUsBean.getVersionId())
                                .serverVersionName(mAboutUsBean.getVersionCode())
                                .apkPath(mAboutUsBean.getApkUrl())
                                .content(mAboutUsBean.getUpgradePointArray())
                                .isForce(false)
                                .downloadBy(UpdateAppUtils.DOWNLOAD_BY_APP)
                                .update();
                        break;
                    // Same call as the optional case except for isForce(true).
                    case 2: //is_type=2 强制更新
                        UpdateAppUtils
                                .from(mActivity)
                                .serverVersionCode(mAboutUsBean.getVersionId())
                                .serverVersionName(mAboutUsBean.getVersionCode())
                                .apkPath(mAboutUsBean.getApkUrl())
                                .content(mAboutUsBean.getUpgradePointArray())
                                .isForce(true)
                                .downloadBy(UpdateAppUtils.DOWNLOAD_BY_APP)
                                .update();
                        break;
                }
                break;
        }
    }


}
