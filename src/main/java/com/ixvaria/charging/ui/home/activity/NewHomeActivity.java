/*
 * Runs the app's main screen: four fragments in a ViewPager switched by a tab bar built through
 * NewHomeHolder, and the native side of a React Native bridge through MyReactInterface. onInitData
 * first handles a launch from an ad click, then initSuccessView builds the tabs, the fragments and
 * the pager adapter in that order. Bridge calls either open screens, most of them only when a
 * login token is present, or start a payment whose outcome goes back through a stored JS Callback:
 * alipayJsBack from the Alipay listener, and wechatJsBack from a PayResultEcent posted on the
 * EventBus. Permission results and activity results are passed on to the listener set from the RN
 * side and to the Me fragment. Back presses go to the map and Me fragments before the double-press
 * exit.
 */
package com.ixvaria.charging.ui.home.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvaria.charging.MyReactInterface;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.ChooseKefuDialog;
import com.ixvaria.charging.event.PayResultEcent;
import com.ixvaria.charging.pay.aliPay.AlipayAsyncReq;
import com.ixvaria.charging.pay.bean.AlipayResult;
import com.ixvaria.charging.pay.bean.WechatBean;
import com.ixvaria.charging.pay.wechatPay.WeChatUtils;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.home.holder.NewHomeHolder;
import com.ixvaria.charging.ui.location.activity.ChargingFiltrateActivity;
import com.ixvaria.charging.ui.location.fragment.LocationFragment;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.mainpage.fragment.MainPageFragment;
import com.ixvaria.charging.ui.mainpage.fragment.MyBlankFragment;
import com.ixvaria.charging.ui.me.activity.CollectActivity;
import com.ixvaria.charging.ui.me.activity.MessageCentreActivity;
import com.ixvaria.charging.ui.me.activity.MyWalletActivity;
import com.ixvaria.charging.ui.me.activity.PersonInfoActivity;
import com.ixvaria.charging.ui.me.activity.RecordChargingActivity;
import com.ixvaria.charging.ui.me.activity.RecordOfChargingActivity;
import com.ixvaria.charging.ui.me.rn.MeWithRnFragment;
import com.ixvaria.charging.ui.me.rn.permissions.OnImagePickerPermissionsCallback;
import com.ixvaria.charging.ui.reactnative.bydauthen.bean.CarplatListBean;
import com.ixvaria.charging.ui.reactnative.bydauthen.protocol.GetCarplatListProtocol;
import com.ixvaria.charging.ui.settings.activity.SettingsActivity;
import com.ixvaria.charging.ui.welcom.activity.MyWebActivity;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.utils.DataCleanManager;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.PermissionUtil;
import com.ixvaria.charging.utils.UserData;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeActivity extends BaseActivity implements MyReactInterface, AlipayAsyncReq.OnAlipayAsycnListener, OnImagePickerPermissionsCallback {

    /**
     * 首页homeFragment、mapFragment
     */
    private MainPageFragment mMainPageFragment;
    /**
     * Kept as a field so dispatchKeyEvent can ask it to handle back while the pager shows position
     * 1.
     */
    private LocationFragment mLocationFragment;
    /**
     * Receives this activity as its react interface in initFragments, so its bridge calls land
     * here, and it is also handed every onActivityResult.
     */
    private MeWithRnFragment mMeFragment;
    private MyBlankFragment mBlankFragment;
    /**
     * Set by the latest payByAli call. OnAlipaySuccess and OnAlipayDefeated invoke it, so each
     * result answers the most recent request.
     */
    private Callback alipayJsBack;
    /**
     * Only one listener is held; a later setPermissionListener replaces the earlier one.
     */
    private PermissionListener listener;

    /**
     * Rebuilt on every onResume and read back for the EventBus register and unregister calls.
     */
    private WeakReference<NewHomeActivity> mWeakReference;

    /**
     * Request type passed to loadData for the car plate list and matched again in onSuccess.
     */
    private final int GETCARPLATLIST = 1;
    private final int ALIPAY = 2;
    private final int WECHATPAY = 3;
    /**
     * Replaced only when payByWechat actually starts a payment; PayResultEcent invokes it.
     */
    private Callback wechatJsBack;
    private NewHomeHolder mHomeHolder;
    private HostPagerAdapter mPagerAdapter;
    /**
     * Order must match mFragmentClassArray and the tab arrays: index 0 is the home page, 1 the
     * map, 2 Me and 3 the blank page. Both the adapter and dispatchKeyEvent rely on these
     * positions.
     */
    private ArrayList<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();
    //fragment的class数组
    private Class[] mFragmentClassArray = {MainPageFragment.class, LocationFragment.class,
            MeWithRnFragment.class, MyBlankFragment.class};
    //tabbar的正常状态的图标
    private int[] mImageArray = {R.mipmap.home_icon_home, R.mipmap.home_icon_vicinity,
            R.mipmap.home_icon_mine, R.mipmap.home_icon_charge};
    //tabbar的选中状态的图标
    private int[] mHoverImageArray = {R.mipmap.home_icon_home_select, R.mipmap.home_icon_vicinity_select,
            R.mipmap.home_icon_mine_select, R.mipmap.home_icon_charge_select};
    //tabbar的标题数组
    private String[] mImageText = {"首页", "地图", "我的", "充电"};

    /**
     * True only during the two-second window after a first back press; the Timer task sets it back
     * to false.
     */
    private Boolean isExit = false;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // An ad launch carries the "ad" extra cast to AdInfoBean. linktype 1 opens MyWebActivity
        // with the same bean, linktype 2 routes firstKey through doShowControllers just like the
        // bridge's showControllers, and 0 or any other value opens nothing.
        if (getIntent().getBooleanExtra("adclick", false)) {
            AdInfoBean adInfoBean = (AdInfoBean) getIntent().getSerializableExtra("ad");
            switch (adInfoBean.linktype) {
                case 0:// 首页

                    break;
                case 1:// 跳转外部页面
                    LogUtils.e("跳转外部页面：" + adInfoBean.linkurl);
                    Intent intent = new Intent(getApplicationContext(), MyWebActivity.class);
                    intent.putExtra("ad", adInfoBean);
                    startActivity(intent);
                    break;
                case 2:// 跳转到活动界面、详情界面
                    doShowControllers(adInfoBean.firstKey);
                    break;
                default:
                    break;
            }
        }

        // Resets the inherited isRegistBC flag and checks the location permission. This method
        // always returns SUCCESS, because no data is loaded here.
        isRegistBC = false;
        PermissionUtil.checkLocationLPermission(this);

        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // The holder must exist before initTabHost and initFragments, because both work only
        // through it; its view is what this method returns.
        mHomeHolder = new NewHomeHolder(this);

        initTabHost();
        initFragments();
        mHomeHolder.refreshHolderView(null);
        return mHomeHolder.mHolderView;
    }

    /**
     * 初始化fragmentTabHost内容
     */
    private void initTabHost() {
        // setup runs before any addTab, and initPager runs after all tabs. Tab i pairs title i,
        // fragment class i and item view i, and all four arrays have four entries.
        mHomeHolder.setup();
        int count = mFragmentClassArray.length;
        for (int i = 0; i < count; i++) {
            mHomeHolder.addTab(mImageText[i], mFragmentClassArray[i], getItemView(i));
        }
        mHomeHolder.initPager();

    }

    /**
     * Creates one instance of each fragment in tab order and fills mFragmentList, which the
     * adapter then serves by position.
     */
    private void initFragments() {
        LogUtils.e("Haru 初始化frag");
        mMainPageFragment = new MainPageFragment();
        mLocationFragment = new LocationFragment();
        mMeFragment = new MeWithRnFragment();
        mMeFragment.setParentReactInterface(this);
        mBlankFragment = new MyBlankFragment();
        mFragmentList.add(mMainPageFragment);
        mFragmentList.add(mLocationFragment);
        mFragmentList.add(mMeFragment);
        mFragmentList.add(mBlankFragment);

        // Highlights tab 0 before the page listener is attached, so the bar matches the first page
        // shown.
        mHomeHolder.hoverTab(mImageArray, mHoverImageArray, 0);
        MyOnPageChangeListener myOnPageChangeListener;
        // The same listener object is also given to addOnGlobalLayoutListener below, so it is kept
        // in a local variable.
        mHomeHolder.addOnPageChangeListener(myOnPageChangeListener = new MyOnPageChangeListener());

        // The adapter keeps the same list object, not a copy, so getCount reports its four
        // entries.
        mPagerAdapter = new HostPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mHomeHolder.setPagerAdapter(mPagerAdapter);

        mHomeHolder.addOnGlobalLayoutListener(myOnPageChangeListener);

    }

    @Override
    public void showService() {
        // showService and showServiceCall open the same dialog.
        new ChooseKefuDialog(this).show();
    }

    @Override
    public void showServiceCall() {
        new ChooseKefuDialog(this).show();
    }

    @Override
    public void hideTabbar() {
        // mHomeHolder stays null until initSuccessView runs; in that case only a toast is shown
        // and the tab bar is left alone.
        if (null != mHomeHolder) {
            mHomeHolder.hideTabbar();
        } else {
            showToast("hideTabbar defeat");
        }
    }

    @Override
    public void showTabbar() {
        if (null != mHomeHolder) {
            mHomeHolder.showTabbar();
        } else {
            showToast("showTabbar defeat");
        }
    }

    @Override
    public void logout() {
        // Clears user data first, then opens login; this activity is not finished here.
        UserData.logout();
        startActivity(LoginNewActivity.class);
    }

    @Override
    public void showPowerRechargeRecords() {
        // An empty token counts as logged out and leads to login. Otherwise VIP users get
        // RecordOfChargingActivity and others get RecordChargingActivity.
        if (UserData.getToken().isEmpty()) {
            startActivity(LoginNewActivity.class);
        } else {
            startActivity(UserData.isVip() ? RecordOfChargingActivity.class : RecordChargingActivity.class);
        }
    }

    @Override
    public void showMyCollections() {
        if (UserData.getToken().isEmpty()) {
            startActivity(LoginNewActivity.class);
        } else {
            // The analytics event is logged only on the logged-in path, before the list opens.
            MobclickAgent.onEvent(this, "47");
            startActivity(CollectActivity.class);
        }
    }

    @Override
    public void fetchCache(Callback callback) {
        // Error-first callback: on success the error argument is null and the second is the size
        // string; on failure it gets a message and null.
        try {
            String cache = DataCleanManager.getTotalCacheSize(this);
            callback.invoke(null, cache);
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke("获取缓存失败", null);
        }
    }

    @Override
    public void clearCache(Callback callback) {
        try {
            DataCleanManager.clearAllCache(this);
            // The size is read after clearing, so JS receives whatever cache is left, not the
            // amount removed.
            callback.invoke(null, DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke("清除缓存失败", null);
        }
    }

    @Override
    public void showMsgCenter() {
        if (UserData.getToken().isEmpty())
            startActivity(LoginNewActivity.class);
        else
            startActivity(MessageCentreActivity.class);
    }

    @Override
    public void showUserInfo() {
        if (UserData.getToken().isEmpty())
            startActivity(LoginNewActivity.class);
        else
            startActivity(PersonInfoActivity.class);
    }

    @Override
    public void showSetting() {
        if (UserData.getToken().isEmpty())
            startActivity(LoginNewActivity.class);
        else
            startActivity(SettingsActivity.class);
    }

    @Override
    public void showFeedback() {
        if (UserData.getToken().isEmpty())
            startActivity(LoginNewActivity.class);
        else
            startActivity(FeedBackMainActivity.class);
    }

    @Override
    public void showControllers(String pageKey) {
        // Shares routing with the ad launch in onInitData.
        doShowControllers(pageKey);
    }

    @Override
    public void beginLogPageView(String pageName) {
        // Only writes a log line; no analytics event is sent for page views.
        LogUtils.e("beginLogPageView " + pageName);
    }

    @Override
    public void endLogPageView(String pageName) {
        LogUtils.e("endLogPageView " + pageName);
    }

    @Override
    public void payByAli(String alipayInfo, Callback jsBack) {
        // The callback is stored before the request starts so the async listener methods can reach
        // it.
        alipayJsBack = jsBack;
        new AlipayAsyncReq(NewHomeActivity.this, "", alipayInfo, NewHomeActivity.this);
    }

    @Override
    public void payByWechat(ReadableMap weChatPayInfo, Callback jsBack) {
        // With no client installed, JS is answered at once with success false and a description,
        // and wechatJsBack keeps its earlier value.
        if (WeChatUtils.isWXAppNotInstalled(this)) {
            WritableMap result = Arguments.createMap();
            result.putBoolean("success", false);
            result.putString("description", "请您先安装微信客户端");
            jsBack.invoke("", result);
        } else {
            wechatJsBack = jsBack;
            WechatBean requestBean = new WechatBean();
            requestBean.setAppid(weChatPayInfo.getString("appid"));
            requestBean.setNoncestr(weChatPayInfo.getString("noncestr"));
            requestBean.setOrderid(weChatPayInfo.getString("orderid"));
            requestBean.setPackageValue(weChatPayInfo.getString("packageValue"));
            requestBean.setPartnerid(weChatPayInfo.getString("partnerid"));
            requestBean.setPrepayid(weChatPayInfo.getString("prepayid"));
            requestBean.setSign(weChatPayInfo.getString("sign"));
            // DecimalFormat "#" prints the double timestamp with no fraction and no grouping, e.g.
            // 1.5E9 becomes "1500000000" instead of "1.5E9". Fractions round half-even, so 12.5
            // becomes "12".
            DecimalFormat df = new DecimalFormat("#");
            String temp = df.format(weChatPayInfo.getDouble("timestamp"));
            requestBean.setTimestamp(temp);
            // No result comes back here; it arrives later as a PayResultEcent.
            WeChatUtils.weChatPay(getApplicationContext(), requestBean);
        }
    }

    @Override
    public void updateLocation(Callback jsBack) {

    }

    @Override
    public void nativeShow(String alert, int len) {

    }

    @Override
    public void mobClick(String eventName) {
        // Passes the JS event name straight to the analytics agent.
        MobclickAgent.onEvent(this, eventName);
    }

    @Override
    public void OnAlipaySuccess(AlipayResult result) {
        // Success answers with a null error argument and a map holding only success true.
        WritableMap returnData = Arguments.createMap();
        returnData.putBoolean("success", true);
        alipayJsBack.invoke(null, returnData);
    }

    @Override
    public void OnAlipayDefeated() {
        // Failure answers with an empty-string error argument and a map holding success false and
        // a description.
        WritableMap result = Arguments.createMap();
        result.putBoolean("success", false);
        result.putString("description", "支付取消或失败");
        alipayJsBack.invoke("", result);
    }

    /**
     * Delivered on the main thread, and only while this activity is registered, which starts in
     * onResume and lasts until onDestroy. errCode 1 is treated as success and any other value as
     * failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResultEcent(PayResultEcent event) {
        WritableMap result = Arguments.createMap();
        if (event.errCode == 1) {
            result.putBoolean("success", true);
            wechatJsBack.invoke(null, result);
        } else {
            result.putBoolean("success", false);
            result.putString("description", "支付取消或失败");
            wechatJsBack.invoke("", result);
        }
    }

    @Override
    public void setPermissionListener(@NonNull PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The stored listener sees the result before super does. It is not cleared afterwards, so
        // later results also reach it.
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Serves the prebuilt fragment instances by position. FragmentPagerAdapter calls getItem only
     * when the FragmentManager has no fragment for that position yet.
     */
    private class HostPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<BaseFragment> fragments;

        public HostPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> listFragment) {
            super(fm);
            this.fragments = listFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * 给tab按钮设置图标和文字
     */
    public View getItemView(int position) {
        // Inflated with no parent. position must be 0 to 3 to index mImageArray and mImageText.
        View view = getLayoutInflater().inflate(R.layout.home_tab_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgbtn);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        imageView.setImageResource(mImageArray[position]);
        textView.setText(mImageText[position]);
        return view;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 是否触发按键为back键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only back ACTION_DOWN is handled here; back ACTION_UP and other keys go to super. On
            // the map page, a doActivityBackPress result of 1 consumes the press. When tab_host is
            // not visible and the Me fragment handles back, false is returned without the exit
            // step. Otherwise the double-press exit runs.
            if (mLocationFragment != null && mHomeHolder.getCurrentItem() == 1 && mLocationFragment.doActivityBackPress() == 1) {
                return true;
            }
            if (mMeFragment != null && findViewById(R.id.tab_host).getVisibility() != View.VISIBLE && mMeFragment.onBackPressed()) {
                return false;
            }
            exitByDoubleClick(); // 调用双击退出函数
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 双击退出函数
     */
    public void exitByDoubleClick() {
        // A first press sets the flag, shows a toast and schedules a reset after 2000 ms. A second
        // press inside that window leaves the app.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, getResources().getString(R.string.app_double_exit), Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            // Timer runs the reset on its own background thread. Each first press creates a new
            // Timer, which ends after the reset.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 2秒后执行TimerTask
        } else {
            // Brings up the home screen in a new task and then calls onBackPressed on this
            // activity.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
            onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check stops repeated onResume calls from registering twice, which
        // EventBus rejects with an exception.
        mWeakReference = new WeakReference<NewHomeActivity>(this);
        if (!EventBus.getDefault().isRegistered(mWeakReference.get())) {
            EventBus.getDefault().register(mWeakReference.get());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering only here keeps payment events arriving while the activity is paused.
        // System.exit after super ends the whole process, so no other activity of the app outlives
        // this one.
        EventBus.getDefault().unregister(mWeakReference.get());
        LogUtils.e("Haru newhome onDestory 1");
        super.onDestroy();
        LogUtils.e("Haru newhome onDestory 2");
        System.exit(0);
    }

    @Override
    protected void onSuccess(int RequestType, ResultBean resultBean) {
        super.onSuccess(RequestType, resultBean);
        // Only successful GETCARPLATLIST responses are parsed into CarplatListBean.
        if (RequestType == GETCARPLATLIST && resultBean.isSuccess()) {
            CarplatListBean data = JSONUtils.getObjectByJson(resultBean.getData(), CarplatListBean.class);
        }
    }

    private void doShowControllers(String pageKey) {
        // Keys are compared as literals with equals, so a null or unknown key opens nothing. The
        // recharge and wallet keys send logged-out users to login first; several keys have empty
        // branches.
        if ("rechargedetailpage".equals(pageKey)) {//充电详情
        } else if ("rechargepage".equals(pageKey)) {
            //开始充电
            if (UserData.getToken().isEmpty()) {
                startActivity(LoginNewActivity.class);
            }
        } else if ("mywalletpage".equals(pageKey)) {
            //我的钱包
            if (UserData.getToken().isEmpty()) {
                startActivity(LoginNewActivity.class);
            } else {
                startActivity(MyWalletActivity.class);
            }
        } else if ("mypage".equals(pageKey)) {
            //个人中心
        } else if ("nearpage".equals(pageKey)) {
            //附近充电
            startActivity(ChargingFiltrateActivity.class);

        } else if ("carmaintenancepage".equals(pageKey)) {
            //汽车保养
        } else if ("enterpriseaddpilepage".equals(pageKey)) {
            //企业添加桩
            AdInfoBean adInfoBean = new AdInfoBean();
            // Uses the inherited activity field as context and builds an AdInfoBean with a fixed
            // link, opened in MyWebActivity the same way as an ad with linktype 1.
            Intent intent = new Intent(NewHomeActivity.this.activity, MyWebActivity.class);
            adInfoBean.linkurl = "https://mp.weixin.qq.com/s?__biz=MzIwNjY3MTAxNQ==&mid=100000066&idx=1&sn" +
                    "=398a2a55a62adebf087475209d81033d&chksm=171f5c8a2068d59c57fca9569e41348b85d50f3fe3a109688611e3659bfdb846ac4e751bf0ec#rd";
            intent.putExtra("ad", adInfoBean);
            startActivity(intent);


        } else if ("addpilepage".equals(pageKey)) {
        } else if ("myhomepage".equals(pageKey)) {
        } else if ("478EBDCEB019431694886635920975A2".equals(pageKey)) {
        } else if ("E9ABCBBE12C74DFAA02EFF539186C007".equals(pageKey)) {
        } else if ("9573F09B038E417DA04D4F4A846E5DC2".equals(pageKey)) {
            //获取车牌
            loadData(GETCARPLATLIST, new GetCarplatListProtocol(), POST);
        } else if ("C8B6E8D24DA74FD1B7E08BDAADE3C6A4".equals(pageKey)) {
            //设置
            startActivity(SettingsActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is also passed to the Me fragment after super, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (mMeFragment != null) {
            mMeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * viewPager滑动事件监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only page selection matters here: the tab icons are redrawn so that the selected
            // position shows its hover image.
            mHomeHolder.hoverTab(mImageArray, mHoverImageArray, position);
        }

    }

}
