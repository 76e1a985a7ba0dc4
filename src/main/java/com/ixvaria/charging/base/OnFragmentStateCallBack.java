/*
 * Empty hooks for five fragment lifecycle stages; each default does nothing, so subclasses
 * override only what they need.
 */
package com.ixvaria.charging.base;

/**
 * 挂到 BaseFragment 上的生命周期回调, 按需重写
 */
public abstract class OnFragmentStateCallBack {

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }
}
