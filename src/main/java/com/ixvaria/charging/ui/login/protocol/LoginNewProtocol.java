/*
 * Describes the login request: getParams builds the phone and password form fields and
 * getInterfaceKey returns the endpoint path. The fields match LoginProtocol's, but the endpoint
 * differs.
 */
package com.ixvaria.charging.ui.login.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 * 登录 (data 为 token)
 */
public class LoginNewProtocol extends BaseNewProtocol {

    public HashMap<String, String> getParams(String phone, String password) {
        // Values are stored as given; a null phone or password becomes a null map value.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        return params;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/login";
    }
}
