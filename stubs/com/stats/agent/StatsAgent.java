package com.stats.agent;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics agent the app reports to (not served by any registry). It sends
 * nothing anywhere: each call is logged and kept in memory, in order, as "kind:name".
 */
public class StatsAgent {
    private static final String TAG = "StatsAgent";
    private static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        record("event:" + eventId);
    }

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd:" + page);
    }

    /** What has been reported so far. */
    public static List<String> recorded() {
        return new ArrayList<String>(RECORDED);
    }

    private static void record(String entry) {
        RECORDED.add(entry);
        Log.d(TAG, entry);
    }
}
