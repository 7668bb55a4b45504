/*
 * Static helpers that read device and app facts from the Context, Build and system services. The
 * package and Wi-Fi lookups return an empty string instead of throwing. getUniqueId is the only
 * one with stored state: without an ANDROID_ID it keeps an id in the private NELoginDevice
 * preferences, so the value stays the same across calls.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device and app facts that the SDK sends with its requests.
 */
public class DeviceInfo {

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing package or any other failure gives "".
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            // The Wi-Fi service comes from the application context; a missing service, missing
            // connection info or any exception gives "".
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceType() {
        return Build.DEVICE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemName() {
        return "Android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width, then height, in pixels from the current display metrics, e.g. "1080x1920"; the
        // two values follow the current orientation.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * The platform's ANDROID_ID; without one, a random id kept in the SDK's preferences.
     */
    public static String getUniqueId(Context context) {
        // A non-empty ANDROID_ID always wins, so the stored fallback is read only on devices that
        // report none.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("NELoginDevice", Context.MODE_PRIVATE);
        id = prefs.getString("unique_id", null);
        // The generated id is a UUID with its dashes removed, 32 hex characters. apply writes to
        // disk in the background, but later reads in this process already see the value.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("unique_id", id).apply();
        }
        return id;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context reads as offline rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only an active network that reports connected counts; no active network gives false.
        return info != null && info.isConnected();
    }
}
