/*
 * Describes the WeChat payment request: a fixed path and a map of the token, a fixed body text and
 * the caller's payment details.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * @Description: 微信充值
 */
public class WechatPayProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/mp/pay";
    }

    public HashMap<String, String> getParams(String token,String attach,String totalFee,String feeType,String spbillCreateIp,
                                             String tradeType,String openId,String chargingCardNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("body","绿侠快充充值");
        map.put("attach",attach);
        // The payment keys use snake_case names such as total_fee and spbill_create_ip, unlike the
        // camelCase keys of the Alipay request, so renaming them changes what is sent.
        map.put("total_fee",totalFee);
        map.put("fee_type",feeType);
        map.put("spbill_create_ip",spbillCreateIp);
        map.put("trade_type",tradeType);
        map.put("openid",openId);
        map.put("chargingCardNo", chargingCardNo);
        return map;
    }
}
