/*
 * Builds the parameters and request path for querying messages of one type page by page, with the
 * type passed through, the page as a string and a fixed size.
 */
package com.ixvaria.charging.ui.msgcenter.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 * 按消息类型分页查询消息
 */

public class GetMsgPageProtocol extends BaseNewProtocol {

    public HashMap<String,String> getParams(String msgType,int page){
        HashMap<String,String> mParams = new HashMap<>();
        // msgType is stored exactly as given; a null type becomes a null map value, which HashMap
        // accepts.
        mParams.put("msgType",msgType);
        mParams.put("page",page+"");
        mParams.put("pageSize","10");
        return mParams;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/memberMsg/getMsgPage";
    }
}
