/*
 * Builds sorted parameter maps for a category request. Each builder puts its own values into a
 * HashMap, then buildParams copies them over a fresh TreeMap of defaults, so callers get keys in
 * ascending string order. The constants name the parameter keys, some fixed values and an endpoint
 * URL.
 */
package com.yx.ikantu.net.request;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class RequestParams2 {

	public static final String NETWORK_WIFI = "wifi";
	public static final String CHANNEL_WANDOUJIA = "wandoujia";

	public static final String DEFAULT_FLAG = "1";
	// action
	public static final String ACTION_GET_JOKE = "GET_JOKE";

	// URL
	public static final String CATEGORY_ESSAY_URL = "http://ic.snssdk.com/2/essay/zone/category/data/";

	// parameter
	public static final String PARAM_CATEGORY_ID = "category_id";
	public static final String PARAM_COUNT = "count";
	public static final String PARAM_LEVEL = "level";
	public static final String PARAM_APP_NAME = "app_name";

	public static final String PARAM_MAX_TIME = "max_time";

	public static final String PARAM_IID = "iid";
	public static final String PARAM_DEVICE_ID = "device_id";
	public static final String PARAM_AC = "ac";
	public static final String PARAM_CHANNEL = "channel";
	public static final String PARAM_AID = "aid";
	public static final String PARAM_VERSION_CODE = "version_code";
	public static final String PARAM_DEVICE_PLATFORM = "device_platform";
	public static final String PARAM_DEVICE_TYPE = "device_type";
	public static final String PARAM_OS_API = "os_api";
	public static final String PARAM_OS_VERSION = "os_version";
	public static final String PARAM_UUID = "uuid";
	public static final String PARAM_OPENUDID = "openudid";

	public static final String OS_VERSION_4_2_2 = "4.2.2";
	public static final String DEVICE_TYPE_6 = "6";
	public static final String VERSION_CODE_2013023 = "2013023";
	public static final String DEVICE_PLATFORM_ANDROID = "android";
	public static final String OS_API_17 = "17";
	public static final String APP_ID_310 = "310";
	public static final String APP_NAME_JOKE_ESSAY = "joke_essay";

	// for category
	public static Map<String, String> buildCategoryParams(int categoryId,
			int level, int count) {
		// Each int becomes a decimal string; for example, (3, 1, 20) gives category_id=3, count=20
		// and level=1, and that level then replaces the default one.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(PARAM_CATEGORY_ID, String.valueOf(categoryId));
		paramMap.put(PARAM_COUNT, String.valueOf(count));
		paramMap.put(PARAM_LEVEL, String.valueOf(level));
		return buildParams(paramMap);
	}

	// for category
	public static Map<String, String> buildCategoryParamsWithTime(
			int categoryId, int level, int count, long maxTime) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(PARAM_CATEGORY_ID, String.valueOf(categoryId));
		paramMap.put(PARAM_COUNT, String.valueOf(count));
		paramMap.put(PARAM_LEVEL, String.valueOf(level));
		// Same as buildCategoryParams plus max_time. Passing 0 still adds max_time=0 rather than
		// leaving the key out.
		paramMap.put(PARAM_MAX_TIME, String.valueOf(maxTime));
		return buildParams(paramMap);
	}

	// default param
	public static Map<String, String> buildParams(Map<String, String> paramMap) {
		// Starts from a new defaults map on every call, so changing one result never affects later
		// ones.
		TreeMap<String, String> params = defaultParams();
		// A null map is allowed and yields only the defaults.
		if (paramMap != null) {
			for (Map.Entry<String, String> entry : paramMap.entrySet()) {
				// Caller entries are put after the defaults, so a caller's value for the same key
				// wins; a level of 1 replaces the default level.
				params.put(entry.getKey(), entry.getValue());
			}
		}
		// The result is a TreeMap typed as Map, so iteration runs in key order: app_name,
		// category_id, count, level, max_time.
		return params;
	}

	private static TreeMap<String, String> defaultParams() {
		TreeMap<String, String> params = new TreeMap<String, String>();
		// The default level is the DEVICE_TYPE_6 value and holds until a caller supplies its own
		// level.
		params.put(PARAM_LEVEL, DEVICE_TYPE_6);
		params.put(PARAM_APP_NAME, APP_NAME_JOKE_ESSAY);
		return params;
	}

}
