/*
 * Builds a URL query string from a string map.
 */
package com.ixvaria.charging.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    /**
     * 把参数拼成 "a=1&b=2"(UTF-8 编码), 值为 null 的参数不拼, null 或空 Map 返回 ""
     */
    public static String getUrlParamsByMap(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            // Pairs follow the map's iteration order, so a HashMap gives no fixed order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys and values are form-encoded: {city: "a b", q: "x&y"} gives
                // city=a+b&q=x%26y.
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform, so this exception is not expected.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
