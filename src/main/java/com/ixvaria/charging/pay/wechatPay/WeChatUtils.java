/*
 * Static helpers around the WeChat open SDK for paying, checking installation and starting login.
 * Each method builds a fresh IWXAPI, stores it in the shared public static iwxapi and registers
 * the app id. Each method except the install check then sends one request. A later call replaces
 * the instance left by an earlier one.
 */
package com.ixvaria.charging.pay.wechatPay;

import android.content.Context;

import com.ixvaria.charging.pay.bean.WechatBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.SecureRandom;

public class WeChatUtils {
    public static IWXAPI iwxapi;

    private static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Copies the prepay fields from the WechatBean into a PayReq one to one; nothing is returned,
     * and the boolean from sendReq is discarded.
     */
    public static void weChatPay(Context context, WechatBean wechatBean) {
        iwxapi = WXAPIFactory.createWXAPI(context, wechatBean.getAppid());
        iwxapi.registerApp(APP_ID);
        PayReq request = new PayReq();
        request.appId = APP_ID;
        request.partnerId = wechatBean.getPartnerid();
        request.prepayId = wechatBean.getPrepayid();
        request.nonceStr = wechatBean.getNoncestr();
        request.timeStamp = wechatBean.getTimestamp();
        request.packageValue = wechatBean.getPackageValue();
        request.sign = wechatBean.getSign();
        request.extData = "app data"; // optional
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        iwxapi.sendReq(request);
    }

    /**
     * Returns true when WeChat is missing, the inverse of isWXAppInstalled, so callers can guard
     * pay or login with a single check.
     */
    public static boolean isWXAppNotInstalled(Context context) {
        iwxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        iwxapi.registerApp(APP_ID);
        return !iwxapi.isWXAppInstalled();
    }

    /**
     * 微信登录
     */
    public static void weChatLogin(Context context) {
        iwxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        iwxapi.registerApp(APP_ID);
        // The state is a non-negative random integer below 2^128, written in decimal and drawn
        // from SecureRandom, so each login request carries an unpredictable value.
        String randomNum = new BigInteger(128, new SecureRandom()).toString();
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = randomNum;
        iwxapi.sendReq(req);
    }
}
