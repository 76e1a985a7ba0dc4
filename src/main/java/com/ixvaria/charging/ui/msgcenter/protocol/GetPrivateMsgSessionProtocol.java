/*
 * Declares only the request path for session history, the same path GetPrivateMsgSession uses, and
 * adds no parameter builder of its own.
 */
package com.ixvaria.charging.ui.msgcenter.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

/**
 * 会话记录查询
 */

public class GetPrivateMsgSessionProtocol extends BaseNewProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/memberMsg/privateMsgSession";
    }
}
