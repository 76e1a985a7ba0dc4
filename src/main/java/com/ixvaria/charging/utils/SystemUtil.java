/*
 * Device helpers: hiding the soft keyboard for an Activity, finding a local IPv4 address, and
 * reading the screen size from the application resources.
 */
package com.ixvaria.charging.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * 系统相关工具
 */
public class SystemUtil {

    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token, so the keyboard
            // is hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 本机 IPv4 地址: 先找已启用的非回环网卡, 找不到再读 Wi-Fi; 都没有返回 null
     */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces are scanned in the order the system returns them, and the first IPv4
            // address found wins. An exception here only skips ahead to the Wi-Fi fallback.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("获取IP失败: " + e);
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null && wifi.getConnectionInfo() != null) {
            int ip = wifi.getConnectionInfo().getIpAddress();
            // Zero means Wi-Fi has no address, and the method falls through to null.
            if (ip != 0) {
                // The Wi-Fi int holds the first octet in its lowest byte, so 0x0101A8C0 prints as
                // 192.168.1.1. Shifts bind tighter than &, and the mask drops the sign bits of the
                // top byte.
                return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
            }
        }
        return null;
    }

    /**
     * 屏幕宽高(像素), 同时打到日志
     */
    public static int[] getPhoneWindow() {
        DisplayMetrics dm = UIUtils.getResources().getDisplayMetrics();
        LogUtils.e("屏幕宽高: " + dm.widthPixels + "x" + dm.heightPixels + ", density " + dm.density);
        // Width comes first in the two-element array, then height.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
