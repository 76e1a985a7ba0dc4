/*
 * A base class for view holders that inflate their own view, bind it with ButterKnife, tag it with
 * the holder, and redraw whenever data is passed to setDataAndRefreshHolderView. It borrows
 * navigation, toast and resource helpers from the owning BaseActivity. It also runs protocol
 * requests on a background thread and reports back through the overridable onSuccess, onError and
 * onAfter hooks, keyed by an integer tag. Subclasses supply view creation and refresh, and receive
 * request results only through those hooks.
 */
package com.ixvaria.charging.base;

import android.content.Intent;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.welcom.activity.MyWebActivity;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.SPUtil;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;

import java.io.IOException;
import java.util.HashMap;

public abstract class BaseHolder<HOLDERBEANTYPE> {
    /**
     * Holds the last value passed to setDataAndRefreshHolderView; it is null before the first
     * call.
     */
    public HOLDERBEANTYPE mData;

    public View mHolderView;
    public BaseFragment mFragment;
    public final SPUtil mSpUtil;
    /**
     * Request type codes checked by the switch in loadData. GET (0) also serves as the default tag
     * in the overloads that take no tag.
     */
    protected final int GET = 0;
    protected final int FILE = 2;
    protected final int POST = 1;
    protected BaseActivity mActivity;
    /**
     * Position in the surrounding list; it is only stored and returned here, so whoever owns the
     * holder must keep it current.
     */
    private int mListPosition;
    /**
     * Created lazily by getSPUtil and kept separate from mSpUtil, which the constructors fill.
     */
    SPUtil mSPUtil;

    /**
     * initHolderViewAndFindViews is called from this constructor, so a subclass implementation
     * runs before that subclass's own field initializers and constructor body. It must not return
     * null, because the view is bound and tagged right after.
     */
    public BaseHolder(BaseActivity activity) {
        mSpUtil = new SPUtil(activity);
        mActivity = activity;
        mHolderView = initHolderViewAndFindViews();
        ButterKnife.bind(this, mHolderView);
        // Tagging the view with the holder lets code that only has the view, such as a recycled
        // list row, get the holder back.
        mHolderView.setTag(this);
    }

    public BaseHolder(BaseFragment fragment) {
        mFragment = fragment;
        // The fragment's activity must already be set, because SPUtil, inflation and every later
        // helper use it.
        BaseActivity activity = mFragment.activity;
        mSpUtil = new SPUtil(activity);
        mActivity = activity;
        mHolderView = initHolderViewAndFindViews();
        ButterKnife.bind(this, mHolderView);
        mHolderView.setTag(this);
    }

    public abstract View initHolderViewAndFindViews();

    public void setDataAndRefreshHolderView(HOLDERBEANTYPE data) {
        this.mData = data;
        refreshHolderView(mData);
    }

    public abstract void refreshHolderView(HOLDERBEANTYPE data);

    /**
     * Each map entry becomes a String extra. A null value throws on toString, while a null or
     * empty map just starts clazz with no extras.
     */
    public void startActivity(HashMap<String, String> map, Class clazz) {
        Intent intent = new Intent(mActivity, clazz);
        // The launch goes through UIUtils.getContext() instead of the activity, and Android
        // requires this flag when the starting Context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (map != null && map.size() != 0) {
            for (String key : map.keySet()) {
                intent.putExtra(key, map.get(key).toString());
            }
        }
        UIUtils.getContext().startActivity(intent);
    }

    public void startActivity(Class clazz) {
        startActivity(null, clazz);
    }

    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    /**
     * The title and url travel together as one AdInfoBean under the "ad" extra, so the web screen
     * must read that key.
     */
    public void startWebActivity(String title, String url) {
        AdInfoBean adInfoBean = new AdInfoBean();
        adInfoBean.title = title;
        adInfoBean.linkurl = url;
        Intent intent = new Intent(mActivity, MyWebActivity.class);
        intent.putExtra("ad", adInfoBean);
        mActivity.startActivity(intent);
    }

    public int getmListPosition() {
        return mListPosition;
    }

    public void setmListPosition(int listPosition) {
        this.mListPosition = listPosition;
    }

    /**
     * With a null parent, the layout root's layout_ attributes are not applied until the view is
     * attached to a parent that sets its own params.
     */
    public View initContentView(@LayoutRes int id) {
        return mActivity.getLayoutInflater().inflate(id, null);
    }

    /**
     * The shorter overloads fill in tag GET (0) and isLoadingPager true; for example, loadData(p,
     * POST) equals loadData(0, p, POST, true).
     */
    protected void loadData(final BaseProtocol protocol, final int type) {
        loadData(GET, protocol, type, true);
    }

    protected void loadData(final int tag, final BaseProtocol protocol, final int type) {
        loadData(tag, protocol, type, true);
    }

    protected void loadData(final BaseProtocol protocol, final int type, boolean isLoadingPager) {
        loadData(GET, protocol, type, isLoadingPager);
    }

    /**
     * 加载数据方法
     *
     * @param tag 请求标识
     * @param protocol 协议实现类
     * @param type 1是POST请求 0是GET请求 2是上传文件
     */
    protected void loadData(final int tag, final BaseProtocol protocol, final int type, boolean isLoadingPager) {
        // With isLoadingPager set, the protocol gets the activity's loading pager, which the
        // default onError dismisses.
        if (isLoadingPager) {
            protocol.setLoadingPager(mActivity.getLoadingPager());
        }
        mActivity.runOnBackGround(new Runnable() {
            @Override
            public void run() {
                // This check sits before the try, so returning here skips every callback, onAfter
                // included.
                if (mActivity == null) {
                    return;
                }
                try {
                    // Any type other than 0, 1 or 2 matches no case, so only onAfter fires.
                    switch (type) {
                        case GET:
                            final ResultBean getResultBean = protocol.loadDataGet();
                            if (getResultBean != null) {
                                mActivity.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onSuccess(tag, getResultBean);
                                    }
                                });
                            } else {
                                // A null result calls onError directly on the background thread,
                                // whereas onSuccess is posted to the main thread, so overrides
                                // must not assume they are on the UI thread here.
                                onError(tag, null);
                            }
                            break;
                        case POST:
                            final ResultBean postResultBean = protocol.loadDataPost();
                            if (postResultBean == null) {
                                onError(tag, null);
                            } else {
                                mActivity.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onSuccess(tag, postResultBean);
                                    }
                                });
                            }
                            break;
                        // An upload yields no result bean, so a normal return is followed by
                        // neither onSuccess nor onError, only by onAfter.
                        case FILE:
                            protocol.upLoadFile();
                            break;
                    }

                } catch (final IOException e) {
                    // An IOException also reaches onError on the background thread. Other
                    // exceptions are not caught here, but the finally block still posts onAfter.
                    onError(tag, e);
                } finally {
                    // Posted for success, null result, IOException and upload alike, so every
                    // request that gets past the null check ends with onAfter on the main thread.
                    mActivity.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onAfter(tag);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as the BaseProtocol overloads above, but for BaseNewProtocol; the full version
     * also prints an IOException's stack trace before calling onError.
     */
    protected void loadData(BaseNewProtocol protocol, int type) {
        loadData(GET, protocol, type, true);
    }

    protected void loadData(int tag, BaseNewProtocol protocol, int type) {
        loadData(tag, protocol, type, true);
    }

    protected void loadData(BaseNewProtocol protocol, int type, boolean isLoadingPager) {
        loadData(GET, protocol, type, isLoadingPager);
    }

    /**
     * 加载数据方法
     *
     * @param tag 请求标识
     * @param protocol 协议实现类
     * @param type 1是POST请求 0是GET请求 2是上传文件
     */
    protected void loadData(final int tag, final BaseNewProtocol protocol, final int type, boolean isLoadingPager) {
        if (isLoadingPager) {
            protocol.setLoadingPager(mActivity.getLoadingPager());
        }
        mActivity.runOnBackGround(new Runnable() {
            @Override
            public void run() {
                if (mActivity == null) {
                    return;
                }
                try {
                    switch (type) {
                        case GET:
                            final ResultBean getResultBean = protocol.loadDataGet();
                            if (getResultBean != null) {
                                mActivity.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onSuccess(tag, getResultBean);
                                    }
                                });
                            } else {
                                onError(tag, null);
                            }
                            break;
                        case POST:
                            final ResultBean postResultBean = protocol.loadDataPost();
                            if (postResultBean == null) {
                                onError(tag, null);
                            } else {
                                mActivity.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onSuccess(tag, postResultBean);
                                    }
                                });
                            }
                            break;
                        case FILE:
                            protocol.upLoadFile();
                            break;
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                    onError(tag, e);
                } finally {
                    mActivity.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onAfter(tag);
                        }
                    });
                }
            }

});
    }

    /**
     * Empty by default; it receives only non-null results, always on the main thread.
     */
    protected void onSuccess(int tag, ResultBean resultBean) {

    }

    /**
     * The default shows the net_error string and dismisses the loading pager. e is null when the
     * request returned no bean, and the log then shows null.
     */
    protected void onError(int tag, Exception e) {
        mActivity.showToast(R.string.net_error);
        mActivity.getLoadingPager().dismissLoading();
        LogUtils.e("网络连接失败详细信息 : " + (e == null ? null : e.getMessage()));

    }

    /**
     * Empty by default; it runs on the main thread once a request has finished, whatever the
     * outcome.
     */
    protected void onAfter(int tag) {

    }

    /**
     * Null or empty messages are dropped inside the UI-thread runnable, so this may be called from
     * any thread.
     */
    public void showToast(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(UIUtils.getContext(), msg);
                }
            }
        });
    }

    public SPUtil getSPUtil() {
        if (mSPUtil == null) {
            mSPUtil = new SPUtil(mActivity);
        }
        return mSPUtil;
    }

    /**
     * Posts the string-resource toast to the UI thread; unlike the String version, there is no
     * empty check.
     */
    public void showToast(@StringRes final int msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), msg);
            }
        });
    }

    public Intent getIntent() {
        return mActivity.getIntent();
    }

    public String getString(@StringRes int id) {
        return mActivity.getString(id);
    }

    /**
     * Returns the resolved color value from the activity's resources, not the resource id.
     */
    public int getColor(@ColorRes int id) {
        return mActivity.getResources().getColor(id);
    }

}
