/*
 * Gives the path for fetching user information; the current UserData token is read on each call
 * and placed inside the path.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

/**
 * @Description: 得到用户信息
 */
public class GetUserInofProcotlo extends BaseProtocol  {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/"+ UserData.getToken()+"/getUserInfo";
    }
}
