package com.netease.pushservice.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id and the app key this app registered with, sent to the server on reconnect.
 */
public class DeviceInfo {

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : PushUtil.getUuid(context);
	}

	public static String getAppKey(Context context) {
		String appKey = DomainStorage.read("register_domain.dat", context.getPackageName());
		return appKey != null ? appKey : "";
	}
}
