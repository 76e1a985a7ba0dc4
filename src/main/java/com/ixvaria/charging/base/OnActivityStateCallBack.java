/*
 * Empty lifecycle hooks that mirror an activity's own callbacks; a holder subclasses this and
 * overrides only the stages it needs, each default doing nothing.
 */
package com.ixvaria.charging.base;

import android.os.Bundle;

/**
 * Holder 挂到 BaseActivity/BaseRnActivity 上的生命周期回调, 按需重写
 */
public abstract class OnActivityStateCallBack {

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void onStart() {
    }

    protected void onRestart() {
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
