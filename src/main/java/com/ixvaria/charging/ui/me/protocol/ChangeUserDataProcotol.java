/*
 * Gives the path for updating user information, with the current UserData token placed in the path
 * each time getInterfaceKey is called.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

/**
 * 修改用户数据
 */
public class ChangeUserDataProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/"+ UserData.getToken()+"/setUserInfo";
    }
}
