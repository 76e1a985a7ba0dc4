/*
 * Gives a cache subfolder path ready for appending file names, creating the folder first if
 * needed.
 */
package com.ixvaria.charging.utils;

import java.io.File;

/**
 * 缓存目录工具
 */
public class FileUtils {

    /**
     * 返回应用缓存目录下的子目录路径(不存在则创建), 以分隔符结尾
     */
    public static String getDir(String name) {
        File dir = new File(UIUtils.getContext().getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
