/*
 * Describes the version-check request: getParams builds the single versionCode parameter, and
 * getInterfaceKey gives the endpoint path, which starts with a slash.
 */
package com.ixvaria.charging.ui.settings.procotol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * 版本检查 (RnMainActivity 的 loadData 只接受 BaseProtocol)
 */
public class AboutUsProcotol extends BaseProtocol {

    public HashMap<String, String> getParams(String versionCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("versionCode", versionCode);
        return params;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/version/getVersion";
    }
}
