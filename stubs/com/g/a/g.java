package com.g.a;

import android.content.Context;

import com.stats.agent.StatsAgent;

/** Stand-in: the analytics agent under its obfuscated name; b(...) reports an event through StatsAgent. */
public class g {
    public static void b(Context context, String eventId) {
        StatsAgent.onEvent(context, eventId);
    }
}
