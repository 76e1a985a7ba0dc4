/*
 * Supplies the request path and parameter map for the member alert message query, sending both
 * integer ids as decimal strings under the keys the endpoint reads.
 */
package com.ixvaria.charging.ui.msgcenter.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 * 会员站内信查询
 */

public class GetAlertMsgProtocol extends BaseNewProtocol {

    /**
     * A new map is built on each call, so callers may change the result freely; for example, 7 is
     * sent as "7".
     */
    public HashMap<String,String> getParams(int textMsgId, int screenMsgId){
        HashMap<String,String> params=new HashMap<>();
        params.put("textMsgId",textMsgId+"");
        params.put("screenMsgId",screenMsgId+"");
        return params;
    }
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/memberMsg/getAlertMsg";
    }
}
