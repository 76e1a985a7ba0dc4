/*
 * Describes the wallet-list request: getInterfaceKey gives its endpoint path and getParams builds
 * a params map that carries only the token.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * 我的钱包列表
 */
public class MyWalletProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/purse/getMyPurseList";
    }

    public HashMap<String, String> getParams(String token) {
        HashMap<String, String> map = new HashMap<>();
        // A null token is stored as a null map value.
        map.put("token", token);
        return map;
    }
}
