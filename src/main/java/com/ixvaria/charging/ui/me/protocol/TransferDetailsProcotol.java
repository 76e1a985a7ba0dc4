/*
 * Describes the transfer detail request used by WalletDetailsHolder: the path contains the current
 * token, and getParams pairs that token with the transfer id under the keys token and transferId.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

/**
 * 转账详情
 */
public class TransferDetailsProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/transfer/"+ UserData.getToken()+"/detail";
    }

    public HashMap<String, String> getParams(String token, String transferId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("transferId",transferId);
        return map;
    }
}
