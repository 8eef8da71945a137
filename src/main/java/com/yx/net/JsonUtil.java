/*
 * Wraps org.json reads and writes so callers get fallback values or null instead of checked
 * exceptions. Member getters delegate to the opt methods, except getDouble, which catches the
 * exception from getDouble. The put helpers do nothing for a null target and log failures. The
 * parse helpers return null for empty or malformed text. The FromArray helpers chain getObjectAt
 * with a member getter to read one field of the object at an array position.
 */
package com.yx.net;

import android.text.TextUtils;

import com.yx.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析类。
 */

public class JsonUtil {
    static final public String TAG = "JSONTools";

    /**
     * value obtained from the json object.
     * 
     * @param src
     *            source object
     * @param name
     *            member's name
     * @return if the name is not found, an empty string is returned
     */
    public static final String getString(JSONObject src, String name) {
        return getString(src, name, null);
    }

    /**
     * return member's value obtained from json object
     * 
     * @param src
     * @param name
     * @param defaultValue
     *            not used
     * @return an empty string is returned when the name is not found
     */
    public static final String getString(JSONObject src, String name,
            String defaultValue) {
        // A non-string member such as the number 5 comes back as the text 5; a null src throws
        // NullPointerException.
        return src.optString(name);
    }

    public static final long getLong(JSONObject src, String name) {
        return getLong(src, name, 0);
    }

    public static final long getLong(JSONObject src, String name,
            long defaultValue) {
        // optLong gives 0 when the member is missing or cannot be read as a number.
        return src.optLong(name);
    }

    public static final int getIntValue(JSONObject src, String name) {
        return getInt(src, name, 0);
    }

    public static final int getInt(JSONObject src, String name, int defaultValue) {
        // Same rule as getLong: 0 for a missing or non-numeric member.
        return src.optInt(name);
    }

    public static final boolean getBooleanValue(JSONObject src, String name) {
        return getBoolean(src, name, false);
    }

    public static final boolean getBoolean(JSONObject src, String name,
            boolean defaultValue) {
        // Gives false when the member is missing or cannot be read as a boolean.
        return src.optBoolean(name);
    }

    public static final double getDoubleValue(JSONObject src, String name) {
        return getDouble(src, name, 0F);
    }

    public static final double getDouble(JSONObject src, String name,
            double defaultValue) {
        try {
            // getDouble throws JSONException for a missing or non-numeric member; the catch keeps
            // defaultValue, so getDoubleValue returns 0.0 in that case.
            defaultValue = src.getDouble(name);
        } catch (JSONException e) {
            LogUtil.verbose(e.toString());
        }

        return defaultValue;
    }

    public static final void putValue(JSONObject src, String name, Object value) {
        if (src != null) {
            try {
                // A JSONException, for example from a null name, is logged and swallowed, so the
                // caller gets no sign of the failure.
                src.put(name, value);
            } catch (JSONException e) {
                LogUtil.verbose(e.toString());
            }
        }
    }

    public static final void putBoolean(JSONObject src, String name,
            boolean value) {
        if (src != null) {
            try {
                src.put(name, value);
            } catch (JSONException e) {
                LogUtil.verbose( e.toString());
            }
        }
    }

    public static final void putString(JSONObject src, String name,
            String value) {
        if (src != null) {
            try {
                src.put(name, value);
            } catch (JSONException e) {
                LogUtil.verbose( e.toString());
            }
        }
    }

    public static final JSONObject getObject(JSONObject src, String name) {
        // Returns null when the member is missing or is not a JSON object; getArray applies the
        // same rule to arrays.
        return src.optJSONObject(name);
    }

    public static final JSONArray getArray(JSONObject src, String name) {
        return src.optJSONArray(name);
    }

    public static final JSONObject parseObject(String jsontext) {
        JSONObject results = null;
        // Null or empty text skips parsing and malformed text is logged; both give null, so
        // callers must check the result.
        if (!TextUtils.isEmpty(jsontext)) {
            try {
                results = new JSONObject(jsontext);
            } catch (JSONException e) {
                LogUtil.verbose(e.toString());
            }
        }

        return results;
    }

    public static final JSONArray parseArray(String jsontext) {
        JSONArray results = null;
        if (!TextUtils.isEmpty(jsontext)) {
            try {
                results = new JSONArray(jsontext);
            } catch (JSONException e) {
                LogUtil.verbose( e.toString());
            }
        }

        return results;
    }

    public static final String[] keys(JSONObject src) {
        // Three outcomes: null for a null src, an empty array for an object with no members,
        // otherwise one slot per member name.
        String[] results = null;
        if (src != null) {
            JSONArray ary = src.names();
            // names() is null for an object without members
            if (ary == null) {
                return new String[0];
            }
            results = new String[ary.length()];

            for (int i = 0; i < results.length; i++) {
                try {
                    results[i] = ary.getString(i);
                } catch (JSONException e) {
                    LogUtil.verbose( e.toString());
                }
            }
        }

        return results;
    }

    public static final JSONObject getObjectAt(JSONArray ary, int index) {
        // optJSONObject gives null for a position outside the array or for an element that is not
        // an object.
        return ary.optJSONObject(index);
    }
    
    
    public static Object getObjectFromArray(JSONArray src, int index, String name) {
        JSONObject ret = null;
        // All three FromArray helpers share this guard. A negative index passes it, but
        // getObjectAt then yields null. The result is the member when it is a JSON object,
        // otherwise null.
        if (src != null && index < src.length() && !TextUtils.isEmpty(name) ) {
            JSONObject object = getObjectAt(src, index);
            if (object != null) {
                ret = getObject(object, name);
            }
        }
        return ret;
    }
    
    public static String getStringFromArray(JSONArray src, int index, String name) {
        String ret = null;
        if (src != null && index < src.length() && !TextUtils.isEmpty(name) ) {
            JSONObject object = getObjectAt(src, index);
            if (object != null) {
                // A failed guard gives null, but a missing member here gives an empty string
                // through getString.
                ret = getString(object, name);
            }
        }
        return ret;
    }
    
    public static JSONArray getArrayFromArray(JSONArray src, int index, String name) {
        JSONArray ret = null;
        if (src != null && index < src.length() && !TextUtils.isEmpty(name)) {
            JSONObject object = getObjectAt(src, index);
            if (object != null) {
                ret = getArray(object, name);
            }
        }
        return ret;
    }

    
}
