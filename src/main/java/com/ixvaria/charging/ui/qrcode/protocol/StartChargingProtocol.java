/*
 * Supplies the start-charge endpoint, with the current token joined into the path, and a parameter
 * map that names the charger.
 */
package com.ixvaria.charging.ui.qrcode.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

public class StartChargingProtocol extends BaseProtocol {

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/charger/" + UserData.getToken() + "/startCharge";
    }

    /**
     * The value passed as qrCodeContent is stored under the key chargerSerialNum, so the scanned
     * content is sent as the serial number.
     */
    public HashMap<String, String> getParams(String qrCodeContent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chargerSerialNum", qrCodeContent);
        return params;
    }

}
