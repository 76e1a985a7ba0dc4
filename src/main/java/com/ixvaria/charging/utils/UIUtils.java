/*
 * Gets the app-wide context from MyApplication.getContext() and reads resources, package name and
 * colors through it. It also formats money amounts and second counts.
 */
package com.ixvaria.charging.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.ixvaria.charging.MyApplication;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 全局的 Context / 资源 / 格式化工具
 */
public class UIUtils {

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    /**
     * 金额保留两位小数(四舍五入), 小数点固定为 "." 以便 Double.valueOf 再解析, 例如 1.005 -> "1.01"
     */
    public static String moneyFormat(double money) {
        // Going through Double.toString keeps the decimal as printed, such as 1.005, instead of
        // its binary value, so HALF_UP rounds the written digits.
        return new BigDecimal(Double.toString(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 秒数转 "HH:mm:ss", 例如 3725 -> "01:02:05"; 负数按 0 处理
     */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are not wrapped at 24, so 90000 gives "25:00:00". Past 99 hours the field widens:
        // 360000 gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
