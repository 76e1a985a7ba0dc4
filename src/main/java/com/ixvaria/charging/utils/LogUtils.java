/*
 * Logs at error, info or debug level, tagging each line with the simple name of the calling class,
 * taken from the stack trace.
 */
package com.ixvaria.charging.utils;

import android.util.Log;

/**
 * 日志工具, tag 为调用者的类名
 */
public class LogUtils {

    public static void e(Object msg) {
        Log.e(tag(), String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(tag(), String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(tag(), String.valueOf(msg));
    }

    private static String tag() {
        // 0 是 tag(), 1 是 e/i/d, 2 是调用者
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "LogUtils";
        }
        String name = trace[2].getClassName();
        // Keeps only the simple name and cuts it at the first $, so com.x.Foo$1 becomes Foo.
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }
}
