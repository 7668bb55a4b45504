/*
 * Answers connectivity questions through ConnectivityManager and TelephonyManager and builds
 * Cache-Control header values. The type queries catch exceptions and fall back to a default string
 * or false instead of throwing.
 */
package com.netease.meixue.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    /**
     * Example: (false, 300) gives "public, max-age=300"; with isNoCache true, expires is ignored
     * and the result is "no-cache".
     */
    public static String buildCacheControl(boolean isNoCache, int expires) {
        StringBuilder sb = new StringBuilder();
        if (isNoCache) {
            sb.append("no-cache");
        } else {
            sb.append("public, max-age=").append(String.valueOf(expires));
        }

        return sb.toString();
    }

    public static String buildCacheControl(boolean isNoCache) {
        // Default lifetime of 300 seconds.
        return buildCacheControl(isNoCache, 300);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // On Lollipop and later, any connected network of any transport counts; a null network
        // array yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(cm.getAllNetworks() != null) {
                Network[] networks = cm.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo ni = cm.getNetworkInfo(network);
                    if (ni != null && ni.isConnected()) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        // Older releases check only Wi-Fi and then mobile, so other transports report unavailable.
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(networkInfo != null && networkInfo.isConnected()){
            return true;
        }

        networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(networkInfo != null && networkInfo.isConnected()){
            return true;
        }

        return false;
    }

    public static boolean isWifiConnected(Context context) {
        boolean netState = false;

        try {
            ConnectivityManager connectManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null on devices without Wi-Fi; the resulting
            // NullPointerException is caught and false returned.
            netState = connectManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI).isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return netState;
    }

    public static String getNetworkType(Context context) {
        String strNetworkType = "Unknown";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network yields "Unknow", while a thrown exception yields "Unknown";
            // callers comparing results must match the exact spelling. Every non-Wi-Fi type is
            // reported as "wwan".
            if (networkInfo == null) {
                strNetworkType = "Unknow";
            } else {
                int nType = networkInfo.getType();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = "wifi";
                } else {
                    strNetworkType = "wwan";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            strNetworkType = "Unknown";
        }
        return strNetworkType;
    }

    public static String getDetailedNetworkType(Context context) {
        String strNetworkType = "Unknown";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Fetched before the Wi-Fi test; a missing telephony service matters only on the
            // non-Wi-Fi path, where the exception is caught and "Unknown" returned.
            TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                strNetworkType = "Unknow";
            } else {
                int nType = networkInfo.getType();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = "wifi";
                } else {
                    int nTelephonyNetworkType = teleManager.getNetworkType();
                    // For example HSPAP maps to "3G" and LTE to "4G"; telephony types outside the
                    // three groups, including NETWORK_TYPE_UNKNOWN, keep the initial "Unknown".
                    switch (nTelephonyNetworkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            strNetworkType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                strNetworkType = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            strNetworkType = "4G";
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            strNetworkType = "Unknown";
        }
        return strNetworkType;
    }
}
