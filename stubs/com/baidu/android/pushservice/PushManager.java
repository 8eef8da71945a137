package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu Cloud Push SDK's PushManager (not served by any registry). No push
 * service is reached: startWork only records that the app asked to start, with which key.
 */
public class PushManager {
    public static final int LOGIN_TYPE_API_KEY = 0;
    private static String apiKey;

    public static void startWork(Context context, int loginType, String key) {
        apiKey = key;
        Log.i("PushManager", "push start requested, login type " + loginType);
    }

    /** The key the app last started with, or null. */
    public static String startedWith() {
        return apiKey;
    }
}
