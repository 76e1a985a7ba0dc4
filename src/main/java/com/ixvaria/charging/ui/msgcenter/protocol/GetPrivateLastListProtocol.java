/*
 * Builds the paged parameters and request path for the conversation list, where each call asks for
 * one page of ten entries by page number.
 */
package com.ixvaria.charging.ui.msgcenter.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 * 会话列表。消息列表页。
 */

public class GetPrivateLastListProtocol extends BaseNewProtocol {

    public HashMap<String,String> getParams(int page){
        HashMap<String,String> params=new HashMap<>();
        params.put("page",page+"");
        // The page size is fixed at ten, so paging is driven only by the page argument.
        params.put("pageSize","10");
        return params;
    }
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/memberMsg/privateLastList";
    }
}
