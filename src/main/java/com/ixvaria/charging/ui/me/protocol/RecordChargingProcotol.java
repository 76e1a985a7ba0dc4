/*
 * Describes the charging expense list request; getParams puts the token, the start and end time,
 * the page and the page size into one map, and sends each string as given.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * 充电消费记录
 */
public class RecordChargingProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/order/expenses/list";
    }

    /**
     * Takes the same arguments as the recharge record request but targets the expenses list path.
     */
    public HashMap<String, String> getParams(String token, String startTime, String endTime,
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
