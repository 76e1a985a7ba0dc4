/*
 * Drives the home screen: a tab host kept in step with a view pager, plus a central charge button.
 * The tab host needs setup before addTab, and initPager needs at least four tabs already added.
 * refreshHolderView prepares the charging request, registers for events and the destroy callback,
 * may prompt for notification permission, then sends the update check and the pop-up message
 * query. All replies come back through onSuccess or onError keyed by the request flag constants,
 * which branch into charge-start, app-update and pop-up handling. Text and screen message ids kept
 * in shared preferences are read when querying and written when a reply shows a message.
 */
package com.ixvaria.charging.ui.home.holder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.HintDialog;
import com.ixvaria.charging.dialog.MessageDialog;
import com.ixvaria.charging.event.MessageDialogEvent;
import com.ixvaria.charging.ui.home.activity.NewHomeActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.msgcenter.bean.AlertMsgBean;
import com.ixvaria.charging.ui.msgcenter.protocol.GetAlertMsgProtocol;
import com.ixvaria.charging.ui.qrcode.bean.ChargingInBean;
import com.ixvaria.charging.ui.qrcode.protocol.ChargingInProtocol;
import com.ixvaria.charging.ui.settings.activity.ChangePasswordActivity;
import com.ixvaria.charging.ui.settings.bean.AboutUsBean;
import com.ixvaria.charging.ui.settings.procotol.AboutUsProcotol;
import com.ixvaria.charging.update.utils.UpdateAppUtils;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.NotificationsUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.CustomViewPager;
import com.ixvaria.charging.weight.MyFragTabHost;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeHolder extends BaseHolder {
    @Bind(R.id.tab_host)
    MyFragTabHost mTabHost;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.viewpager)
    CustomViewPager mViewpager;
    @Bind(R.id.home_charge_hint)
    ImageView mHomeChargeHint;
    @Bind(R.id.charge_tab)
    ImageView mChargeTab;

    /**
     * Request flags passed to loadData and matched again in onSuccess and onError to tell the
     * replies apart, so each must stay distinct.
     */
    private final int ABOUTUSPROCOTOL = 1;
    private AboutUsProcotol mAboutUsProcotol;
    private ChargingInProtocol mChargingInProtocol;
    private final int CHARGINGINPROTOCOL = 2;
    private final int GETALTERAD = 3;
    private AlertMsgBean alertMsgBean;
    /**
     * 隐藏或显示tab栏
     */
    private final int SHOW_TAB = 0x01;
    private final int HIDE_TAB = 0x02;

    public NewHomeHolder(BaseActivity activity) {
        super(activity);

    }


    @Override
    public View initHolderViewAndFindViews() {

        return View.inflate(UIUtils.getContext(), R.layout.activity_new_home, null);
    }

    @Override
    public void refreshHolderView(Object bean) {
        // Keeps up to three pages on each side of the current one, so with four tabs every page
        // stays alive while switching.
        mViewpager.setOffscreenPageLimit(3);
        // Builds the charging request before the charge button can be used, since doQRCodeCharge
        // sends mChargingInProtocol without checking it.
        initChargingInProtocol();
        initEvent();
        // The notification prompt appears only when notifications are reported disabled for this
        // app; the update check and pop-up query run in either case.
        if (!NotificationsUtils.isNotificationEnabled(mActivity)){
            showDialog();
        }
        checkUpDataApp();
        checkAlterAD();
    }

    public void hideTabbar() {
        // Posted to the main thread so callers on any thread can use it. The charge tab, tab host
        // and divider line are always hidden or shown together.
        mActivity.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mChargeTab.setVisibility(View.GONE);
                mTabHost.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
            }
        });
    }

    public void showTabbar() {
        mActivity.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mChargeTab.setVisibility(View.VISIBLE);
                mTabHost.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 检查是否有弹窗广告
     */
    private void checkAlterAD() {
        GetAlertMsgProtocol protocol = new GetAlertMsgProtocol();
        // Sends the ids of the last shown text and screen messages, or 0 when none has been stored
        // yet. onSuccess writes new ids back, so the next launch reports them.
        protocol.setPostParams(protocol.getParams(getSPUtil().getInt("textMsgId", 0), getSPUtil().getInt("screenMsgId", 0)));
        loadData(GETALTERAD, protocol, 1, false);
    }

    /**
     * 检查升级app
     */
    private void checkUpDataApp() {
        mAboutUsProcotol = new AboutUsProcotol();
        try {
            // The installed versionCode is sent as a string, e.g. 42 becomes "42". If the package
            // lookup fails, the check is skipped with only a stack trace.
            int versionCode = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
            mAboutUsProcotol.setPostParams(mAboutUsProcotol.getParams(versionCode + ""));
            loadData(ABOUTUSPROCOTOL, mAboutUsProcotol, 1, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        // Only the one button listener is set here; it opens this app's settings page and then
        // finishes the activity while the dialog is still up.
        final HintDialog hintDialog = new HintDialog(mActivity);
        hintDialog.setDialogTitle("开启消息通知");
        hintDialog.setDialogInfo("接收不到通知可能会导致信息延误哦~");
        hintDialog.setConfirmText("去开启");
        // 设置按钮的点击事件
        hintDialog.setCancelClickListene(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去开启通知栏权限
                getAppDetailSettingIntent();
                //对话框仍在显示时关闭当前页面
                if (hintDialog != null && hintDialog.isShowing()) {
                    mActivity.finish();
                }
            }
        });
        hintDialog.show();
    }

    /**
     * 跳转到App设置页
     */
    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and up open the standard app details screen for this package via a package URI.
        // Older releases open the legacy InstalledAppDetails component with the package name as an
        // extra. The two conditions cover every API level, so one branch always runs.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", UIUtils.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", UIUtils.getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * Handler that reaches its activity only through a weak reference and switches the tab host's
     * visibility by the SHOW_TAB and HIDE_TAB message codes.
     */
    private class MainHandler extends Handler {
        private WeakReference<NewHomeActivity> mOwner;

        public MainHandler(NewHomeActivity activity) {
            mOwner = new WeakReference<NewHomeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewHomeActivity activity = mOwner.get();
            switch (msg.what) {
                case HIDE_TAB:
                    mTabHost.setVisibility(View.VISIBLE);
                    break;
                case SHOW_TAB:
                    mTabHost.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void initEvent() {
        // Pairs with the unregister in the destroy callback below; EventBus finds the
        // MessageDialogEvent subscriber method on this holder.
        EventBus.getDefault().register(this);
        LogUtils.e("NewHome holder注册了activity状态回调");
        // 注册回调
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                LogUtils.e("callback里的onDestroy");
                super.onDestroy();
                // Unregisters before System.exit(0), which then ends the whole process rather than
                // just this screen.
                EventBus.getDefault().unregister(NewHomeHolder.this);
                //彻底退出
                System.exit(0);

            }
        });

    }

    /**
     * Runs on the main thread because it builds and shows a dialog. The user is logged out before
     * the dialog appears, the dialog cannot be cancelled, and its confirm action opens the
     * change-password screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageDialogEvent(MessageDialogEvent event) {
        //弹窗回调,点击确定后的操作
        MessageDialog dialog = new MessageDialog(mActivity, new MessageDialog.CallBack() {
            @Override
            public void commit() {
                //修改密码
                startActivity(ChangePasswordActivity.class);
            }
        });
        UserData.logout();
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick({R.id.charge_tab, R.id.home_charge})
    public void onViewClicked() {
        //开始充电
        MobclickAgent.onEvent(mActivity, "13");
        doQRCodeCharge();
    }


    private void doQRCodeCharge() { /**判断用户是否登录*/
        // getToken must not return null, since isEmpty is called on it; an empty token sends the
        // user to login. VIP users skip the server check and only get the open animation. Everyone
        // else sends the charging-in request, whose reply is handled under CHARGINGINPROTOCOL in
        // onSuccess.
        if (!UserData.getToken().isEmpty()) {
            //判断是不是超级vip
                if (UserData.isVip()){
                    //是vip 处理逻辑
                    mActivity.overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                }else {
                    //不是超级vip公共请求，判断是否有未更新列表信息的订单
                    loadData(CHARGINGINPROTOCOL, mChargingInProtocol, 1);
                }
            } else {
                startActivity(LoginNewActivity.class);
            }
    }

    @Override
    protected void onSuccess(int flag, ResultBean result) {
        super.onSuccess(flag, result);
        // A failed reply is silent for the pop-up query and shows the server's error text as a
        // toast for every other flag.
        if (!result.isSuccess()) {
            if (GETALTERAD == flag) {
                return;
            } else {
                showToast(result.getExceptionDesc());
            }
        } else {
            switch (flag) {
                case CHARGINGINPROTOCOL:
                    //检查是否有未下发充电指令订单
                    ChargingInBean chargingInBean = JSONUtils.getObjectByJson(result.getData(), ChargingInBean.class);
                    if (chargingInBean.getWaitForChargingCsno() != null) {
                        Map<String, String> map = new HashMap();
                        map.put("CSNO",chargingInBean.getWaitForChargingCsno());
                    } else if (chargingInBean.getTotal() > 0) {
                        //判断是不是充电中的booked订单
                        if (chargingInBean.getList().size() > 0) {
                            // Only the first order in the list decides the branch.
                            ChargingInBean.ListBean listBean = chargingInBean.getList().get(0);
                            if (listBean.getStatus()==8){
                                //可以进行扫码
                                mActivity.overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                            }else {
                                Map<String, String> map = new HashMap();
                                if (listBean.getCsno()!=null){
                                    map.put("CSNO", listBean.getCsno());
                                }else {
                                    map.put("CSNO", "");
                                }
                                mActivity.overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                            }
                        }else {
                            showToast("未获取订单ID");
                        }

                    } else {
                        //无未下发充电指令订单
                        mActivity.overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                    }
                    break;
                case ABOUTUSPROCOTOL:
                    // The bean's versionId feeds serverVersionCode and its versionCode feeds
                    // serverVersionName. isType 0 means no update, 1 offers an optional update and
                    // 2 forces it; other values are ignored, as is a null bean.
                    AboutUsBean object = JSONUtils.getObjectByJson(result.getData(), AboutUsBean.class);
                    if (object == null) {
                        return;
                    }
                    switch (object.getIsType()) {
                        case 0:
                            break;
                        case 1:
                            UpdateAppUtils.from(mActivity)
                                    .serverVersionCode(object.getVersionId())       //版本号
                                    .serverVersionName(object.getVersionCode())   //更新版本名称
                                    .apkPath(object.getApkUrl())    //apk下载地址
                                    .content(object.getUpgradePointArray())                //更新摘要
                                    .isForce(false)
                                    .update();
                            break;
                        case 2:
                            UpdateAppUtils.from(mActivity)
                                    .serverVersionCode(object.getVersionId())       //版本号
                                    .serverVersionName(object.getVersionCode())   //更新版本名称
                                    .apkPath(object.getApkUrl())    //apk下载地址
                                    .content(object.getUpgradePointArray())                //更新摘要
                                    .isForce(true)
                                    .update();
                            break;
                        default:
                            break;
                    }
                    break;
                case GETALTERAD:
                    // Kept in a field because the dialog click listener reads it later, at tap
                    // time; a newer reply arriving first would change what that tap shows.
                    alertMsgBean = JSONUtils.getObjectByJson(result.getData(), AlertMsgBean.class);
                    // With both messages, the text dialog comes first, and tapping it dismisses it
                    // and opens the screen message. With only one, that one is shown directly.
                    // Each shown id is saved for the next query; with neither, nothing is saved or
                    // shown.
                    if (alertMsgBean.getTextMsg() != null && alertMsgBean.getScreenMsg() != null) {
                        //既有弹窗又有轮播
                        getSPUtil().putInt("textMsgId", alertMsgBean.getTextMsg().getId());
                        getSPUtil().putInt("screenMsgId", alertMsgBean.getScreenMsg().getId());
                        mActivity.showDialog(alertMsgBean.getTextMsg().getTitle(), alertMsgBean.getTextMsg().getContent(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗点击事件
                                mActivity.disMissHintDialog();
                                //顶部轮播跳转
                                mActivity.showAnywhereDialog(alertMsgBean.getScreenMsg().getImageLarge(), alertMsgBean.getScreenMsg().getForwardUrl());
                            }
                        });
                    } else if (alertMsgBean.getTextMsg() != null) {
                        getSPUtil().putInt("textMsgId", alertMsgBean.getTextMsg().getId());
                        mActivity.showDialog(alertMsgBean.getTextMsg().getTitle(), alertMsgBean.getTextMsg().getContent());
                    } else if (alertMsgBean.getScreenMsg() != null) {
                        getSPUtil().putInt("screenMsgId", alertMsgBean.getScreenMsg().getId());
                        mActivity.showAnywhereDialog(alertMsgBean.getScreenMsg().getImageLarge(), alertMsgBean.getScreenMsg().getForwardUrl());

                    }
                    break;
            }
        }
    }


    @Override
    protected void onError(int flag, Exception e) {
        super.onError(flag, e);
        // Only a failed charging-in request gets extra handling. It runs the same open animation
        // as when no pending order exists, so the charge flow continues despite the error.
        switch (flag) {
            case CHARGINGINPROTOCOL:
                mActivity.overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
        }
    }


    private void initChargingInProtocol() {
        mChargingInProtocol = new ChargingInProtocol();
        // An empty string is the request's only parameter, and this one object is reused for every
        // charge-button press.
        mChargingInProtocol.setPostParams(mChargingInProtocol.getParams(""));
    }

    /**
     * 跳转到某个tab上
     */
    public void hoverTab(int[] imageButtons, int[] imgR,
                         int currentIdx) {
        // imageButtons and imgR are indexed by tab position, so both need at least as many entries
        // as there are tabs. Every tab is reset to grey text and its imageButtons icon, then
        // currentIdx gets darker text and its imgR icon, and the pager moves to it. Example: with
        // four tabs and currentIdx 2, tabs 0, 1 and 3 show imageButtons[0], [1] and [3], and tab 2
        // shows imgR[2].
        TabWidget tabWidget = mTabHost.getTabWidget();

        for (int i = 0, len = tabWidget.getTabCount(); i < len; i++) {
            View vTab = tabWidget.getChildAt(i);

            TextView tvTab = (TextView) vTab.findViewById(R.id.textview);
            ImageView iv = (ImageView) vTab.findViewById(R.id.imgbtn);
            tvTab.setTextColor(Color.parseColor("#666666"));
            iv.setImageResource(imageButtons[i]);
            vTab.setBackgroundColor(Color.WHITE);

        }

        View vTab = tabWidget.getChildAt(currentIdx);
        mViewpager.setCurrentItem(currentIdx);
        TextView tvTab = (TextView) vTab.findViewById(R.id.textview);
        ImageView iv = (ImageView) vTab.findViewById(R.id.imgbtn);
        tvTab.setTextColor(Color.parseColor("#343a48"));
        vTab.setBackgroundColor(Color.WHITE);
        iv.setImageResource(imgR[currentIdx]);
    }


    public void addOnPageChangeListener(NewHomeActivity.MyOnPageChangeListener myOnPageChangeListener) {
        mViewpager.addOnPageChangeListener(myOnPageChangeListener);
    }

    /**
     * Must run before addTab. The view pager's id is handed on; the pager's adapter shows the tabs' fragments.
     */
    public void setup() {
        mTabHost.setup(mActivity, mActivity.getSupportFragmentManager(),
                mViewpager.getId());
    }

    public void addTab(String id, Class clz, View convertView) {
        // Uses the given view as the tab's indicator and registers clz with no argument bundle.
        // Tabs take indices in the order they are added, which hoverTab's arrays and initPager's
        // index 3 rely on.
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(id)
                .setIndicator(convertView);

        mTabHost.addTab(tabSpec, clz, null);
    }

    public void initPager() {
        // A tab change moves the pager to the same index; only the tab at index 1 also logs an
        // analytics event.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                int i = mTabHost.getCurrentTab();
                mViewpager.setCurrentItem(i);
                LogUtils.e("Makoto change tabid:" + tabId + ", pagerView准备位移到:" + i);
                if (i == 1) {
                    MobclickAgent.onEvent(mActivity, "10");
                }
            }
        });
        mTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
        // The fourth tab indicator is made invisible rather than gone, so it keeps its space. At
        // least four tabs must already be added for this call to find that view.
        mTabHost.getTabWidget().getChildTabViewAt(3).setVisibility(View.INVISIBLE);
        mViewpager.setScanScroll(false);
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        mViewpager.setAdapter(adapter);
    }

    public void addOnGlobalLayoutListener(final NewHomeActivity.MyOnPageChangeListener onPageChangeListener) {
        // Runs the page-selected logic for page 0 once, on the next global layout, then removes
        // itself. The two steps sit in separate try blocks, so a failure in the first still lets
        // the listener be removed.
        mViewpager
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    public void onGlobalLayout() {
                        try {
                            onPageChangeListener.onPageSelected(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            mViewpager
                                    .getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * 获取当前页下标
     *
     * @return 当前页下标，ViewPager未绑定时返回-1
     */
    public int getCurrentItem() {
        // Returns -1 when the pager field is null, e.g. after the binder's unbind has cleared it.
        if (mViewpager != null) {
            return mViewpager.getCurrentItem();
        }
        return -1;
    }
}
