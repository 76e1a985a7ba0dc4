/*
 * Supplies the current user's sync endpoint, with the token in the path, and a parameter map keyed
 * by charger serial number.
 */
package com.ixvaria.charging.ui.qrcode.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

public class ChargingInProtocol extends BaseProtocol {

    @NonNull
    @Override
    public String getInterfaceKey() {
        // The token is read from UserData on every call and joined into the path, so the path
        // follows the stored token; a null token becomes the text null.
        return "/api/app/user/" + UserData.getToken() + "/sync";
    }

    public HashMap<String, String> getParams(String chargerSerialNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chargerSerialNum", chargerSerialNum);
        return params;
    }

}
