/*
 * Drives the launch screen from ad request to jump into RnMainActivity. refreshHolderView builds
 * the request protocols and a Handler, requests start-page ads and arms a 5-second fallback.
 * onSuccess picks the next ad in a rotation whose index is kept in shared preferences, and
 * initAdStep loads its image. Once the image is loaded, views are counted, the image becomes
 * tappable and a background countdown runs on the skip label. Countdown end, skip, ad tap, image
 * failure and the fallback post mRunnable through mHandler; error callbacks post mRun instead, and
 * the volatile hasJumpped flag keeps countdown, skip and tap from each jumping.
 */
package com.ixvaria.charging.ui.welcom.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.ActivityCollector;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.home.activity.RnMainActivity;
import com.ixvaria.charging.ui.mainpage.protocol.CountClickProtocol;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.ui.welcom.protocol.LaunchAdProtocol;
import com.ixvaria.charging.utils.GlideHelper;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashHolder extends BaseHolder {


    /**
     * onSuccess reads the index stored under this key, adds one and writes the new index back.
     */
    private final String LOOP_TAG = "ad_which"; // 记录 图片轮播的下标 便于下次从之上接着轮播


    /**
     * Request tags given to loadData and handed back to onSuccess and onError, where they tell the
     * responses apart.
     */
    private final int COUNTCLICKPROTOCOL = 4; // 广告点击量
    private final int LAUNCHADPROTOCOL = 3; // 启动页广告
    private final int BINDJPUSHIDPROTOCOL = 2; // 绑定极光推送的ID

    /**
     * A successful response with this tag makes onSuccess post mRun after 500 ms.
     */
    private final int CHARGINGINPROTOCOL = 1; // 判断当前是否有正在充电的设备
    /**
     * Read by mRun's switch: 1 matches HONEACTIVITY, 2 matches CHARGINGINACTIVITY, and any other
     * value makes mRun start nothing.
     */
    private int STARTACTIVITY = 1; // 要跳转的页面

    private final int HONEACTIVITY = 1; // 跳转首页
    private final int CHARGINGINACTIVITY = 2; // 跳转有正在充电的订单页面


    // 退出页面秒数倒计时
    private int mCountDown = 5;
    /**
     * Set once a jump is committed; volatile because the countdown loop reads it on a background
     * thread while skip and ad taps set it on the main thread.
     */
    private volatile boolean hasJumpped = false;
    /**
     * UUID of the shown ad, sent with each view, UV and click count; stays empty if onSuccess
     * picks no ad.
     */
    private String adUUID = ""; // point counts
    /**
     * Set by an ad tap; the jump runnables then attach the tapped ad as extras, and later skip
     * taps are ignored.
     */
    private boolean adClicked = false;

    @Bind(R.id.launchscreen_ad)
    public ImageView im_Launchscreen_ad;
    @Bind(R.id.tv_ad_skip)
    public TextView tv_ad_skip;
    /**
     * Jump to RnMainActivity posted by the countdown end, skip, ad tap, image failure and the
     * 5-second fallback.
     */
    private Runnable mRunnable;
    private Handler mHandler;
    private String mCsno;
    /**
     * Jump variant that branches on STARTACTIVITY, posted from onError and after a successful
     * CHARGINGINPROTOCOL reply.
     */
    private Runnable mRun;
    private LaunchAdProtocol mLaunchAdProtocol;
    private ArrayList<AdInfoBean> mAdInfoBeanList;
    private CountClickProtocol mCountClickProtocol;
    /**
     * Kept apart from mCountClickProtocol so the view-count and UV requests sent back to back each
     * keep their own post params.
     */
    private CountClickProtocol mCountUvProtocol;
    /**
     * Positive until a jump runnable runs and sets it to -1; read by the 5-second fallback.
     */
    private int startTag = 1;
    /**
     * Index in mAdInfoBeanList of the ad picked in onSuccess; 0 until then.
     */
    private int mAdIndex = 0;
    /**
     * Set when Glide reports the ad image ready; while it is false the 5-second fallback jumps.
     */
    private boolean picReady = false;


    public SplashHolder(BaseActivity activity) {
        super(activity);
        // On destroy, drops the ad list and removes every pending post from mHandler so queued
        // jumps don't run after the activity is gone; each step is wrapped because either field
        // may still be null.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onDestroy() {
                try {
                    mAdInfoBeanList.clear();
                    mAdInfoBeanList = null;
                } catch (Exception e) {
                }
                try {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler = null;
                } catch (Exception e) {

                }
            }
        });


    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_splash);
    }

    @Override
    public void refreshHolderView(Object data) {

        LogUtils.e("RegistrationID------" + JPushInterface.getRegistrationID(mActivity));
        // Order matters: the protocols must exist before loadLaunchAd() sends, and
        // initRunnable() creates mHandler before the fallback below is posted.
        initProtocol();
        initRunnable();

        loadLaunchAd();
        // Fallback after 5 s: jump if no image has loaded, or if no jump has run and no image URL
        // was picked. For example, if the ad request fails or Glide is still loading at 5 s,
        // picReady is false and mRunnable is posted.
        if (null != mHandler) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((!picReady) || (startTag > 0 && TextUtils.isEmpty(imageURL))) {
                        if (null != mHandler) {
                            mHandler.post(mRunnable);
                        }
                    }
                }
            }, 5000);
        }

    }


    /**
     * Loads imageUrl into the ad view with centre crop; the listener decides what follows the
     * load.
     */
    private void initAdStep(String imageUrl) {

        GlideHelper.getInstance().displayHVCenterCrop(imageUrl, im_Launchscreen_ad, new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                // On load failure the skip label is hidden and the jump follows 2 s later through
                // initStart(false); returning false leaves Glide's own failure handling in place.
                initStart(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemory, boolean isFirstResource) {
                // A shown ad counts as a view (type 0) and a UV (type 1) before the image is made
                // tappable and the countdown starts.
                picReady = true;
                LogUtils.e("Nemo 首页图片加载完成, uuid: " + adUUID);
                countAd(adUUID, 0); // 记录点击量: 展示次数
                countAdUv(adUUID, 1); // 记录点击量: 展示UV
                setAdOnClick();

                mActivity.runOnBackGround(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Starting at 5, the label reads 5, 4, 3, 2, 1 about once a second;
                            // after the last sleep mCountDown reaches 0 and the loop ends, about
                            // 5.5 s after the image loaded. A skip or ad tap that sets hasJumpped
                            // ends it early.
                            Thread.sleep(500);
                            while (!hasJumpped && mCountDown > 0) {
                                LogUtils.e("Nemo 正在倒计时：" + mCountDown);
                                mActivity.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_ad_skip.setVisibility(View.VISIBLE);
                                        tv_ad_skip.setText(mCountDown + " 跳过");
                                    }
                                });
                                Thread.sleep(1000);
                                mCountDown--;
                            }
                            // hasJumpped is checked again on the main thread, where skip and tap
                            // also run, so a tap during the last sleep still wins and the jump is
                            // not posted twice.
                            if (!hasJumpped) {
                                mActivity.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!hasJumpped) {
                                            hasJumpped = true;
                                            initStart(true);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            LogUtils.e("Nemo —— " + e.getMessage());
                        }
                    }
                });

                // Returning false lets Glide place the image in the view itself.
                return false;
            }
        });
    }

    private void setAdOnClick() {
        //设置点击事件
        im_Launchscreen_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click count (type 2) is sent before the guard, so repeat taps are counted as
                // well.
                countAd(adUUID, 2); // 记录点击量: 广告点击量
                try {
                    if (adClicked || hasJumpped) {
                        return;
                    }
                    LogUtils.e("Nemo 点击了广告啦~");
                    // adClicked makes the jump runnables attach this ad; hasJumpped stops the
                    // countdown and the skip label from jumping again.
                    adClicked = true;
                    hasJumpped = true;
                    initStart(true);
                } catch (Exception e) {
                    LogUtils.e("Nemo 点击广告发生错误：" + e.getMessage());
                }
            }
        });
    }

    /**
     * The launch-ad request gets its fixed start-page params once here, while the count requests
     * get new params on each call.
     */
    private void initProtocol() {
        mCountClickProtocol = new CountClickProtocol();
        mCountUvProtocol = new CountClickProtocol();
        mLaunchAdProtocol = new LaunchAdProtocol();
        mLaunchAdProtocol.setPostParams(mLaunchAdProtocol.getParams("startpage"));

    }

    private void loadLaunchAd() {
        LogUtils.e("Nemo heihei LaunchAdProtocol");
        // The reply comes back to onSuccess or onError under tag LAUNCHADPROTOCOL.
        loadData(LAUNCHADPROTOCOL, mLaunchAdProtocol, 1, false);
    }

    private void JpushProcotol() {
    }

    private void ChargingInProtocol() {

    }

    /**
     * Replaces this protocol's params before each send. Failures under this tag skip the base
     * error handling in onError but still post mRun after 2 s.
     */
    private void countAd(String uuid, int interfaceType) {

        mCountClickProtocol.setPostParams(mCountClickProtocol.getParams(uuid, interfaceType));
        loadData(COUNTCLICKPROTOCOL, mCountClickProtocol, 1, false);
    }

    private void countAdUv(String uuid, int interfaceType) {

        mCountUvProtocol.setPostParams(mCountUvProtocol.getParams(uuid, interfaceType));
        loadData(COUNTCLICKPROTOCOL, mCountUvProtocol, 1, false);
    }

    private void initRunnable() {
        // new Handler() takes the current thread's Looper, so this has to run on a thread that has
        // one; every jump posted later runs on that thread.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            Intent mIntent;

            @Override
            public void run() {
                // Builds the intent from the application context when mActivity is null.
                if (null == mActivity) {
                    mIntent = new Intent(MyApplication.getContext(), RnMainActivity.class);
                } else {
                    mIntent = new Intent(mActivity, RnMainActivity.class);
                }

                if (!(mActivity instanceof Activity)) {
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (adClicked) {
                    // After an ad tap, the home page gets the shown ad, picked by mAdIndex.
                    mIntent.putExtra("adclick", true);
                    mIntent.putExtra("ad", mAdInfoBeanList.get(mAdIndex));
                }
                // Setting startTag to -1 turns off the empty-URL clause of the 5-second fallback;
                // its picReady clause still applies.
                startTag = -1;
                mActivity.startActivity(mIntent);
                // finish removes the splash from the back stack once the home page is started.
                mActivity.finish();
            }
        };

        mRun = new Runnable() {
            Intent mIntent;

            @Override
            public void run() {
                if (null == mActivity) {
                    mIntent = new Intent(MyApplication.getContext(), RnMainActivity.class);
                } else {
                    mIntent = new Intent(mActivity, RnMainActivity.class);
                }

                if (!(mActivity instanceof Activity)) {
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // Both branches open RnMainActivity with the same flags and ad extras.
                switch (STARTACTIVITY) {

                    case CHARGINGINACTIVITY:

                        // If anything in this block throws, startTag is still cleared and the
                        // start is tried once more before the splash finishes.
                        try {
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (adClicked) {
                                mIntent.putExtra("adclick", true);
                                mIntent.putExtra("ad", mAdInfoBeanList.get(mAdIndex));
                            }
                            startTag = -1;

                            mActivity.startActivity(mIntent);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("CSNO", mCsno);
                            mActivity.finish();
                        } catch (Exception e) {
                            startTag = -1;
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mActivity.startActivity(mIntent);
                            mActivity.finish();
                        }
                        break;

                    case HONEACTIVITY:
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (adClicked) {
                            mIntent.putExtra("adclick", true);
                            mIntent.putExtra("ad", mAdInfoBeanList.get(mAdIndex));
                        }
                        startTag = -1;

                        mActivity.startActivity(mIntent);
                        mActivity.finish();
                        break;
                }

            }
        };
    }

    /**
     * gotoJump true posts the jump at once; false hides the skip label and delays the jump 2 s, as
     * after an image load failure. If this throws, RnMainActivity is opened directly unless
     * ActivityCollector already holds one.
     */
    private void initStart(boolean gotoJump) {


        try {
            if (null != mHandler) {
                if (gotoJump) {
                    mHandler.post(mRunnable);
                } else {
                    tv_ad_skip.setVisibility(View.INVISIBLE);
                    mHandler.postDelayed(mRunnable, 2000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != mActivity) {
                if (!ActivityCollector.isActivityExist(RnMainActivity.class)) {
                    mActivity.startActivity(RnMainActivity.class);
                    mActivity.finish();
                }
            }

        }

    }

    /**
     * Image URL picked in onSuccess; null until the ad reply arrives and empty when no ad could be
     * picked, and the 5-second fallback treats both as no ad.
     */
    private String imageURL;

    @Override
    protected void onSuccess(int tag, ResultBean bean) {
        super.onSuccess(tag, bean);

        // Ad list reply: parse the ads, pick the next one in rotation and start loading its image.
        if (tag == LAUNCHADPROTOCOL) {
            LogUtils.e("Nemo LaunchAdProtocol test callback");
            if (null == bean) {
                LogUtils.e("Nemo bean is null");
            } else {
                LogUtils.e("Nemo bean info : " + bean.getData());
            }
            // mAdIndex is the ad shown on this launch. The jump runnables read the same index for
            // the "ad" extra.
            mAdInfoBeanList = JSONUtils.getListByJson(bean.getData(), AdInfoBean.class);
            String url = "";
            // Any exception here, such as an ad with no images, is swallowed and url stays empty;
            // initAdStep is called with it anyway.
            try {
                // Example with 3 ads and a stored index of 2: 2 + 1 = 3 is out of range, so index
                // 0 is shown and stored, and the next launch shows index 1. With nothing stored,
                // the first launch shows index 1.
                if (null != mAdInfoBeanList && mAdInfoBeanList.size() >= 1) {
                    // 轮播到下一张广告，越界则从头开始
                    mAdIndex = getSPUtil().getInt(LOOP_TAG, 0);
                    mAdIndex++;
                    if (mAdIndex >= mAdInfoBeanList.size()) {
                        mAdIndex = 0;
                    }
                    LogUtils.e("Nemo temp : " + mAdInfoBeanList.get(mAdIndex).storeimageList.get(0).imageLarge);
                    String imageLarge = mAdInfoBeanList.get(mAdIndex).storeimageList.get(0).imageLarge;
                    adUUID = mAdInfoBeanList.get(mAdIndex).uuid;
                    // The index is saved only after the URL and UUID were read, so an ad that
                    // throws above does not advance the rotation.
                    getSPUtil().putInt(LOOP_TAG, mAdIndex);
                    url = imageLarge;
                }
            } catch (Exception e) {
            }

            imageURL = url;
            initAdStep(url);

        }


        // Runs for every tag, including the ad list and count replies.
        if (bean.isSuccess()) {

            // STARTACTIVITY is set to the home target right after posting, before mRun runs 500 ms
            // later, so mRun opens the home page.
            if (tag == CHARGINGINPROTOCOL) {
                if (null != mHandler) {
                    mHandler.postDelayed(mRun, 500);
                }
                STARTACTIVITY = HONEACTIVITY;
            }

        } else {
            // For this exception code the server's message is shown, any queued mRun is removed
            // and the splash activity is finished.
            if (bean.getExceptionCode().equals("1350")) {
                showToast(bean.getExceptionDesc());
                try {
                    if (null != mHandler) {
                        if (null != mRun) {
                            mHandler.removeCallbacks(mRun);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mActivity.finish();
            }

        }


    }


    @Override
    protected void onError(int tag, Exception e) {
        LogUtils.e("Nemo 运行至此onError ,tag：" + tag + " , exception : " + e.getMessage());
        // Count request failures skip the base class's onError; every error, counts included,
        // still posts mRun after 2 s.
        if (COUNTCLICKPROTOCOL != tag) {
            super.onError(tag, e);
        }

        if (null != mHandler) {
            mHandler.postDelayed(mRun, 2000);
        }
    }

    @Override
    protected void onAfter(int tag) {
        super.onAfter(tag);
    }

    /**
     * Ignored after an ad tap or once a jump is committed; otherwise jumps at once, and since
     * adClicked is false, without ad extras.
     */
    @OnClick(R.id.tv_ad_skip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ad_skip:
                if (adClicked || hasJumpped) {
                    return;
                }
                hasJumpped = true;
                initStart(true);
                break;
        }
    }

    private void startAdDetailsActivity() {

    }

    /**
     * True only when there is an active network and it is Wi-Fi; no active network gives false.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

}
