/*
 * Holds a key and a value, and converts between the pair and one string joined by an underscore.
 * Parsing and toString undo each other only when both parts are non-empty and the key has no
 * underscore.
 */
package com.yx.ikantu.net.bean;

import android.text.TextUtils;

public class KeyValuePair {
	
	public String key;
	
	public String value;
	
	private static final String CONNECT_SYMBOL = "_";

	public KeyValuePair(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}

	// parses "key_value"
	public static KeyValuePair getKeyValueFromStr(String str) {
		KeyValuePair pair = null;
		if (!TextUtils.isEmpty(str)) {
			// Splits at the first underscore, so "404_not_found" gives key "404" and value
			// "not_found". A missing, leading or trailing underscore yields null.
			int index = str.indexOf(CONNECT_SYMBOL);
			if (index > 0 && index != (str.length() - 1)) {
				pair = new KeyValuePair(str.substring(0, index),
						str.substring(index + 1));
			}
		}
		return pair;
	}

	public static String getStrFromKeyValue(KeyValuePair pair) {
		return (pair == null) ? null : pair.toString();
	}

	@Override
	public String toString() {
		// Returns null rather than a half-built string when either part is empty.
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
			return null;
		} else {
			return new StringBuilder(key).append(CONNECT_SYMBOL)
					.append(value).toString();
		}
	}

}
