/*
 * Describes the newer expense list request, which targets the newList path and adds a flag field
 * to the token, time range and paging fields of the older list.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class RecordOfChargingProtocol extends BaseProtocol{
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/order/expenses/newList";
    }

    public HashMap<String, String> getParams(String token, String startTime, String endTime,
                                             String page, String pageSize,String flag){
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("page",page);
        map.put("pageSize",pageSize);
        // The flag string is passed through unchanged, and this class gives no meaning to its
        // values.
        map.put("flag",flag);
        return map;
    }
}
