/*
 * Builds the parameters that report the device UUID, the app version and the data source to
 * updateExtendsInfo; the token is added by BaseNewProtocol.
 */
package com.ixvaria.charging.ui.home.protocol;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.base.BaseNewProtocol;
import com.ixvaria.charging.utils.UUIDUtil;

import java.util.HashMap;

/**
 * 登录后上报扩展信息: 设备 UUID, 应用版本, 来源 (dataSource "2" 同 CountClickProtocol)
 */
public class UpdateExtendsInfoProtocol extends BaseNewProtocol {

    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", UUIDUtil.getUUID());
        // Stays empty if the package lookup fails, so the request is still sent, with an empty
        // version.
        String appVersion = "";
        try {
            // Uses the application context, so building the parameters needs no activity.
            Context context = MyApplication.getContext();
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("appVersion", appVersion);
        params.put("dataSource", "2");
        return params;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/updateExtendsInfo";
    }
}
