/*
 * Describes the transfer history request: a fixed path plus a map of the token and the paging
 * values.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class TransferRecordProtocol extends BaseProtocol {


    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/transfer/getTransferRecord";
    }

    /**
     * Takes pageSize before page, which is the reverse of the other record protocols.
     */
    public HashMap<String, String> getParams(String token,String pageSize, String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("pageSize", pageSize);
        map.put("page", page);
        return map;
    }
}
