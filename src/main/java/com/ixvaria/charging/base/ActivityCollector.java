/*
 * Keeps a static registry of activity instances guarded by the class lock, recording each one's
 * class in insertion order so lookups can find the latest of a class.
 */
package com.ixvaria.charging.base;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 存活 Activity 的登记表: 创建时登记, 销毁时移除
 */
public class ActivityCollector {
    private static final Map<Activity, Class<?>> sActivities = new LinkedHashMap<>();

    public static synchronized void addActivity(Activity activity, Class<?> clazz) {
        sActivities.put(activity, clazz);
    }

    public static synchronized void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * 最近登记的该类 Activity, 没有返回 null
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Activity> T getActivity(Class<T> clazz) {
        T found = null;
        for (Map.Entry<Activity, Class<?>> entry : sActivities.entrySet()) {
            if (clazz.equals(entry.getValue())) {
                // There is no break, so the loop keeps overwriting and the last match in insertion
                // order wins; re-adding an existing activity keeps its first position.
                found = (T) entry.getKey();
            }
        }
        return found;
    }

    public static synchronized boolean isActivityExist(Class<?> clazz) {
        for (Map.Entry<Activity, Class<?>> entry : sActivities.entrySet()) {
            // Unlike getActivity, activities that are already finishing don't count.
            if (clazz.equals(entry.getValue()) && !entry.getKey().isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
