/*
 * Describes the recharge history request: a fixed list path and a map of the token, the time range
 * and the paging values.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class RechargeRecordProcotol extends BaseProtocol{
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/recharge/list";
    }

    /**
     * Every value is passed through as a string, so callers format dates and page numbers before
     * calling; the argument order matches the key order.
     */
    public HashMap<String, String> getParams(String token,String startTime, String endTime,
                                             String page, String pageSize){
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("page",page);
        map.put("pageSize",pageSize);
        return map;
    }
}
