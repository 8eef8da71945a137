/*
 * Reads query parameters from URL strings without percent-decoding. getParam and parseParams both
 * take the query text from extractQuery, split it on &, and turn each piece into a trimmed,
 * unquoted name and value with parseEntry. getBaseUrl separately returns the lower-cased part
 * before the first ?.
 */
package com.yx.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * URL处理通用类。
 */
public class UrlParams {
	public static String getBaseUrl(String url) {
		url = url.trim();
		url = url.toLowerCase();
		String[] result = url.split("[?]");

		String baseURL = null;

		// 不含参数部分的URL返回null
		if (result.length > 1) {
			if (result[0] != null) {
				baseURL = result[0];
			}
		}

		return baseURL;
	}
	
	public static String getParam(String url, String nameValue) {
		if (TextUtils.isEmpty(nameValue)) {
			return "";
		}
		String propertyString = extractQuery(url);
		if (propertyString == null) {
			return null;
		}
		String[] props = propertyString.split("[&]");
		for (String item : props) {
			Map.Entry<String, String> entry = parseEntry(item);
			// The first piece with an exactly equal, case-sensitive name wins; no match gives an
			// empty string.
			if (entry != null && entry.getKey().equals(nameValue)) {
				return entry.getValue();
			}
		}
		return "";
	}

	public static Map<String, String> parseParams(String url) {
		Map<String, String> properties = new HashMap<String, String>();
		String propertyString = extractQuery(url);
		if (propertyString != null) {
			String[] props = propertyString.split("[&]");
			for (String item : props) {
				Map.Entry<String, String> e = parseEntry(item);
				// A name of only spaces passes parseEntry as an empty string and is dropped here;
				// for a repeated name the last value wins.
				if (e != null && !e.getKey().trim().equals("")) {
					properties.put(e.getKey(), e.getValue());
				}
			}
		}
		return properties;
	}

	private static String extractQuery(String url) {
		String ret = null;
		url = url.trim();
		String[] result = url.split("[?]");
		if (result.length >= 2) {
			// Scanning backwards picks the text after the last ?, so a?x=1?y=2 gives y=2; a URL
			// without ? is treated as a whole query.
			for (int i = result.length - 1; i > -1; i--) {
				if(TextUtils.isEmpty(result[i])){
					continue;
				}else{
					ret = result[i];
					break;
				}
			}
		} else {
			ret = url;
		}
		return ret;
	}

	private static Map.Entry<String, String> parseEntry(String item) {
		if (TextUtils.isEmpty(item)) {
			return null;
		}
		if (!item.contains("=")) {
			return null;
		}
		// Only the first = splits the piece, so a=b=c gives name a and value b=c.
		int index = item.indexOf("=", 0);
		String name = item.substring(0, index);
		String value = item.substring(index + 1, item.length());
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		name = name.trim();

		if (TextUtils.isEmpty(value)) {
			value = "";
		} else {
			value = value.trim();
		}

		// 去掉值两端的引号
		if (value.length() > 0 && (value.charAt(0) == "'".charAt(0) || value.charAt(0) == "\"".charAt(0))) {
			value = value.substring(1, value.length());
		}

		// Each end is checked on its own, so 'abc" also gives abc, and a lone quote becomes an
		// empty value.
		if (value.length() > 0 && (value.charAt(value.length() - 1) == "'".charAt(0) || value.charAt(value.length() - 1) == "\"".charAt(0))) {
			value = value.substring(0, value.length() - 1);
		}

		Map.Entry<String, String> e = new QueryEntry(name, value);
		return e;
	}

}
