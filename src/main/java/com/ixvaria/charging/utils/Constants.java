package com.ixvaria.charging.utils;

/**
 * 常量
 */
public class Constants {
    /**
     * 调试开关, 只用来选择 Bugly 的 app id
     */
    public static final boolean DEBUG_FLAG = false;

    public static class URLS {
        /**
         * 服务器根地址, 不带结尾的 "/": 接口路径都以 "/" 开头. 取自系统属性 charging.baseurl.
         */
        public static final String BASEURL = System.getProperty("charging.baseurl", "http://127.0.0.1:8080");
        /**
         * CodePush 部署密钥(占位)
         */
        public static final String HOT_FIX = "YOUR_CODEPUSH_DEPLOYMENT_KEY";
    }
}
