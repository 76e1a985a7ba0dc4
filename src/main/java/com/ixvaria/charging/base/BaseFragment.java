/*
 * Base fragment whose view is a LoadingPager built once and reused each time the view is
 * recreated, with its data and success view supplied by the subclass's initData and
 * initSuccessView. Each onCreateView detaches the kept pager from any old parent and triggers a
 * load again. Lifecycle events go to an optional OnFragmentStateCallBack, and onResume and onPause
 * mark page start and end in Umeng analytics under the name from setFragNickName.
 */
package com.ixvaria.charging.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.factory.ThreadPoolProxy;
import com.ixvaria.charging.factory.ThreadPoolProxyFactory;
import com.ixvaria.charging.utils.CheckDataUtils;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    private LoadingPager mLoadingPager;
    protected BaseActivity activity;
    private OnFragmentStateCallBack mOnFragmentStateCallBack;

    private LoadingPager.OnPageTriggerListener mOnPageTriggerListener;

    public LoadingPager getLoadingPager() {
        return mLoadingPager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) getActivity();
        if (mLoadingPager == null) {
            mLoadingPager = new LoadingPager(activity) {

                @Override
                public LoadDataResult initData() {
                    return BaseFragment.this.initData();
                }

                @Override
                public View initSuccessView() {
                    return BaseFragment.this.initSuccessView();
                }
            };
        } else {
            // A kept pager may still sit in the previous container; a view can have only one
            // parent, so it is removed before being returned again, or adding it would throw
            // IllegalStateException.
            ViewParent parent = mLoadingPager.getParent();
            if (parent != null && parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(mLoadingPager);
        }
        // Runs on every onCreateView, reused pager included.
        mLoadingPager.triggerLoadData();
        return mLoadingPager;
    }

    public abstract LoadingPager.LoadDataResult initData();

    public abstract View initSuccessView();

    public ThreadPoolProxy getThreadPool() {
        return ThreadPoolProxyFactory.createNormalThreadProxy();
    }

    /**
     * Posted through the application handler so background threads can call it; unlike
     * BaseActivity's version, empty messages are not filtered.
     */
    public void showToast(final String msg) {
        MyApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), msg);
            }
        });
    }

    public void showToast(final @StringRes int msg) {
        MyApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), msg);
            }
        });
    }

    public LoadingPager.LoadDataResult checkResData(Object res) {
        return CheckDataUtils.checkResData(res);
    }

    public void startActivity(Class c) {
        // Uses getActivity, so the fragment must be attached when this is called.
        startActivity(new Intent(getActivity(), c));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mOnFragmentStateCallBack != null) {
            mOnFragmentStateCallBack.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng matches onPageStart and onPageEnd by name, so setFragNickName should return the
        // same value each time.
        MobclickAgent.onPageStart(setFragNickName());
        if (mOnFragmentStateCallBack != null) {
            mOnFragmentStateCallBack.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(setFragNickName());
        if (mOnFragmentStateCallBack != null) {
            mOnFragmentStateCallBack.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mOnFragmentStateCallBack != null) {
            mOnFragmentStateCallBack.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnFragmentStateCallBack != null) {
            mOnFragmentStateCallBack.onDestroy();
        }
    }

    /**
     * Page name reported to Umeng page tracking.
     */
    abstract public String setFragNickName();

    /**
     * Only one callback is kept; a new call replaces the old one.
     */
    public void setOnFragmentStateCallBack(OnFragmentStateCallBack callBack) {
        mOnFragmentStateCallBack = callBack;
    }
}
