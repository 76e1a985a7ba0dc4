package com.ixvaria.charging.ui.home.rn;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

/**
 * Native operations callable from the React Native page. Methods that take a Callback report
 * results through it rather than a return value, and a React Native Callback may be invoked only
 * once, so each call gets at most one answer. navigateToStation takes coordinates as strings, as
 * the page sends them.
 */
public interface NewHomeRnIntf {
    /**
     * 原生Toast提示
     *
     * @param msg  提示信息
     * @param time 显示时长
     */
    void nativeShow(String msg, int time);

    /**
     * 隐藏Tabbar
     */
    void hideTabbar();

    /**
     * 显示Tabbar
     */
    void showTabbar();

    /**
     * 更新位置
     */
    void updateLocation(Callback mLocationListener);

    /**
     * Mob Click
     *
     * @param eventId 事件ID
     */
    void mobClick(String eventId);

    /**
     * 展示我的收藏
     */
    void showMyCollections();

    /**
     * 展示消息中心
     */
    void showMsgCenter();

    /**
     * Ref Id显示续单
     *
     * @param rnRefId
     */
    void showControllers(String rnRefId);

    /**
     * 显示用户信息
     */
    void showUserInfo();

    /**
     * 显示设置
     */
    void showSetting();

    /**
     * 显示充值记录
     */
    void showPowerRechargeRecords();

    /**
     * 显示服务中心
     */
    void showService();

    /**
     * 显示服务热线
     */
    void showServiceCall();

    /**
     * 显示意见反馈
     */
    void showFeedback();

    /**
     * 退出登录
     */
    void logout();


    /**
     * 清除缓存
     */
    void clearCache(Callback cb);

    /**
     * 获取缓存
     */
    void fetchCache(Callback cb);

    /**
     * 调用支付宝
     */
    void payByAli(String orderInfo, Callback cbk);

    /**
     * 调用微信支付
     */
    void payByWechat(ReadableMap orderInfo, Callback cbk);

    /**
     * 移动统计分析页面开始
     */
    void beginLogPageView(String pageName);

    /**
     * 移动统计分析页面结束
     */
    void endLogPageView(String pageName);

    /**
     * 复制桩编号
     */
    void copyPileCode(String pileCode);

    /**
     * 获取桩二维码
     */
    void fetchPileQrCode(String pileCode, Callback cb);

    /**
     * 处理Android返回键
     */
    void handleAndroidBack();

    /**
     * 导航到站点
     */
    void navigateToStation(String latitude, String longitude);

    /**
     * 充值
     */
    void recharge();

    /**
     * 保存二维码图片
     */
    void saveQrCodeImage(String image);

    /**
     * 识别二维码图片
     */
    void scanQrcodePic(String path, Callback cb);

    /**
     * 切换手电筒
     */
    void switchTorch();
}
