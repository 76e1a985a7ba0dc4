/*
 * Describes the older login request: the same phone and password fields as LoginNewProtocol, sent
 * to a separate endpoint path returned by getInterfaceKey.
 */
package com.ixvaria.charging.ui.login.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * 登录 (旧接口, data 为 LoginBean)
 */
public class LoginProtocol extends BaseProtocol {

    public HashMap<String, String> getParams(String phone, String password) {
        // Values are stored as given; a null argument becomes a null map value.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        return params;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/oldLogin";
    }
}
