/*
 * Gives the path for uploading the user's avatar, with the current UserData token read at call
 * time and placed in the path.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

public class PersonInfoProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/"+ UserData.getToken()+"/uploadAvatar";
    }
}
