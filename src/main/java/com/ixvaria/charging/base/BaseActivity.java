/*
 * Base screen that makes a LoadingPager the content view, runs subclass hooks in a fixed order,
 * and offers shared helpers for dialogs, toasts, launching screens with extras, and background
 * loading. onCreate requests window features, registers with ActivityCollector, and sets the pager
 * as content. It then calls init, initActionBar, initData (which triggers the pager and so
 * onInitData and initSuccessView) and initListener. loadData runs a protocol request on a pooled
 * thread and reports through onSuccess on the main handler or through onError. Lifecycle events go
 * to an optional OnActivityStateCallBack and to Umeng analytics, and a "finish" broadcast closes
 * every instance that registered for it.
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
import com.ixvaria.charging.weight.msgdialog.AnywhereFullMsgDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseActivity<DATA> extends AppCompatActivity {

    /**
     * Self reference typed as the base class, handy inside anonymous inner classes where this
     * would mean the inner object.
     */
    protected BaseActivity activity = this;
    private LoadingPager mLoadingPager;
    /**
     * Request-type codes for loadData; any value other than GET takes the POST branch.
     */
    protected int GET = 0;
    protected int POST = 1;
    /**
     * Backs getSavedInstanceState; it is assigned only after the init hooks run, so the getter
     * returns null while init, initActionBar, initData and initListener execute.
     */
    private Bundle savedInstanceState;
    private FinishBroadcaseReceiver mFinishReceiver;
    /**
     * Read after the init hooks, so a subclass may clear it in a field initializer or in init to
     * skip registering the finish receiver.
     */
    protected boolean isRegistBC = true; // 默认开启接收销毁界面的广播
    private OnActivityStateCallBack mOnActivityStateCallBack;
    private SPUtil mSPUtil;
    private HintDialog hintDialog;
    /**
     * True between onResume and onPause; it is set last in onResume, so the state callback's
     * onResume still sees false.
     */
    public boolean mIsOnResume;


    /**
     * Hook run after the content view is set and before initActionBar; empty by default.
     */
    public void init() {
    }

    /**
     * Return true to drop the title bar and hide the status bar; read in onCreate before
     * super.onCreate because window features must be requested before content is added.
     */
    protected boolean isFullScreen() {
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Content transitions exist from API 21; requestFeature must run before setContentView or
        // the framework throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        if (isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // Registered together with its class; the matching removeActivity call is in onDestroy.
        ActivityCollector.addActivity(this, getClass());
        // initContentView is the only place mLoadingPager is assigned, and initData below
        // dereferences it, so the order of these two calls matters.
        setContentView(initContentView());
        init();
        initActionBar();
        initData();
        initListener();
        this.savedInstanceState = savedInstanceState;
        // Every activity that keeps isRegistBC true listens for the "finish" action, so one such
        // broadcast closes all of them at once.
        if (isRegistBC) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("finish");
            mFinishReceiver = new FinishBroadcaseReceiver();
            registerReceiver(mFinishReceiver, filter);
        }
        // onCreate is the first lifecycle call, so a callback only sees onCreate if a subclass set
        // it earlier in this method, for example in init.
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onCreate(savedInstanceState);
        }
    }

    /**
     * 显示广告界面
     */
    public void showAnywhereDialog(String url) {
        // Shows the full-screen image dialog with only an image URL and no click target.
        AnywhereFullMsgDialog dialog = AnywhereFullMsgDialog.createDialog(this);
        dialog.setImageUrl(url);
        dialog.show();
    }

    /**
     * Same as the one-argument form, but also hands the dialog a click URL.
     */
    public void showAnywhereDialog(String imageUrl, String clickUrl) {
        AnywhereFullMsgDialog dialog = AnywhereFullMsgDialog.createDialog(this);
        dialog.setImageUrl(imageUrl);
        dialog.setClickUrl(clickUrl);
        dialog.show();
    }

    /**
     * Closes the dialog last stored by showDialog; if dismiss throws, the exception is printed and
     * the field stays set.
     */
    public void disMissHintDialog() {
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
     * Builds a hint dialog that cannot be cancelled and stores it in hintDialog so
     * disMissHintDialog can close it; each call replaces the stored reference, so that method can
     * only reach the latest one.
     */
    public void showDialog(final String title, final String content) {
        hintDialog = new HintDialog(this);
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogInfo(content);
        hintDialog.setConfirmText(R.string.confirm);
        hintDialog.setCancelClickListene(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so it closes whichever dialog hintDialog points
                // to when the click happens.
                if (hintDialog != null && hintDialog.isShowing()) {
                    hintDialog.dismiss();
                }
            }
        });
        // Neither the back key nor a touch outside can close it, so the dialog's own listener is
        // the only way out.
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setCancelable(false);
        hintDialog.show();
    }

    /**
     * Like the two-argument form, but the caller's listener replaces the default close action, so
     * it has to dismiss the dialog itself when needed.
     */
    public void showDialog(final String title, final String content, View.OnClickListener listener) {
        hintDialog = new HintDialog(this);
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogInfo(content);
        hintDialog.setConfirmText(R.string.confirm);
        hintDialog.setCancelClickListene(listener);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setCancelable(false);
        hintDialog.show();
    }

    /**
     * Call prompt with the customer-service title; the ok listener opens the dialer and the cancel
     * listener only closes the dialog.
     */
    public void makePhone(final String phone) {
        final InfoDialog makePhoneDialog = new InfoDialog(this);
        makePhoneDialog.setDialogTitle("客服电话");
        makePhoneDialog.setDialogInfo(phone);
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
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed; resolveActivity skips the launch on devices with no
                // dialer, where startActivity would throw.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                // The dialog is dismissed whether or not a dialer was found.
                if (makePhoneDialog != null && makePhoneDialog.isShowing()) {
                    makePhoneDialog.dismiss();
                }
            }
        });
        makePhoneDialog.show();
    }

    /**
     * 致电联系人
     *
     * @param phone
     */
    public void makeUserPhone(final String phone) {
        // Same flow as makePhone with a general call title; the number is appended to "tel:"
        // unchanged.
        final InfoDialog makePhoneDialog = new InfoDialog(this);
        makePhoneDialog.setDialogTitle("致电");
        makePhoneDialog.setDialogInfo(phone);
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
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                if (makePhoneDialog != null && makePhoneDialog.isShowing()) {
                    makePhoneDialog.dismiss();
                }
            }
        });
        makePhoneDialog.show();
    }

    /**
     * Hook run after init and before initData; empty by default.
     */
    public void initActionBar() {
    }

    /**
     * Hook run last in onCreate, after the first load has been triggered; empty by default.
     */
    public void initListener() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // mFinishReceiver is non-null only when onCreate registered it, so this unregister matches
        // exactly one registration.
        if (mFinishReceiver != null) {
            unregisterReceiver(mFinishReceiver);
        }
        if (mOnActivityStateCallBack != null) {
            mOnActivityStateCallBack.onDestroy();
        }
    }

    /**
     * Finishes the enclosing activity; the filter already admits only "finish", and the action
     * check repeats that guard.
     */
    private class FinishBroadcaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("finish".equals(intent.getAction())) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics pairs this with MobclickAgent.onResume to time the session of each
        // activity.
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


    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly; toggleSoftInput closes it
     * instead if it is already showing.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Heuristic: a visible frame whose bottom sits above the display height means something covers
     * the lower screen, taken to be the keyboard, and the toggle then closes it; for example a
     * frame bottom of 1200 on a 1920-pixel display triggers the toggle, while 1920 does not.
     */
    public void hidderKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int c = r.bottom;
        LogUtils.e(c + "::" + getWindowManager().getDefaultDisplay().getHeight());
        if (r.bottom < getWindowManager().getDefaultDisplay().getHeight()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * Supplies the pager's initData, which runs when triggerLoadData or refreshData asks the pager
     * to load.
     */
    public abstract LoadingPager.LoadDataResult onInitData();

    /**
     * Supplies the pager's initSuccessView.
     */
    public abstract View initSuccessView();


    /**
     * Wraps the two abstract hooks in an anonymous LoadingPager and stores it; a subclass that
     * overrides this with its own layout must also override initData, because the default initData
     * dereferences mLoadingPager, which only this method assigns.
     */
    public View initContentView() {
        mLoadingPager = new LoadingPager(this) {

            @Override
            public LoadDataResult initData() {
                return onInitData();
            }

            @Override
            public View initSuccessView() {
                return BaseActivity.this.initSuccessView();
            }
        };
        return mLoadingPager;
    }

    public void initData() {
        mLoadingPager.triggerLoadData();
    }

    public LoadingPager getLoadingPager() {
        return mLoadingPager;
    }

    /**
     * Every call goes to the factory; whether a new pool is made is up to ThreadPoolProxyFactory.
     */
    public ThreadPoolProxy getThreadPool() {
        return ThreadPoolProxyFactory.createNormalThreadProxy();
    }

    public void runOnBackGround(Runnable run) {
        getThreadPool().submit(run);
    }

    /**
     * Always posts to the application's handler, so the runnable runs later even when the caller
     * is already on that handler's thread.
     */
    public void runOnMainThread(Runnable run) {
        MyApplication.getHandler().post(run);
    }

    public LoadingPager.LoadDataResult checkResData(Object res) {
        return CheckDataUtils.checkResData(res);
    }

    /**
     * Callable from a background thread: the toast is posted to the UI thread, and null or empty
     * messages are dropped there.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(msg)) return;
                ToastUtil.showToast(UIUtils.getContext(), msg);
            }
        });
    }

    public void showToast(final @StringRes int msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * Passes a null map, so the target starts with no extras.
     */
    public void startActivity(Class c) {
        startActivity(null, c);
    }

    public void startActivity(Class c, String bundleKey, String value) {
        // Single-entry map; the key and value are passed through as given, null included.
        HashMap map = new HashMap<String, String>();
        map.put(bundleKey, value);
        startActivity((HashMap<String, String>) map, c);
    }

    /**
     * Copies each entry as a String extra; a null or empty map starts the target with no extras.
     */
    public void startActivity(HashMap<String, String> map, Class c) {
        Intent intent = new Intent(this, c);
        if (map != null && map.size() != 0) {
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object value = map.get(key);
                intent.putExtra(key, (String) value);
            }
        }
        super.startActivity(intent);
    }

    /**
     * Puts a single int extra, read on the other side with getIntExtra.
     */
    public void startActivity(String key, int value, Class c) {
        Intent intent = new Intent(this, c);
        intent.putExtra(key, value);
        super.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The request code is 0 unless given, so results from these launches all arrive with
     * requestCode 0.
     */
    public void startForResult(Class c) {
        startForResult(null, c, 0);
    }

    public void startForResult(Class c, int requestCode) {
        startForResult(null, c, requestCode);
    }

    public void startForResult(Class c, String bundleKey, String value) {
        HashMap map = new HashMap<String, String>();
        map.put(bundleKey, value);
        startForResult((HashMap<String, String>) map, c, 0);
    }

    public void startForResult(Class c, String bundleKey, String value, int requestCode) {
        HashMap map = new HashMap<String, String>();
        map.put(bundleKey, value);
        startForResult((HashMap<String, String>) map, c, requestCode);
    }

    /**
     * The raw ArrayList resolves to Intent.putExtra(String, Serializable), so its elements must be
     * serializable as well.
     */
    public void startForResult(Class c, int requestCode, String key, ArrayList imgs) {
        Intent intent = new Intent(this, c);
        intent.putExtra(key, imgs);
        super.startActivityForResult(intent, requestCode);
    }

    public void startForResult(HashMap<String, String> map, Class c, int requestCode) {
        Intent intent = new Intent(this, c);
        if (map != null && map.size() != 0) {
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                String value = map.get(key);
                intent.putExtra(key, value);
            }
        }
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Despite the name, this launches for result with request code 0, so any result from the
     * target reaches onActivityResult and the registered listeners.
     */
    public void startActivity(Class c, String key, ArrayList list) {
        Intent intent = new Intent(this, c);
        intent.putExtra(key, list);
        super.startActivityForResult(intent, 0);
    }

    /**
     * Also launches for result with request code 0, like the ArrayList overload.
     */
    public void startActivity(Class c, String key, Serializable obj) {
        Intent intent = new Intent(this, c);
        intent.putExtra(key, obj);
        super.startActivityForResult(intent, 0);
    }

    /**
     * Result listeners keyed by tag; registering again with an equal tag replaces the earlier
     * listener.
     */
    private HashMap<Object, ResultCallBack> callBacksQueue;

    /**
     * The map is created on first registration.
     */
    public void setResultCallBack(Object tag, ResultCallBack callBack) {
        if (callBacksQueue == null)
            callBacksQueue = new HashMap<>();
        callBacksQueue.put(tag, callBack);
    }

    private ArrayList<ResultCallBack> callBacks;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callBacks != null)
            for (ResultCallBack a :
                    callBacks) {
                if (a != null)
                    a.onActivityResult(requestCode, resultCode, data);
            }
        // Every registered listener gets every result whatever its request code, so each must
        // check requestCode itself; HashMap iteration gives no fixed order among listeners.
        if (callBacksQueue != null) {
            Iterator<Object> itk = callBacksQueue.keySet().iterator();
            while (itk.hasNext()) {
                Object val = itk.next();
                callBacksQueue.get(val).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Trims leading and trailing whitespace; tv must be non-null.
     */
    public String getText(TextView tv) {
        return tv.getText().toString().trim();
    }

    public interface ResultCallBack {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Created on first use and reused for the life of the activity.
     */
    public SPUtil getSPUtil() {
        if (mSPUtil == null) {
            mSPUtil = new SPUtil(this);
        }
        return mSPUtil;
    }

    /**
     * 正式加载数据,并且对返回json解析
     *
     * @param protocol
     */
    protected void loadData(BaseProtocol protocol, int loadDataType) {
        // Uses tag 0 for onSuccess.
        loadData(0, protocol, loadDataType);
    }


    /**
     * 正式加载数据,并且对返回json解析
     *
     * @param protocol
     * @param tag
     */
    protected void loadData(final int tag, final BaseProtocol protocol, final int type) {
        // The protocol is given the pager before the request starts on the background thread.
        protocol.setLoadingPager(getLoadingPager());
        runOnBackGround(new Runnable() {
            @Override
            public void run() {
                // Only IOException is caught here; a null result and an IOException both reach
                // onError on the pool thread, while a non-null result is posted to onSuccess on
                // the main handler.
                try {
                    // Any type other than GET (0), including POST (1), takes the POST branch.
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

    protected void loadData(BaseNewProtocol protocol, int loadDataType) {
        loadData(0, protocol, loadDataType);
    }

    /**
     * Same flow as the BaseProtocol version, for BaseNewProtocol requests.
     */
    protected void loadData(final int tag, final BaseNewProtocol protocol, final int type) {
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
     * Override to handle results; it runs on the main handler and receives the tag passed to
     * loadData, so loadData(2, p, GET) delivers tag 2.
     */
    protected void onSuccess(int tag, ResultBean resultBean) {
    }

    /**
     * Called on the loading thread with e null when the protocol returned no result; the toast is
     * posted to the UI thread, while dismissLoading runs on the calling thread.
     */
    protected void onError(Exception e) {
        showToast(R.string.net_error);
        getLoadingPager().dismissLoading();
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    protected void refreshData() {
        // Delegates to the pager's own refresh; the pager must exist, as with initData.
        mLoadingPager.refreshData();
    }

    /**
     * 设置Activity状态监听回调
     *
     * @param callback
     */
    public void setOnActivityStateCallBack(OnActivityStateCallBack callback) {
        // Only one callback is kept: a new call replaces the previous one, and null stops
        // forwarding.
        mOnActivityStateCallBack = callback;
    }
}
