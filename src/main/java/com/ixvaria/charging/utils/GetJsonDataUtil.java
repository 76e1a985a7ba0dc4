/*
 * Reads a whole asset file as UTF-8 text into one string.
 */
package com.ixvaria.charging.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 下的 JSON 文件
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                // Line breaks are dropped, since readLine strips them and none are appended.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(br);
        }
        // On a read failure, the text read so far (possibly empty) is returned instead of an
        // error.
        return sb.toString();
    }
}
