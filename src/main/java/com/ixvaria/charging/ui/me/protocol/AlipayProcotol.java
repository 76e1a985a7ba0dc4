/*
 * Describes the Alipay payment request: the endpoint path plus a parameter map holding the token,
 * a fixed subject text, the amount, the client IP and the charging card number.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * 支付宝
 */
public class AlipayProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/alipay/pay";
    }

    public HashMap<String, String> getParams(String token, String outTradeNo, String totalFee,
                                             String spbillCreateIp,String chargingCardNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("subject", "绿侠快充充值");
        // The outTradeNo argument is sent under the key body, not under its own name.
        map.put("body", outTradeNo);
        map.put("totalFee", totalFee);
        map.put("spbillCreateIp", spbillCreateIp);
        map.put("chargingCardNo", chargingCardNo);
        return map;
    }
}
