package com.netease.pushservice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The push settings of the app, kept in the preferences the push service reads
 * (NETEASE_DOMAIN, NETEASE_POMELO_HOST, NETEASE_POMELO_PORT, NETEASE_SDK_KEY, ...). Values named
 * NETEASE_* in the application's meta-data are copied in; the host and port can also be given.
 */
public class PushConfig {
	public static final String PREFS = "NetEasePushService";
	private static final String LOGTAG = PushLog.tagFor(PushConfig.class);

	private SharedPreferences prefs;

	public PushConfig(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			if (meta != null) {
				for (String key : meta.keySet()) {
					Object value = meta.get(key);
					if (!key.startsWith("NETEASE_") || value == null) continue;
					if (value instanceof Integer) editor.putInt(key, (Integer) value);
					else editor.putString(key, value.toString());
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			PushLog.warn(LOGTAG, "no application info");
		}
		editor.commit();
	}

	public PushConfig(String host, int port, Context context) {
		this(context);
		prefs.edit().putString("NETEASE_POMELO_HOST", host).putInt("NETEASE_POMELO_PORT", port).commit();
	}

	public String getProperty(String name) {
		Object value = prefs.getAll().get(name);
		return value == null ? "value not exist." : value.toString();
	}

	public void setProperty(String name, String value) {
		prefs.edit().putString(name, value).commit();
	}
}
