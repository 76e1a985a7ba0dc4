/*
 * Calls that the React Native side can make into native code: payments, opening native screens,
 * showing and hiding the tab bar, page analytics, and location and cache access. Methods that
 * produce a result hand it back to JavaScript through a bridge Callback rather than a return
 * value.
 */
package com.ixvaria.charging;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

public interface MyReactInterface {
    //支付宝支付
    void payByAli(String orderString, Callback callback);

    //微信支付
    void payByWechat(ReadableMap orderObject, Callback callback);

    void showMsgCenter();

    void showMyCollections();


    void showSetting();


    void showUserInfo();


    void showService();

    void showServiceCall();


    void logout();


    void showTabbar();


    void hideTabbar();


    void mobClick(String pageName);


    void beginLogPageView(String pageName);


    void endLogPageView(String pageName);


    void nativeShow(String params, int isCover);

    void showControllers(String controllerName);

    void updateLocation(Callback callback);

    void fetchCache(Callback callback);

    void clearCache(Callback callback);

    void showFeedback();

    void showPowerRechargeRecords();
}
