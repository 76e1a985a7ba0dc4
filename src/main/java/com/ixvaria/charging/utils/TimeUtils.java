/*
 * Formats second counts and timestamps as Chinese-labelled strings. Timestamps pass through
 * toMillis, so both second and millisecond values are accepted.
 */
package com.ixvaria.charging.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 秒数转时长, 例如 90061 -> "1天1小时1分钟", 45 -> "45秒"
     */
    public static String formatTime(int seconds) {
        // Below one minute the seconds are shown alone, with negatives clamped to 0. From one
        // minute up, leftover seconds are dropped, so 61 gives "1分钟" and 3600 gives "1小时".
        if (seconds < 60) {
            return Math.max(seconds, 0) + "秒";
        }
        int days = seconds / 86400;
        int hours = seconds % 86400 / 3600;
        int minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分钟");
        }
        return sb.toString();
    }

    /**
     * 时间戳(毫秒, 也接受秒)转 "yyyy-MM-dd HH:mm"
     */
    public static String formatTimeFromTimetamp(long timestamp) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. The device time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(toMillis(timestamp)));
    }

    /**
     * 消息列表用: 今天 "HH:mm", 昨天 "昨天 HH:mm", 今年 "MM-dd", 更早 "yyyy-MM-dd"
     */
    public static String showFormatTimetamp(long timestamp) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(toMillis(timestamp));
        Calendar now = Calendar.getInstance();
        Date date = then.getTime();
        // Yesterday is found by subtracting a day from a copy of now, which rolls back across a
        // year boundary. That is why it is checked before the year comparison.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        }
        // Only same-year values reach this point. A difference of 0 means today; any other value,
        // including future days, shows MM-dd.
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }

    /**
     * For example, 1500000000 becomes 1500000000000, while a 13-digit millisecond value passes
     * through unchanged.
     */
    private static long toMillis(long timestamp) {
        // 小于 1e11 的按秒算
        return timestamp < 100000000000L ? timestamp * 1000 : timestamp;
    }
}
