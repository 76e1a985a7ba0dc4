/*
 * Gives the endpoint path for fetching the logged-in user's information and passes true to the
 * base protocol.
 */
package com.ixvaria.charging.ui.login.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

/**
 * 获取登录用户信息
 */
public class GetUserInfoProtocol extends BaseNewProtocol {


    public GetUserInfoProtocol() {
        super(true);
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/getUserInfo";
    }
}
