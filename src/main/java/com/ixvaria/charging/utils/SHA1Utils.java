/*
 * Computes the SHA-1 fingerprint of the app's own signing certificate and formats it as
 * colon-separated uppercase hex. Any failure is logged and yields null.
 */
package com.ixvaria.charging.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.Locale;

public class SHA1Utils {

    /**
     * 本应用签名证书的 SHA1, 形如 "AB:CD:...", 取不到返回 null
     */
    public static String getSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            // Only the first signature is hashed. SHA-1 gives 20 bytes.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Masking with 0xff keeps negative bytes positive, so byte -1 prints as "FF". With
                // the colons, 20 bytes give 59 characters.
                sb.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.e("获取SHA1失败: " + e);
            return null;
        }
    }
}
