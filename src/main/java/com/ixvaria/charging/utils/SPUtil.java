/*
 * Wraps the one private SharedPreferences file, charging_config, with typed get/put pairs. Every
 * instance reads and writes that same file, so a value put through one instance is seen by the
 * others.
 */
package com.ixvaria.charging.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装, 全应用共用一个文件
 */
public class SPUtil {
    private static final String SP_NAME = "charging_config";
    private final SharedPreferences mSp;

    public SPUtil(Context context) {
        // The application context is used, so the wrapper keeps no reference to the caller's
        // Activity.
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // Each put opens its own editor and calls apply. This updates memory at once and writes to
        // disk in the background, so no success result comes back.
        mSp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }
}
