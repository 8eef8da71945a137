/*
 * Stores app settings and session data in one private SharedPreferences file, through static
 * getters and setters keyed by fixed string names. init must be called first, because it keeps the
 * context that every getPrefs call needs and it builds the stored user agent once. Each setter
 * writes through applyEditor, which picks commit or apply by Android version. Each string getter
 * returns null when its key was never written.
 */
package com.teltalia.business.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.webkit.WebView;

import com.yx.util.AppInfo;

public class AppPreferences
{
    private static final String PREFS_NAME = "YXSettings";

    private static final String KEY_USER_AGENT = "ua";
    private static final String KEY_UID = "uid";
    private static final String KEY_LOGIN_ID = "loginid";
    private static final String KEY_SHOP_NAME = "business_shop_name";
    private static final String KEY_CITY_ID = "selected_city_id";
    private static final String KEY_CITY_NAME = "selected_city_name";
    private static final String KEY_GPS_LOCATION = "gps_location";
    private static final String KEY_LOGIN_STATUS = "login_status";
    private static final String KEY_USERINFO_LOGIN_ID = "userinfo_login_id";
    private static final String KEY_USERINFO_LOGIN_IMAGE = "userinfo_login_image";
    private static final String KEY_USERINFO_LOGIN_NAME = "userinfo_login_name";
    private static final String KEY_BADGEPOLL_VERSION = "badgepoll_version";

    public static final String UNDEFINED = "UN_DEFINE";
    public static String getUndefinedValue() { return UNDEFINED; }

    /**
     * Set only by init, and every getter and setter goes through getPrefs, which uses it, so any
     * call before init throws a NullPointerException.
     */
    private static Context appContext;

    public static void init(Context context)
    {
	appContext = context;
	setupUserAgent(context);
    }

    @SuppressLint("NewApi")
    private static void applyEditor(Editor editor)
    {
	// commit writes to disk synchronously; apply, available from Gingerbread, updates memory at
	// once and writes in the background, so a later read sees the new value either way.
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
	    editor.commit(); // before Gingerbread
	} else {
	    editor.apply(); // since Gingerbread
	}
    }

    public static void setBadgePollVersion(String version)
    {
	// Stores the version sent with the next badge poll; BadgePollCallback replaces it after each
	// parsed response.
	applyEditor(getPrefs().edit().putString(KEY_BADGEPOLL_VERSION, version));
    }

    public static String getBadgePollVersion()
    {
	return getPrefs().getString(KEY_BADGEPOLL_VERSION, null);
    }

    /**
     * Only runs while no user agent is stored, so the value is built once and then reused. It
     * appends the app marker, giving "<WebView UA> teltalia <versionName>". It builds a WebView, so
     * init should run on the main thread.
     */
    @SuppressLint("InlinedApi")
    private static void setupUserAgent(Context context)
    {
	if (null == getUserAgent()) {
	    String ua = (new WebView(context)).getSettings().getUserAgentString();
	    // If the WebView gives no user agent nothing is stored, so the next init tries again.
	    if (null != ua) {
		String newUA = ua + " teltalia " + AppInfo.getVersionName();
		setUserAgent(newUA);
	    }
	}
    }

    // UID
    public static void setUid(String uid)
    {
	applyEditor(getPrefs().edit().putString(KEY_UID, uid));
    }

    public static String getUid()
    {
	return getPrefs().getString(KEY_UID, null);
    }

    public static boolean isLoggedIn()
    {
	// Reports a login only when a uid value is present; setUid(null) clears it, since putString
	// with a null value removes the key.
	return getPrefs().contains(KEY_UID) && (null != getUid());
    }

    // User Agent
    public static void setUserAgent(String ua)
    {
	applyEditor(getPrefs().edit().putString(KEY_USER_AGENT, ua));
    }

    public static String getUserAgent()
    {
	return getPrefs().getString(KEY_USER_AGENT, null);
    }

    public static void setSelectedCityName(String cityName)
    {
	applyEditor(getPrefs().edit().putString(KEY_CITY_NAME, cityName));
    }

    public static void setSelectedCityId(String cityId)
    {
	applyEditor(getPrefs().edit().putString(KEY_CITY_ID, cityId));
    }

    public static String getSelectedCityId()
    {
	return getPrefs().getString(KEY_CITY_ID, null);
    }

    public static String getSelectedCityName()
    {
	return getPrefs().getString(KEY_CITY_NAME, null);
    }

    public static void setGpsLocation(String location)
    {
	applyEditor(getPrefs().edit().putString(KEY_GPS_LOCATION, location));
    }

    public static String getGpsLocation()
    {
	return getPrefs().getString(KEY_GPS_LOCATION, null);
    }

    public static void setLoginStatus(boolean status)
    {
	// Defaults to false when never written, and it is stored apart from the uid, so isLoggedIn
	// does not read it.
	applyEditor(getPrefs().edit().putBoolean(KEY_LOGIN_STATUS, status));
    }

    public static boolean getLoginStatus()
    {
	return getPrefs().getBoolean(KEY_LOGIN_STATUS, false);
    }
    public static void setUserinfoLoginId(String id)
    {
	applyEditor(getPrefs().edit().putString(KEY_USERINFO_LOGIN_ID, id));
    }

    public static String getUserinfoLoginId()
    {
	return getPrefs().getString(KEY_USERINFO_LOGIN_ID, null);
    }

    public static void setUserinfoLoginImage(String image)
    {
	applyEditor(getPrefs().edit().putString(KEY_USERINFO_LOGIN_IMAGE, image));
    }

    public static String getUserinfoLoginImage()
    {
	return getPrefs().getString(KEY_USERINFO_LOGIN_IMAGE, null);
    }

    public static void setUserinfoLoginName(String name)
    {
	applyEditor(getPrefs().edit().putString(KEY_USERINFO_LOGIN_NAME, name));
    }

    public static String getUserinfoLoginName()
    {
	return getPrefs().getString(KEY_USERINFO_LOGIN_NAME, null);
    }

    private static SharedPreferences getPrefs()
    {
	// Opens the file by name on each call; Android returns the same cached instance for the same
	// name, so repeated calls stay cheap.
	return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

	public static void setLoginId(String loginId) {
		applyEditor(getPrefs().edit().putString(KEY_LOGIN_ID, loginId));
	}

	public static void setShopName(String shopName) {
		applyEditor(getPrefs().edit().putString(KEY_SHOP_NAME, shopName));
	}

	public static String getLoginId() {
		return getPrefs().getString(KEY_LOGIN_ID,null);
	}
	/**
	 * The login id the server gave at login, sent as the token of the profile update.
	 */
	public static String getToken() {
		return getLoginId();
	}
	public static String getShopName() {
		return getPrefs().getString(KEY_SHOP_NAME,null);
	}
}
