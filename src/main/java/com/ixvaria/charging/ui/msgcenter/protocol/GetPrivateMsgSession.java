/*
 * Builds the paged parameters for one conversation's message history, keyed by session uuid, and
 * shares its request path with GetPrivateMsgSessionProtocol.
 */
package com.ixvaria.charging.ui.msgcenter.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 * 会话session。聊天过程记录。
 */

public class GetPrivateMsgSession extends BaseNewProtocol {

    public HashMap<String,String> getParams(String sessionUuid, int page){
        HashMap<String,String> params=new HashMap<>();
        // The uuid is put unchanged, so it must already be in the form the server expects for the
        // session.
        params.put("sessionUuid",sessionUuid);
        params.put("page",page+"");
        params.put("pageSize","10");
        return params;
    }
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/memberMsg/privateMsgSession";
    }
}
