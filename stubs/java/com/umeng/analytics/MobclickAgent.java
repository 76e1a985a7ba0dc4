// Stand-in for Umeng analytics (the served jars fail verification on this host): records events, pages and
// sessions in memory for this process and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    private static final List<String> EVENTS = new ArrayList<>();
    private static final List<String> PAGES = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        synchronized (EVENTS) {
            EVENTS.add(eventId);
        }
    }

    public static void onPageStart(String page) {
        log("start " + page);
    }

    public static void onPageEnd(String page) {
        log("end " + page);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getName());
    }

    private static void log(String entry) {
        synchronized (PAGES) {
            PAGES.add(entry);
        }
    }

    /** Stand-in accessor: the event ids passed to onEvent, oldest first. */
    public static List<String> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** Stand-in accessor: "start|end &lt;page&gt;" and "resume|pause &lt;context class&gt;" entries, oldest first. */
    public static List<String> getRecordedPages() {
        synchronized (PAGES) {
            return new ArrayList<>(PAGES);
        }
    }

    /** Stand-in accessor: forgets everything recorded. */
    public static void clearRecorded() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
        synchronized (PAGES) {
            PAGES.clear();
        }
    }
}
