/*
 * Builds the paged parameters and the request path for charging messages, sending the page number
 * as a string alongside a fixed page size.
 */
package com.ixvaria.charging.ui.msgcenter.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 * 充电消息分页查询
 */

public class GetChargerMsgProtocol extends BaseNewProtocol {

    public HashMap<String,String> getParams(int page){
        HashMap<String,String> params=new HashMap<>();
        params.put("page",page+"");
        // The page size is always ten here, so only the page number varies between calls.
        params.put("pageSize","10");
        return params;
    }
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/memberMsg/getChargerMsg";
    }
}
