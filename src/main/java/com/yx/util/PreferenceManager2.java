/*
 * Writes string, boolean and int values to the app's default SharedPreferences through one shared
 * instance. Each put opens a new editor and calls apply, so the value is readable in memory at
 * once while the disk write happens in the background.
 */
package com.yx.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.teltalia.business.YxApplication;

/**
 * The app's default shared preferences (photo uri, Wi-Fi image setting, remembered inputs).
 * Each put is applied at once.
 */
public class PreferenceManager2 {
	private static final PreferenceManager2 instance = new PreferenceManager2();

	private PreferenceManager2() {
	}

	public static PreferenceManager2 getInstance() {
		return instance;
	}

	/**
	 * Looked up on every call rather than cached in a field.
	 */
	public SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(YxApplication.getInstance());
	}

	public void put(String key, String value) {
		putString(key, value);
	}

	public void putString(String key, String value) {
		getPreferences().edit().putString(key, value).apply();
	}

	public void putBoolean(String key, boolean value) {
		getPreferences().edit().putBoolean(key, value).apply();
	}

	public void putInt(String key, int value) {
		getPreferences().edit().putInt(key, value).apply();
	}
}
