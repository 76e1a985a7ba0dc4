/*
 * Base activity that installs a loading-page container as its content and drives subclass setup
 * through hook methods. onCreate applies window features, registers the activity with
 * ActivityCollector, installs the LoadingPager from initContentView, then calls init,
 * initActionBar, initData and initListener in that order, and listens for a "finish" broadcast.
 * loadData runs a protocol's GET or POST on a worker pool and hands the ResultBean to onSuccess on
 * the main thread, or calls onError. Navigation helpers copy arguments into Intent extras, and
 * keyed ResultCallBack objects receive activity results. Lifecycle events go to an optional
 * OnActivityStateCallBack and to the analytics agent.
 */
package com.ixvaria.charging.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.HintDialog;
import com.ixvaria.charging.dialog.InfoDialog;
import com.ixvaria.charging.factory.ThreadPoolProxy;
import com.ixvaria.charging.factory.ThreadPoolProxyFactory;
import com.ixvaria.charging.utils.CheckDataUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.SPUtil;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Subclasses must supply initSuccessView, and the back-button method of the React Native
 * DefaultHardwareBackBtnHandler interface is left to them.
 */
public abstract class BaseRnActivity<DATA> extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    protected BaseRnActivity activity = this;
    /**
     * Request-type selectors for loadData: a type equal to GET issues loadDataGet, and any other
     * value, not only POST, issues loadDataPost.
     */
    protected int GET = 0;
    protected int POST = 1;
    /**
     * Read in onCreate only after the setup hooks have run, so a subclass that sets it to false in
     * a field initializer or in init() skips the finish receiver.
     */
    protected boolean isRegistBC = true;
    /**
     * True between onResume and onPause; it is set after the state callback's onResume runs, so
     * that callback still sees false.
     */
    public boolean mIsOnResume;
    private LoadingPager mLoadingPager;
    /**
     * Assigned only after the setup hooks have run, so getSavedInstanceState returns null while
     * init, initData and the other hooks execute.
     */
    private Bundle savedInstanceState;
    private OnActivityStateCallBack mOnActivityStateCallBack;
    private HintDialog hintDialog;
    private SPUtil mSPUtil;

    private FinishBroadcaseReceiver mFinishReceiver;
    /**
     * Maps a caller-chosen key to a result callback; registering again with an equal key replaces
     * the earlier callback.
     */
    private HashMap<Object, ResultCallBack> callBacksQueue;
    private ArrayList<ResultCallBack> callBacks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, or the platform throws, so
        // these steps come before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS); //设置允许使用transitions
        }
        // 是否全屏修改
        if(isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);//隐去标题栏（应用程序的名字）
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        }
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this, getClass());
        // The LoadingPager must exist before initData, which triggers its load, and before
        // loadData, which hands it to the protocol.
        setContentView(initContentView());
        init();
        initActionBar();
        initData();
        initListener();
        this.savedInstanceState = savedInstanceState;
        // A broadcast with action "finish" closes every live instance that registered here, so one
        // broadcast can close many screens.
        if (isRegistBC) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("finish");
            mFinishReceiver = new FinishBroadcaseReceiver();
            registerReceiver(mFinishReceiver, filter);
        }
        // The state callback only sees onCreate if a setup hook set it; set later, it receives
        // only the following lifecycle events.
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onCreate(savedInstanceState);
        }

    }

    /**
     * Closes the enclosing activity; onDestroy unregisters it, so each instance receives the
     * broadcast only while alive.
     */
    private class FinishBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("finish".equals(intent.getAction())) {
                finish();
            }
        }
    }

    /**
     * Shows a full-screen dialog for the image URL; the two-argument form also passes a click URL
     * to the dialog.
     */
    public void showAnywhereDialog(String imgUrl){
        com.ixvaria.charging.weight.msgdialog.AnywhereFullMsgDialog anywhereMsgDialog = com.ixvaria.charging.weight.msgdialog.AnywhereFullMsgDialog.createDialog(this);
        anywhereMsgDialog.setImageUrl(imgUrl);
        anywhereMsgDialog.show();
    }

    public void showAnywhereDialog(String imgUrl, String clickUrl){
        com.ixvaria.charging.weight.msgdialog.AnywhereFullMsgDialog anywhereMsgDialog = com.ixvaria.charging.weight.msgdialog.AnywhereFullMsgDialog.createDialog(this);
        anywhereMsgDialog.setImageUrl(imgUrl);
        anywhereMsgDialog.setClickUrl(clickUrl);
        anywhereMsgDialog.show();
    }

    /**
     * 销毁弹窗
     */
    public void disMissHintDialog() {
        // Only the most recently shown hint dialog is tracked, so one replaced by a later
        // showDialog is not closed here; after a successful dismiss the field is cleared and a
        // repeat call does nothing. If dismiss throws, the trace is printed and the field stays
        // set.
        if (hintDialog != null) {
            try {
                hintDialog.dismiss();
                hintDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示信息弹窗
     *
     * @param title
     * @param info
     */
    public void showDialog(String title, String info) {
        final HintDialog dialog = new HintDialog(this);
        hintDialog = dialog;
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogInfo(info);
        hintDialog.setConfirmText(R.string.confirm);
        // The button always dismisses the dialog it belongs to, even after a later call has
        // replaced hintDialog.
        hintDialog.setCancelClickListene(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Back press and outside taps are ignored, so the dialog's button listener is the only
        // built-in way to close it.
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setCancelable(false);
        hintDialog.show();
    }

    /**
     * 展示信息弹窗
     *
     * @param title
     * @param info
     */
    public void showDialog(String title, String info, View.OnClickListener listener) {
        // Only the caller's listener is attached here, with no dismiss added; since the dialog is
        // stored in hintDialog, disMissHintDialog can close it.
        hintDialog = new HintDialog(this);
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogInfo(info);
        hintDialog.setConfirmText(R.string.confirm);
        hintDialog.setCancelClickListene(listener);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setCancelable(false);
        hintDialog.show();
    }

    /**
     * Shows the number in a dialog; the listener given to setOkClickListenr opens the dialer,
     * while the one given to setCancelClickListene only closes the dialog.
     */
    public void makePhone(final String phoneNumber) {
        final InfoDialog makePhoneDialog = new InfoDialog(this);
        makePhoneDialog.setDialogTitle("客服电话");
        makePhoneDialog.setDialogInfo(phoneNumber);
        makePhoneDialog.setCancleText(R.string.call);
        makePhoneDialog.setConfirmText(R.string.cancel);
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
                Intent it = new Intent(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel:" + phoneNumber));
                // ACTION_DIAL only prefills the dialer and places no call; resolveActivity skips
                // the launch when no app can dial, where startActivity would throw
                // ActivityNotFoundException, and the dialog closes either way.
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }
                if (makePhoneDialog != null && makePhoneDialog.isShowing()) {
                    makePhoneDialog.dismiss();
                }
            }
        });
        makePhoneDialog.show();
    }

    /**
     * Same flow as makePhone, differing only in the dialog title.
     */
    public void makeUserPhone(final String phoneNumber) {
        final InfoDialog makePhoneDialog = new InfoDialog(this);
        makePhoneDialog.setDialogTitle("致电");
        makePhoneDialog.setDialogInfo(phoneNumber);
        makePhoneDialog.setCancleText(R.string.call);
        makePhoneDialog.setConfirmText(R.string.cancel);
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
                Intent it = new Intent(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel:" + phoneNumber));
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }
                if (makePhoneDialog != null && makePhoneDialog.isShowing()) {
                    makePhoneDialog.dismiss();
                }
            }
        });
        makePhoneDialog.show();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onSaveInstanceState(outState);
        }

    }

    /**
     * Empty hook, the first of the four setup hooks onCreate runs after setContentView.
     */
    public void init() {

    }

    /**
     * 注入布局，便利跳转视图的形式
     *
     * @return
     */
    public View initContentView() {

        // The pager delegates its success view and its data loading back to this activity, so
        // subclasses implement initSuccessView and override onInitData instead of subclassing
        // LoadingPager.
        mLoadingPager = new LoadingPager(this) {

            @Override
            public View initSuccessView() {
                return BaseRnActivity.this.initSuccessView();
            }

            @Override
            public LoadingPager.LoadDataResult initData() {
                return BaseRnActivity.this.onInitData();
            }
        };
        return mLoadingPager;
    }

    /**
     * 尝试加载网络数据
     */
    public void initData() {

        // Runs from onCreate; an override that does not call super skips triggerLoadData.
        mLoadingPager.triggerLoadData();
    }

    public LoadingPager getLoadingPager() {
        return mLoadingPager;
    }

    /**
     * 获取线程池
     *
     * @return
     */
    public ThreadPoolProxy getThreadPool() {

        // Obtains the pool from the factory on each call; runOnBackGround submits through it.
        return ThreadPoolProxyFactory.createNormalThreadProxy();
    }

    /**
     * 在后台运行
     *
     * @param runnable
     */
    public void runOnBackGround(Runnable runnable) {

        getThreadPool().submit(runnable);
    }

    /**
     * 在主线程运行
     *
     * @param runnable
     */
    public void runOnMainThread(Runnable runnable) {

        // Handler.post always queues the runnable, so it runs later even when called on the main
        // thread, unlike runOnUiThread used by showToast.
        MyApplication.getHandler().post(runnable);
    }

    /**
     * 在子线程中可以访问网络
     *
     * @return
     */
    public LoadingPager.LoadDataResult onInitData() {

        // 默认都成功
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    /**
     * 在主线程中加载成功布局
     *
     * @return
     */
    public abstract View initSuccessView();

    /**
     * Main-thread result hook for loadData; tag is the value passed to loadData, 0 for the
     * two-argument overloads, so one activity can tell several requests apart.
     */
    protected void onSuccess(int tag, ResultBean data) {

    }

    /**
     * 初始化ActionBar
     */
    public void initActionBar() {

    }

    /**
     * 初始化监听
     */
    public void initListener() {

    }

    /**
     * 检测数据
     */
    public LoadingPager.LoadDataResult checkResData(Object data) {
        return CheckDataUtils.checkResData(data);
    }

    /**
     * 改变提示内容，线程安全
     */
    public void showToast(final String msg) {

        // runOnUiThread runs at once on the UI thread and queues otherwise, so this works from
        // worker threads such as loadData's; a null or empty message shows nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                ToastUtil.showToast(UIUtils.getContext(), msg);
            }
        });
    }

    public void showToast(@StringRes final int msgRes) {

        // No emptiness check here; the resource id goes straight to ToastUtil.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), msgRes);
            }
        });
    }

    public void startActivity(Class clazz) {
        // A null map makes the map overload add no extras.
        startActivity(null, clazz);
    }

    public void startActivity(Class clazz, String k, String v) {
        // Wraps one pair in a map for the map overload, e.g. ("id", "42") becomes a single String
        // extra named "id".
        HashMap map = new HashMap<String, String>();
        map.put(k, v);
        startActivity(map, clazz);
    }

    public void startActivity(HashMap<String, String> params, Class clazz) {
        Intent it = new Intent(this, clazz);
        // Only String values are copied, one extra per map key; a null or empty map adds none.
        if (params != null && params.size() != 0) {
            for (String key : params.keySet()) {
                it.putExtra(key, params.get(key));
            }
        }
        super.startActivity(it);
    }

    public void startActivity(String k, int v, Class clazz) {

        Intent it = new Intent(this, clazz);
        it.putExtra(k, v);
        super.startActivity(it);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void startForResult(Class clazz) {
        // Request code 0 is used when none is given, the same code the list and Serializable
        // startActivity overloads use.
        startForResult(null, clazz, 0);
    }

    public void startForResult(Class clazz, int code) {
        startForResult(null, clazz, code);
    }

    public void startForResult(Class clazz, String k, String v) {
        HashMap map = new HashMap<String, String>();
        map.put(k, v);
        startForResult(map, clazz, 0);
    }

    public void startForResult(Class clazz, String k, String v, int code) {
        HashMap map = new HashMap<String, String>();
        map.put(k, v);
        startForResult(map, clazz, code);
    }

    public void startForResult(Class clazz, int code, String k, ArrayList list) {
        Intent it = new Intent(this, clazz);
        // A raw ArrayList resolves to putExtra(String, Serializable), so its elements must be
        // serializable for the Intent to be marshalled.
        it.putExtra(k, list);
        super.startActivityForResult(it, code);
    }

    public void startForResult(HashMap<String, String> params, Class clazz, int code) {
        Intent it = new Intent(this, clazz);
        if (params != null && params.size() != 0) {
            for (String key : params.keySet()) {
                it.putExtra(key, params.get(key));
            }
        }
        super.startActivityForResult(it, code);
    }

    public void startActivity(Class clazz, String k, ArrayList list) {

        Intent it = new Intent(this, clazz);
        it.putExtra(k, list);
        // Despite the name, this launches for result with request code 0, so a result from the
        // started screen still reaches onActivityResult and the registered callbacks.
        super.startActivityForResult(it, 0);

    }

    public void startActivity(Class clazz, String k, Serializable bean) {

        Intent it = new Intent(this, clazz);
        it.putExtra(k, bean);
        super.startActivityForResult(it, 0);

    }

    /**
     * activity开启activity后回调 结果
     */
    public interface ResultCallBack {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The key only decides replacement; onActivityResult passes each result to every stored
     * callback, so each must check requestCode itself. Callbacks stored under "a" and "b" both
     * receive a result with requestCode 5.
     */
    public void setResultCallBack(Object request, ResultCallBack callBack) {
        if (callBacksQueue == null) callBacksQueue = new HashMap<>();
        callBacksQueue.put(request, callBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // List callbacks run before the keyed ones, and null list entries are skipped.
        if (callBacks != null) {
            for (ResultCallBack callBack : callBacks) {
                if (callBack != null)
                    callBack.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (callBacksQueue != null) {
            Iterator<Object> iterator = callBacksQueue.keySet().iterator();
            while (iterator.hasNext()) {
                // Callbacks stay registered after being called and keep receiving later results;
                // they run in HashMap order, not registration order.
                callBacksQueue.get(iterator.next()).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public String getText(TextView textview) {

        // Surrounding whitespace is dropped, e.g. "  abc " becomes "abc".
        return textview.getText().toString().trim();
    }

    public SPUtil getSPUtil() {
        // Created on first use and reused for this activity's lifetime.
        if (mSPUtil == null) {
            mSPUtil = new SPUtil(this);
        }
        return mSPUtil;
    }

    protected void loadData(BaseProtocol protocol, int type) {
        // These overloads use tag 0.
        loadData(0, protocol, type);
    }

    protected void loadData(final int tag, final BaseProtocol protocol, final int type) {
        protocol.setLoadingPager(getLoadingPager());
        runOnBackGround(new Runnable() {
            @Override
            public void run() {
                // On the worker thread, a null result and an IOException both call onError there,
                // not on the main thread; only a success is posted to the main thread, and other
                // exception types are not caught here. Example: loadData(3, p, POST) compares 1
                // with GET 0, calls loadDataPost, and queues onSuccess(3, bean).
                try {
                    if (type == GET) {
                        final ResultBean getResultBean = protocol.loadDataGet();
                        if (getResultBean == null) {
                            onError(null);
                            return;
                        }
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onSuccess(tag, getResultBean);
                            }
                        });
                    } else {
                        final ResultBean postResultBean = protocol.loadDataPost();
                        if (postResultBean == null) {
                            onError(null);
                            return;
                        }
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onSuccess(tag, postResultBean);
                            }
                        });
                    }
                } catch (IOException e) {
                    onError(e);
                }
            }
        });
    }

    protected void loadData(BaseNewProtocol protocol, int type) {
        loadData(0, protocol, type);
    }

    protected void loadData(final int tag, final BaseNewProtocol protocol, final int type) {
        // Same flow as the BaseProtocol overload, for BaseNewProtocol.
        protocol.setLoadingPager(getLoadingPager());
        runOnBackGround(new Runnable() {
            @Override
            public void run() {
                try {
                    if (type == GET) {
                        final ResultBean getResultBean = protocol.loadDataGet();
                        if (getResultBean == null) {
                            onError(null);
                            return;
                        }
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onSuccess(tag, getResultBean);
                            }
                        });
                    } else {
                        final ResultBean postResultBean = protocol.loadDataPost();
                        if (postResultBean == null) {
                            onError(null);
                            return;
                        }
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onSuccess(tag, postResultBean);
                            }
                        });
                    }
                } catch (IOException e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * loadData calls this from its worker thread; showToast switches to the UI thread itself, but
     * dismissLoading runs on the calling thread, so overrides touching views should post to the
     * main thread.
     */
    protected void onError(Exception e) {
        showToast(R.string.net_error);
        getLoadingPager().dismissLoading();
    }

    /**
     * Null while the setup hooks run, as set in onCreate.
     */
    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    protected void refreshData() {
        this.mLoadingPager.refreshData();
    }

    /**
     * Override to return true for a screen without title bar and status bar; read once at the
     * start of onCreate.
     */
    protected boolean isFullScreen(){
        return false;
    };

    /**
     * One listener at a time; a second call replaces the first.
     */
    public void setOnActivityStateCallBack(OnActivityStateCallBack mOnActivityStateCallBack) {
        this.mOnActivityStateCallBack = mOnActivityStateCallBack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Unregisters only if onCreate registered, as isRegistBC decides; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (mFinishReceiver != null) {
            unregisterReceiver(mFinishReceiver);
        }
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics agent in matching pairs.
        MobclickAgent.onPause(this);
        mIsOnResume = false;
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onResume();
        }
        mIsOnResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onStop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onRestart();
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already open this call
        // closes it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void hidderKeyboard() {
        // Toggling would open a closed keyboard, so it toggles only when the visible frame is
        // shorter than the display: with a 1920-pixel display and a visible bottom of 1100 the
        // keyboard counts as shown and is toggled off, while a bottom of 1920 leaves it alone.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        final Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        LogUtils.e(rect.bottom + "::" + getWindowManager().getDefaultDisplay().getHeight());
        // 可见区域小于屏幕高度时说明软键盘正在显示
        if (rect.bottom < getWindowManager().getDefaultDisplay().getHeight())
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

}
