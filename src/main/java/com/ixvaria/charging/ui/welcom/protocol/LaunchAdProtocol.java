/*
 * Advertisement-list request built on BaseNewProtocol rather than BaseProtocol: getParams wraps
 * the position string in a one-entry map, and getInterfaceKey returns the endpoint path.
 */
package com.ixvaria.charging.ui.welcom.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 * 广告列表: position "startpage" 启动页, "homepage" 首页轮播
 */
public class LaunchAdProtocol extends BaseNewProtocol {

    public HashMap<String, String> getParams(String position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", position);
        return params;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/advertisement/getAdvertList";
    }
}
