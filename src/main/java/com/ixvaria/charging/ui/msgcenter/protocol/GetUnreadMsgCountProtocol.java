/*
 * Declares only the request path for fetching the unread message count, and defines no parameter
 * builder in this class.
 */
package com.ixvaria.charging.ui.msgcenter.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

/**
 * 未读消息个数
 */

public class GetUnreadMsgCountProtocol extends BaseNewProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/memberMsg/getUnreadMsgCount";
    }
}
