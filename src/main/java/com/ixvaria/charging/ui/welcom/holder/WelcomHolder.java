package com.ixvaria.charging.ui.welcom.holder;

/**
 * 旧欢迎页, 已由 SplashHolder 取代
 */
public class WelcomHolder {
}
