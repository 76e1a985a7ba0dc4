/*
 * Closes any Closeable without throwing, so finally blocks can call it on streams that may never
 * have been opened.
 */
package com.ixvaria.charging.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * 关闭流, null 安全, 关闭时的异常只打印
     */
    public static void close(Closeable io) {
        if (io == null) {
            return;
        }
        try {
            io.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
