/*
 * Answers from the telephony service when one is set, with fixed fallbacks when it is not:
 * "unknown" for the carrier and false for network speed. The device id is a random UUID made on
 * the first request and kept in a static field. Every instance in the process therefore returns
 * the same id until the process ends.
 */
package com.netease.neliveplayer.proxy;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.netease.neliveplayer.NELogUtil;

import java.io.File;
import java.util.Random;
import java.util.UUID;

/** The device facts the statistics log reports: carrier, an id, how fast the mobile network is. */
public class DeviceInfo {
    public static int logLevel = 3;
    private static final Random RANDOM = new Random();
    private static String sessionDeviceId;

    public TelephonyManager telephonyManager;
    public ConnectivityManager connectivityManager;
    public File storageDirectory;
    public String logPath;
    public NELogUtil logUtil;

    public static int randomNumber(int max) {
        // Returns a value from 0 to max-1; max must be positive or nextInt throws.
        return RANDOM.nextInt(max);
    }

    public String getIsp() {
        if (telephonyManager == null) return "unknown";
        String operator = telephonyManager.getSimOperatorName();
        // A null or empty carrier name also reads as "unknown".
        return operator == null || operator.length() == 0 ? "unknown" : operator;
    }

    /** An id for this device; without access to the device's own id, one made for this process. */
    public synchronized String getDeviceId() {
        // Also locks the class because the id is static; the instance lock alone would let two
        // instances race to create it.
        synchronized (DeviceInfo.class) {
            if (sessionDeviceId == null) {
                sessionDeviceId = UUID.randomUUID().toString();
            }
            return sessionDeviceId;
        }
    }

    public boolean isFastMobileNetwork() {
        if (telephonyManager == null) return false;
        // Only the listed 2G types and UNKNOWN count as slow. Any other type, including ones from
        // later platform versions, counts as fast.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
