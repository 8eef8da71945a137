/*
 * Caches device identifiers and screen size in static fields that init fills once. It also looks
 * up the app name, a carrier label and a network generation label. Until init runs, the cached
 * fields hold 0 or null.
 */
package com.yx.ikantu.net;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;

public class DeviceInfo {
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static String deviceId= null;
	public static String cachedDeviceId = null;
	public static String imsi = null;
	public static String networkName = null;
	/**
	 * Guards init so repeated calls, from any context, keep the values loaded first.
	 */
	private static boolean initialized = false;

	public static String getAppName() {
		return YxApplication.getInstance().getString(R.string.app_name);
	}

	private static String toNetworkGeneration(int networkType, String networkName){
		// GPRS, EDGE and CDMA give "2G"; UMTS, HSDPA and EVDO 0/A/B give "3G"; any other type
		// returns the name passed in unchanged, e.g. LTE with "wifi" gives "wifi".
		switch( networkType ){
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
				networkName = "2G";
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				networkName = "3G";
				break;

			default:
				// ignore unknown generations
				break;
		}
		return networkName;
	}

	public static void init(Context context) {
		if (!initialized) {
			// The flag is set before loading, so an exception while loading still leaves it set,
			// and later calls do not retry.
			initialized = true;
			loadDeviceIds(context);
			loadScreenSize(context);
		}
	}

	public static String getNetworkName(){
		return networkName;
	}

	public static String getCarrierName(Context context){
		// Reads the subscriber ID on every call instead of using the cached static field, which
		// this local shadows, and picks a label from its leading digits; a null or empty ID gives
		// the no-SIM label.
		String imsi = ((TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE)).getSubscriberId();
		if(TextUtils.isEmpty(imsi)){
			return "无sim卡";
		}
		else if(imsi.startsWith("46000") || imsi.startsWith("46002")){
			return "中国移动";
		}
		else if(imsi.startsWith("46001")){
			return "中国联通";
		}
		else if(imsi.startsWith("46003")){
			return "中国电信";
		}
		return "其他运营商";
	}


	private static void loadDeviceIds(Context context) {
		TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = tManager.getDeviceId();
		imsi = tManager.getSubscriberId();

		// Null or empty values are replaced by fixed fallback strings, so after init neither field
		// is null.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = "123451234567890";
		}
		if (TextUtils.isEmpty(imsi)) {
			imsi = "123456789012345";
		}
		// Copied after the fallback, so it is never empty once init has run.
		cachedDeviceId = deviceId;
	}

	private static void loadScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// If the window service or its display is unavailable, both sizes keep their earlier
		// values, 0 on a first init.
		if (wm != null) {
			DisplayMetrics dm = new DisplayMetrics();
			Display display = wm.getDefaultDisplay();
			if (display != null) {
				display.getMetrics(dm);
				screenWidth = dm.widthPixels;
				screenHeight = dm.heightPixels;
			}
		}
	}

}
