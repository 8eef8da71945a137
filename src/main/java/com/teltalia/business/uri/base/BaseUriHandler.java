package com.teltalia.business.uri.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.uri.UriConstants;
import com.yx.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Set;

public abstract class BaseUriHandler {
    public static final String SCHEME = "che";

    /**
     * Reads the extra copied from a login query parameter. Boolean.parseBoolean accepts true in
     * any case, and the result stays false whenever AppPreferences reports a login.
     */
    private boolean isLoginRequested(Intent intent) {
        boolean result = false;
        if (!AppPreferences.getLoginStatus()) {
            if (intent.hasExtra("login")) {
                String str = intent.getStringExtra("login");
                try {
                    result = Boolean.parseBoolean(str);
                } catch (Exception e) {
                    LogUtil.error("BaseUriRoot,exception;" + e);
                }
            }
        }
        return result;
    }

    /**
     * 此方法用于打印intent的所有附加信息。
     */
    private void logExtras(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String temp : keys) {
                    LogUtil.debug("BaseUriRoot", bundle.getString(temp));
                }
            }
        }
    }

    public boolean matches(String uriString) {
        String type = getType();
        String host = getHost(uriString);
        return type.equalsIgnoreCase(host);
    }

    /**
     * An exception, such as a malformed percent sequence rejected by URLDecoder in decode, stops
     * the copying. Parameters stored before it are kept and the intent is still returned.
     */
    public Intent createIntent(Activity activity, String uriString) {
        Intent intent = new Intent(activity, getTargetActivity());
        Bundle bundle = new Bundle();
        try {
            Uri uri = Uri.parse(uriString);
            Set<String> queryNames = uri.getQueryParameterNames();
            if (queryNames != null) {
                Iterator<String> iterator = queryNames.iterator();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    String value = uri.getQueryParameter(name);
                    value = decode(value);
                    bundle.putString(name, value);
                }
            }
        } catch (Exception e) {
            LogUtil.error("error:" + e);
        }
        // Runs after the query copy, so keys a subclass writes here replace query values of the
        // same name.
        fillExtras(uriString, bundle);
        intent.putExtras(bundle);
        return intent;
    }

    protected String decode(String value) {
        String result = value;
        try {
            result = URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtil.error("BaseUriRoot", "getDecodeString:" + e);
        }
        return result;
    }

    protected abstract void fillExtras(String uriString, Bundle input);

    public abstract String getType();

    public abstract Class<? extends Activity> getTargetActivity();

    /**
     * A null intent, which CallUriHandler returns when there is no phone parameter, is only
     * logged. On a login redirect the built intent is dropped and the login activity starts
     * without the link's extras.
     */
    public final void open(Activity activity, String uriString) {
        Intent intent = createIntent(activity, uriString);
        if (intent != null) {
            logExtras(intent);
            if (isLoginRequested(intent)) {
                activity.startActivity(new Intent(activity, UriConstants.CHE_LOGIN_ACTIVITY_CLASS));
            } else {
                activity.startActivity(intent);
            }
        } else {
            LogUtil.error("BaseUriRoot", "startActivity, intent == null. url:" + uriString);
        }
    }

    public String getDefaultScheme() {
        return SCHEME;
    }

    /**
     * False when the string has no scheme or Uri.parse throws, as getScheme then returns null.
     */
    public static boolean isCheScheme(String url) {
        return BaseUriHandler.SCHEME.equalsIgnoreCase(getScheme(url));
    }

    public static String getHost(String str) {
        String host = null;
        try {
            Uri uri = Uri.parse(str);
            host = uri.getHost();
        } catch (Exception e) {
            LogUtil.error("error:" + e);
        }
        return host;
    }

    public static String getScheme(String str) {
        String scheme = null;
        try {
            Uri uri = Uri.parse(str);
            scheme = uri.getScheme();
        } catch (Exception e) {
            LogUtil.error("error:" + e);
        }
        return scheme;
    }

    public Set<String> getQueryNames(String uriString) {
        Set<String> names = null;
        try {
            Uri uri = Uri.parse(uriString);
            names = uri.getQueryParameterNames();
        } catch (Exception e) {
            LogUtil.error("error:" + e);
        }
        return names;
    }

}
