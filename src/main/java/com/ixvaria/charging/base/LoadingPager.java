/*
 * Stacks loading, empty, error and success views in one frame and shows the one that matches the
 * current load state. triggerLoadData notifies the registered listeners. Then, unless data has
 * already loaded or a load is under way, it shows the loading view and runs initData on a pooled
 * background thread. The result's state is stored, and the views are refreshed on the main thread
 * through the application handler. The subclass builds a new success view each time the state
 * becomes success. refreshData, showLoading and dismissLoading let callers reload, or cover the
 * content with the loading view, without discarding what is shown.
 */
package com.ixvaria.charging.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.factory.ThreadPoolProxyFactory;

import java.util.HashMap;
import java.util.Iterator;

/**
 * @function把各种状态的活动页面封装
 */
public abstract class LoadingPager extends FrameLayout {

    /**
     * 加载
     */
    public static final int STATE_LOADING = 0;
    /**
     * 错误
     */
    public static final int STATE_ERROR = 1;
    /**
     * 空
     */
    public static final int STATE_EMPTY = 2;
    /**
     * 成功
     */
    public static final int STATE_SUCCESS = 3;
    /**
     * 空 展示标题
     */
    public static final int STATE_EMPTY_WITH_TITLE = 4;

    /**
     * Written by the background task and read on the main thread, hence volatile; holds one of the
     * STATE_ values above.
     */
    public volatile int mCurState = STATE_LOADING;
    /**
     * Non-null while a load is queued or running; triggerLoadData and refreshData check it to
     * avoid starting a second load.
     */
    private volatile LoadDataTask mLoadDataTask;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private View mSuccessView;

    /**
     * Listeners keyed by an owner object, so each owner can replace its own listener without
     * affecting the others; null until the first one is set.
     */
    private HashMap<Object, OnPageTriggerListener> mObjectOnPageTriggerListenerQueue;

    public LoadingPager(Context context) {
        super(context);
        initCommonView(context);
    }

    /**
     * 初始化各种状态的View对象
     *
     * @param context 上下文
     */
    private void initCommonView(Context context) {
        // 创建加载中页面并添加
        mLoadingView = View.inflate(context, R.layout.pager_loading, null);
        addView(mLoadingView);
        // 创建空页面并添加
        mEmptyView = View.inflate(context, R.layout.pager_empty, null);
        addView(mEmptyView);
        // 创建错误页面并添加
        mErrorView = View.inflate(context, R.layout.pager_error, null);
        addView(mErrorView);

        // 给按钮添加点击事件
        mErrorView.findViewById(R.id.error_btn_retry).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // 重新请求服务器
                triggerLoadData();
            }
        });

        // mCurState starts at STATE_LOADING, so a new pager shows the loading view until a load
        // finishes.
        refreshUiByState();
    }


    public void refreshUiByState() {
        // 三种状态的页面可能随着联网请求结果进行展示 相互覆盖
        // 故进行统一的初始化
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        if (mSuccessView != null) {
            mSuccessView.setVisibility(View.GONE);
        }
        // 根据当前任务状态来显示
        switch (mCurState) {
            case STATE_LOADING:
                mLoadingView.setVisibility(View.VISIBLE);
                break;

            case STATE_ERROR:
                mErrorView.setVisibility(View.VISIBLE);
                break;

            case STATE_EMPTY:
                mEmptyView.setVisibility(View.VISIBLE);
                break;

            case STATE_SUCCESS:
                if (mSuccessView != null) {
                    // The success view is rebuilt from initSuccessView on every success refresh,
                    // so the old one is removed first to avoid two stacked copies.
                    removeView(mSuccessView);
                }
                mSuccessView = initSuccessView();
                addView(mSuccessView);

                // Moving the loading view to the top of the frame lets showLoading cover the
                // success view with it later.
                removeView(mLoadingView);
                addView(mLoadingView);

                mSuccessView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public View getSuccessView() {
        return mSuccessView;
    }

    public void setSuccessView(View successView) {
        mSuccessView = successView;
    }

    public void triggerLoadData() {
        if (mObjectOnPageTriggerListenerQueue != null) {
            // Listeners run on every trigger, even when the load below is skipped.
            Iterator<Object> iterTrigger = mObjectOnPageTriggerListenerQueue.keySet().iterator();
            while (iterTrigger.hasNext()) {
                mObjectOnPageTriggerListenerQueue.get(iterTrigger.next()).onPageTrigger();
            }
        }
        // Example: switching back to a page that already loaded calls the listeners but returns
        // here without a request; after ERROR or EMPTY, a trigger such as the retry button loads
        // again.
        if (mCurState == STATE_SUCCESS || mLoadDataTask != null) { // 如果当前页面已经请求到数据,则不让其再次去请求联网数据
            return;
        }
        // 每触发一次LoadingPager的网络加载后，为避免未刷新成功时再次触发同时进行多次加载数据的Task
        // 开始加载数据前，先刷新一次页面
        mCurState = STATE_LOADING;
        refreshUiByState();

        mLoadDataTask = new LoadDataTask();
        ThreadPoolProxyFactory.createNormalThreadProxy().submit(mLoadDataTask);

    }

    public void setOnPageTriggerListener(OnPageTriggerListener onPageTriggerListener) {
        // Every listener set through this overload shares the BaseActivity.class key, so each call
        // replaces the previous one.
        setOnPageTriggerListener(BaseActivity.class, onPageTriggerListener); // 默认以BaseActivity.class为键
    }

    /**
     * @param cls
     * @param onPageTriggerListener
     * @function 设置页面被触发加载时的处理
     */
    public void setOnPageTriggerListener(Object cls, OnPageTriggerListener onPageTriggerListener) {
        if (mObjectOnPageTriggerListenerQueue == null) {
            mObjectOnPageTriggerListenerQueue = new HashMap<>();
        }
        // Putting under an existing key replaces that key's listener.
        mObjectOnPageTriggerListenerQueue.put(cls, onPageTriggerListener);
    }

    /**
     * 初始化具体UI维护自己数据
     *
     * @return 维护好的view
     */
    public abstract View initSuccessView();

    /**
     * 初始化具体的数据
     *
     * @return 包装数据状态的枚举类
     */
    public abstract LoadDataResult initData();

    /**
     * @Effect:加载数据的枚举返回
     */
    public enum LoadDataResult {
        /**
         * 成功
         */
        SUCCESS(STATE_SUCCESS),
        /**
         * 空
         */
        EMPTY(STATE_EMPTY),
        /**
         * 错误
         */
        ERROR(STATE_ERROR);
        public int state;

        /**
         * The state numbers are the STATE_ values, so result.state goes straight into mCurState.
         */
        LoadDataResult(int state) {
            this.state = state;
        }
    }

    /**
     * @Effect: 加载数据的任务
     */
    class LoadDataTask implements Runnable {

        @Override
        public void run() {
            // 加载并返回结果
            LoadDataResult result = initData();
            // Set before the main-thread refresh is posted, so the posted refreshUiByState reads
            // the new state.
            mCurState = result.state;   // 更新当前数据加载Task状态

            // 在主线程刷新页面加载状态
            MyApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // 刷新页面加载状态
                    refreshUiByState();
                }
            });
            // Cleared only after the refresh is posted, so a trigger that arrives before this
            // point is still refused.
            mLoadDataTask = null;
        }
    }

    public interface OnPageTriggerListener {
        void onPageTrigger();
    }

    /**
     * Unlike triggerLoadData, this skips the state check and leaves an already running task to
     * finish instead of starting another. The success view stays visible beneath the loading view.
     */
    public void refreshData() {
        showLoading();
        if (mLoadDataTask == null) {
            mLoadDataTask = new LoadDataTask();
            ThreadPoolProxyFactory.createNormalThreadProxy().submit(mLoadDataTask);
        }
    }

    public void showLoading() {
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        // Leaves mCurState and the success view unchanged, so the content stays underneath until
        // dismissLoading or the next state refresh.
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        // Posted to the main thread, so it can be called from the background load.
        MyApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Only stores the state; the views change on the next refreshUiByState call.
     */
    public void setmCurState(int mCurState) {
        this.mCurState = mCurState;
    }
}
