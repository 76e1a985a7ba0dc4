/*
 * Shows short toasts from any thread, posting to the main looper when called from another thread.
 * A null context or message shows nothing.
 */
package com.ixvaria.charging.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司工具, 在任意线程调用都切到主线程显示
 */
public class ToastUtil {

    public static void showToast(final Context context, final String msg) {
        if (context == null || msg == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context is used, so the toast holds no Activity that may be
            // finishing.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The resource string is resolved on the caller's thread before delegating.
     */
    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }
}
