/*
 * Switches which fragment one container shows, keyed by class. openFragment flushes pending
 * transactions, then returns early when a fragment of the requested class already sits in the
 * container. Otherwise one transaction hides the container's other fragments and either shows the
 * fragment tagged with the class name or creates and adds it.
 */
package com.ixvaria.charging.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 在一个容器里切换 Fragment: 每个类只建一次, 切换时显示目标、隐藏其余; 容器已显示该类的 Fragment 时不动
 */
public class FragmentUtil {
    private final FragmentActivity mActivity;
    private final int mContainerId;

    private FragmentUtil(FragmentActivity activity, int containerId) {
        mActivity = activity;
        mContainerId = containerId;
    }

    public static FragmentUtil newInstance(FragmentActivity activity, int containerId) {
        return new FragmentUtil(activity, containerId);
    }

    public void openFragment(Class<? extends Fragment> clazz, Bundle args) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // A fragment of the class that the container already shows, such as one a tab host put
        // there, stays as the one shown.
        fm.executePendingTransactions();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment.getId() == mContainerId && clazz.isInstance(fragment) && !fragment.isDetached()) {
                return;
            }
        }
        // The class name doubles as the tag, so findFragmentByTag finds an instance made by an
        // earlier call; args apply only when the fragment is first created.
        String tag = clazz.getName();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment.getId() == mContainerId && !tag.equals(fragment.getTag())) {
                ft.hide(fragment);
            }
        }
        Fragment target = fm.findFragmentByTag(tag);
        if (target == null) {
            target = Fragment.instantiate(mActivity, tag, args);
            ft.add(mContainerId, target, tag);
        } else {
            ft.show(target);
        }
        // commitAllowingStateLoss lets the switch run even after the state has been saved, but
        // then the change may not be restored.
        ft.commitAllowingStateLoss();
    }
}
