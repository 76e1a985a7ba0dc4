/*
 * Builds the request that binds a push registration id to a user: getParams puts the registration
 * id and the user token into a fresh map, and getInterfaceKey names the endpoint path.
 */
package com.ixvaria.charging.ui.welcom.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * 绑定极光推送 id 到当前用户
 */
public class BindJpushIDProtocol extends BaseProtocol {

    public HashMap<String, String> getParams(String registrationId, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("registrationId", registrationId);
        params.put("token", token);
        return params;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/bindJpushId";
    }
}
