/*
 * Builds the sdkParas object of a GSLB request. Platform, OS version, device model and stream URL
 * are always included; package name and network type are added only when a context is given.
 */
package com.netease.neliveplayer.proxy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device and app facts sent with a GSLB request. */
public class SdkInfoCollector {

    public static JSONObject collect(Context context, String url) {
        JSONObject info = new JSONObject();
        try {
            info.put("platform", "Android");
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("model", Build.MODEL);
            info.put("url", url);
            if (context != null) {
                info.put("appPackage", context.getPackageName());
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
                // "no" is sent when there is no connectivity service or no active network, else
                // the type name such as WIFI or MOBILE.
                info.put("network", network == null ? "no" : network.getTypeName());
            }
        } catch (JSONException e) {
            // plain values
        }
        return info;
    }
}
