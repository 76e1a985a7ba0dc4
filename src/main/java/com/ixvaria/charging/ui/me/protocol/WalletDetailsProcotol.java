/*
 * Describes the recharge detail request used by WalletDetailsHolder: the path contains the current
 * token, and getParams pairs that token with the recharge id under the keys token and rechargeId.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

/**
 * 钱包详情
 */
public class WalletDetailsProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/recharge/"+ UserData.getToken()+"/detail";
    }

    public HashMap<String, String> getParams(String token, String rechargeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("rechargeId",rechargeId);
        return map;
    }
}
