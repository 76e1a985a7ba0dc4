/*
 * Wraps one shared Gson instance with parse helpers that return null or an empty list instead of
 * throwing on bad input.
 */
package com.ixvaria.charging.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson 解析工具
 */
public class JSONUtils {
    /**
     * Gson instances are thread-safe, so one instance serves all calls.
     */
    private static final Gson GSON = new Gson();

    /**
     * 空串或不合法的 JSON 返回 null
     */
    public static <T> T getObjectByJson(String json, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtils.e("JSON解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * JSON 数组转 ArrayList; 空串、"null" 或不合法的 JSON 返回空列表
     */
    public static <T> ArrayList<T> getListByJson(String json, Class<T> clazz) {
        if (!StringUtils.isEmpty(json)) {
            try {
                // TypeToken.getParameterized builds ArrayList<clazz> at runtime, so elements are
                // parsed as clazz rather than as generic maps.
                ArrayList<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
                // Gson returns null for the input "null", which falls through to the empty list.
                if (list != null) {
                    return list;
                }
            } catch (JsonParseException e) {
                LogUtils.e("JSON解析失败: " + e.getMessage());
            }
        }
        return new ArrayList<T>();
    }
}
