/*
 * Measures and empties the app's cache folders. getTotalCacheSize walks each folder recursively
 * with getFolderSize, sums the file lengths and formats the byte total. clearAllCache walks the
 * same folders with deleteContents, removing the files and the emptied subfolders but keeping the
 * root folders.
 */
package com.ixvaria.charging.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 计算与清除缓存(内部缓存目录, 外部存储可用时加上外部缓存目录)
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null; getFolderSize then counts it as zero.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolder contents are deleted first, because delete() removes a folder only
                // once it is empty.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 不足 1KB 显示 "0K", 其余按 KB/MB/GB/TB 保留两位小数, 例如 1572864 -> "1.5MB"
     */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 while the value is at least 1024, stopping at TB so the index stays in
        // range; for example, 5000 bytes is 4.8828 KB, rounded to 4.88KB.
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        // Going through Double.toString avoids long binary-fraction digits; stripTrailingZeros
        // turns 1.50 into 1.5 and 2.00 into 2.
        return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[i];
    }
}
