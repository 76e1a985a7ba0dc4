/*
 * Describes a transfer request: the path carries the current token, and getParams sends only the
 * amount and the target card number under the keys money and cardNo, without adding the token to
 * the map.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

public class TransferProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/transfer/" + UserData.getToken() + "/transferAccount";
    }


    public HashMap<String, String> getParams(String money, String cardNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("money", money);
        map.put("cardNo", cardNo);
        return map;
    }
}
