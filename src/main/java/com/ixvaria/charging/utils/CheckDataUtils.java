/*
 * Turns a loaded result into a LoadingPager state by checking for null first, then for empty
 * collections and maps.
 */
package com.ixvaria.charging.utils;

import com.ixvaria.charging.base.LoadingPager;

import java.util.Collection;
import java.util.Map;

/**
 * 把加载到的数据映射成 LoadingPager 的状态
 */
public class CheckDataUtils {

    /**
     * null -> ERROR, 空集合/空 Map -> EMPTY, 其余 -> SUCCESS
     */
    public static LoadingPager.LoadDataResult checkResData(Object res) {
        if (res == null) {
            return LoadingPager.LoadDataResult.ERROR;
        }
        if (res instanceof Collection && ((Collection<?>) res).isEmpty()) {
            return LoadingPager.LoadDataResult.EMPTY;
        }
        if (res instanceof Map && ((Map<?, ?>) res).isEmpty()) {
            return LoadingPager.LoadDataResult.EMPTY;
        }
        // Any other object counts as success, even an empty array or an empty string, since size
        // is checked only for Collection and Map.
        return LoadingPager.LoadDataResult.SUCCESS;
    }
}
