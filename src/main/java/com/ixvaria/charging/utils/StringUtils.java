/*
 * Static checks for blank strings, e-mail format and password rules. Each check takes null without
 * throwing.
 */
package com.ixvaria.charging.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * 密码至少6位, 且同时含字母和数字
     */
    private static final Pattern PWD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z]).{6,}$");

    /**
     * null 或全是空白都算空
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEmailAddr(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean PwdFormat(String pwd) {
        // The password is not trimmed, so spaces count toward the six characters. "abc123" passes
        // and "abcdef" fails.
        return pwd != null && PWD.matcher(pwd).matches();
    }
}
