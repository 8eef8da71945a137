package com.analytics.agent;

import android.content.Context;

import com.stats.agent.StatsAgent;

/** Stand-in: the same analytics agent under another name; it reports through StatsAgent. */
public class AnalyticsAgent {
    public static void onEvent(Context context, String eventId) {
        StatsAgent.onEvent(context, eventId);
    }
}
