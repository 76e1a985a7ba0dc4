/*
 * Keeps one device id. check loads it from SPUtil, or creates and stores a new one, and caches it
 * in a static field that getUUID fills on first use.
 */
package com.ixvaria.charging.utils;

import android.content.Context;

import java.util.UUID;

/**
 * 设备 UUID: 首次启动时生成并保存在 SPUtil, 之后一直沿用
 */
public class UUIDUtil {
    private static final String KEY_UUID = "DeviceUUID";
    private static String sUUID;
    private final Context mContext;

    private UUIDUtil(Context context) {
        mContext = context;
    }

    public static UUIDUtil buidleID(Context context) {
        return new UUIDUtil(context);
    }

    /**
     * 没有保存过就生成一个新的并保存
     */
    public void check() {
        SPUtil sp = new SPUtil(mContext);
        String uuid = sp.getString(KEY_UUID, "");
        // A blank stored value also counts as missing.
        if (StringUtils.isEmpty(uuid)) {
            // A random UUID with its dashes removed leaves 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.putString(KEY_UUID, uuid);
        }
        sUUID = uuid;
    }

    public static String getUUID() {
        if (sUUID == null) {
            // Without an earlier check call, the id is loaded through the application context from
            // UIUtils.
            buidleID(UIUtils.getContext()).check();
        }
        return sUUID;
    }
}
