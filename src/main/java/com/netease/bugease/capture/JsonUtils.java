/*
 * Readers for org.json objects that return a caller-given default instead of throwing when a key
 * is missing or cannot be converted.
 */
package com.netease.bugease.capture;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	/**
	 * The default is boxed and may be null, in which case a missing key yields null.
	 */
	public static Long getLongOr(JSONObject obj, String key, Long defaultVal) {
		try {
			defaultVal = obj.getLong(key);
		} catch (JSONException e) {

		}
		return defaultVal;
	}

	public static String getStringOr(JSONObject obj, String key,String defaultVal) {
		try {
			defaultVal = obj.getString(key);
		} catch (JSONException e) {
			// A null default is replaced by an empty string, so this method never returns null
			// when the key is missing.
			if(defaultVal == null){
				defaultVal = "";
			}
		}
		return defaultVal;
	}

	public static String getString(JSONObject obj, String key) {
		return getStringOr(obj, key, "");
	}

	public static boolean getBooleanOr(JSONObject obj, String key, boolean defaultVal) {
		boolean returnObj;
		try {
			returnObj = obj.getBoolean(key);
		} catch (JSONException e) {
			returnObj = defaultVal;
		}
		return returnObj;
	}
}
