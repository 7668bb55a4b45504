/*
 * Collects device and environment facts through independent static lookups. These cover build
 * fields, system properties read by running getprop, memory from /proc/meminfo and the activity
 * service, and storage through StorageUtil. They also read battery state from the sticky battery
 * broadcast and run telephony, connectivity, Wi-Fi, location and root checks. Many lookups catch
 * their exceptions and fall back to an empty string, 0 or false instead of throwing. The only
 * shared state is two static caches, the device id and the last known location, which persist
 * across calls; callers pass a Context wherever a system service is needed.
 */
package com.netease.bugease.capture;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {
    /**
     * Last location read by getLocation; it is kept between calls, so when neither location
     * permission is granted the previously read position is returned again.
     */
    private static Location lastLocation;
    /**
     * Cache for getDeviceId; it stays empty after a SecurityException, so the lookup is retried
     * on every call.
     */
    private static String deviceId;

    /**
     * Runs getprop as a child process and returns the first line of its output, or null if
     * starting or reading it fails with IOException. The process is destroyed in the finally block
     * whenever it was started, so it is not left running.
     */
    public static String getSystemProperty(String propertyName) {
        String propertyValue;
        java.lang.Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + propertyName);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            propertyValue = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            propertyValue = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return propertyValue;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The cache is used only when non-empty, so a null or empty id from the telephony service is
     * returned as is and looked up again next time.
     */
    public static String getDeviceId(Context context) {
        String deviceIdStr = "";
        if (!TextUtils.isEmpty(deviceId)) {
            deviceIdStr = deviceId;
        } else {
            TelephonyManager telephonyManager;
            try {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
                deviceIdStr = deviceId;
            } catch (SecurityException e) {
            }
        }
        return deviceIdStr;
    }

    // 内存总量
    public static long getTotalMemory() {
        // Reads the MemTotal line of /proc/meminfo, which reports kilobytes, and returns
        // megabytes. For "MemTotal:   3809756 kB" the part after the colon trims to "3809756 kB",
        // the first space-separated token is 3809756, and 3809756 / 1024 gives 3720. If several
        // lines contain MemTotal the last one wins, and an unreadable file gives 0.
        long totalMemory = 0;
        String memInfoPath = "/proc/meminfo";
        String line;
        String memTotal = "";
        String[] parts;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            while ((line = reader.readLine()) != null) {
                if (line.contains("MemTotal")) {
                    parts = line.split(":");
                    memTotal = parts[1].trim();
                }
            }
            reader.close();
            parts = memTotal.split(" ");
            line = parts[0].trim();
            totalMemory = Long.parseLong(line.trim()) / 1024l;
        } catch (IOException e) {
        } catch (SecurityException e) {
        }
        return totalMemory;
    }

    // 内存有效量
    public static long getAvailableMemory(Context context) {
        // Available memory from the activity service, converted from bytes to megabytes by two
        // integer divisions, e.g. 2147483648 bytes gives 2048.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        long mb = memoryInfo.availMem / 1024 / 1024;
        return mb;
    }

    public static long getInternalTotalStorage(Context context) {
        // Figure from StorageUtil for the data directory, divided by 1024 twice with integer
        // truncation.
        return StorageUtil.getTotalSpace(Environment.getDataDirectory().getPath()) / 1024 / 1024;
    }

    public static long getExternalTotalStorage(Context context) {
        // When StorageUtil finds no removable storage path the result is 0 rather than a failure;
        // the same rule applies in getExternalAvailableStorage.
        String externalPath = StorageUtil.findRemovableStoragePath(context);
        long data;
        if (externalPath != null) {
            data = StorageUtil.getTotalSpace(externalPath) / 1024 / 1024;
        } else {
            data = 0;
        }
        return data;
    }

    public static long getInternalAvailableStorage(Context context) {
        return StorageUtil.getUsedSpace(Environment.getDataDirectory().getPath()) / 1024 / 1024;
    }

    public static long getExternalAvailableStorage(Context context) {
        String externalPath = StorageUtil.findRemovableStoragePath(context);
        long data;
        if (externalPath != null) {
            data = StorageUtil.getUsedSpace(externalPath) / 1024 / 1024;
        } else {
            data = 0;
        }
        return data;
    }

    public static int getBatteryLevel(Context context) {
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing to updates. The percentage is level over scale truncated to an int:
        // level 2 and scale 3 give 66.67, so 66. Missing extras read as -1 and leave the result 0.
        Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);
        int batteryLevel = 0;
        if (level >= 0 && scale > 0) {
            batteryLevel = new Double(((double) level / (double) scale) * 100.0).intValue();
        }
        return batteryLevel;
    }

    public static boolean isCharging(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.getApplicationContext().registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging as well; any other status, including a missing extra
        // read as -1, gives false.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        return isCharging;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Codes: 0 for an absent SIM, and 2, 3 and 4 for the listed 2G, 3G and LTE network types. An
     * unknown SIM state, any other network type or a thrown exception gives 5.
     */
    public static int getMobileNetworkType(Context context) {
        int phoneType = 5;//TYPE_UNKNOWN
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            if (simState != TelephonyManager.SIM_STATE_UNKNOWN) {
                if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                    phoneType = 0;//SIM_STATE
                } else {
                    int netWorkType = telephonyManager.getNetworkType();
                    switch (netWorkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            phoneType = 2;//2G
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            phoneType = 3;//3G
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            phoneType = 4;//4G
                            break;
                        default:
                            phoneType = 5;//TYPE_UNKNOWN
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return phoneType;
    }

    public static String getOperatorName(Context context) {
        String operator = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            // An unknown SIM state gives an empty name. Otherwise a few fixed operator codes map
            // to fixed names, and every other code falls back to the name the telephony service
            // reports. Exceptions leave the empty string.
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) {
                operator = "";
            } else {
                String networkOperator = telephonyManager.getNetworkOperator();
                if (networkOperator.equals("46000") || networkOperator.equals("46002")) {
                    operator = "中国移动";
                } else if (networkOperator.equals("46001")) {
                    operator = "中国联通";
                } else if (networkOperator.equals("46003")) {
                    operator = "中国电信";
                } else {
                    operator = telephonyManager.getNetworkOperatorName();
                }
            }
        } catch (Exception e) {
        }
        return operator;
    }

    //网络类型
    //未知：0     WIFI：1     2G：2    3G：3    4G：4      其他网络：5
    public static int getNetworkType(Context context) {
        // Returns 0 when there is no active network or the lookup throws, 1 for Wi-Fi, the
        // getMobileNetworkType code for mobile data, and 5 for any other connection type; the
        // mobile codes reuse the 0 and 5 values.
        int netWorkType = 0;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            if (ni == null) {
                netWorkType = 0;
            } else if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                netWorkType = 1;
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                netWorkType = getMobileNetworkType(context);
            } else {
                netWorkType = 5;
            }
        } catch (Exception e) {
        }
        return netWorkType;
    }

    public static String getWifiSsid(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ssid = wm.getConnectionInfo().getSSID();
        // The SSID is usually reported wrapped in double quotes; these are stripped, so "abc" with
        // quotes becomes abc, while an SSID without surrounding quotes is returned unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }

        return ssid;
    }

    public static int getTimeZoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        // The raw offset in milliseconds is divided by 3600000 with integer division, so daylight
        // saving is ignored and fractional zones truncate: +5:30 is 19800000 ms, giving 5.
        return timeZone.getRawOffset() / (1000 * 60 * 60);
    }

    public static String getMacAddress(Context context) {
        String macAddress = "";
        // Before Android M the Wi-Fi service supplies the address; from M on it is read from the
        // wlan0 network interface instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();

            macAddress = wifiInfo.getMacAddress();
        } else {
            try {
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    // Only wlan0 is considered; if no interface has that name, or enumeration
                    // throws, the empty string is returned.
                    if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, with a negative
                        // byte formatted as its unsigned value, and the final colon is then
                        // removed: bytes 0x0A and -1 give 0A:FF.
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            } catch (Exception ex) {
            }
        }
        return macAddress;
    }

    public static String getLocation(Context context) {
        //这个错误是没有权限
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        PackageManager pm = context.getPackageManager();
        int permission_coarse = pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName());
        int permission_fine = pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName());
        String locationStr = "";
        try {
            // checkPermission returns 0 for a granted permission. Coarse permission is tried first
            // with the network provider, and only without it does fine permission use the GPS
            // provider. The result is latitude,longitude, or empty when no location is known or a
            // SecurityException is thrown.
            if (permission_coarse == 0) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } else if (permission_fine == 0) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (lastLocation != null) {
                locationStr = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
            }
        } catch (SecurityException e) {
        }
        return locationStr;
    }

    public static boolean isRooted() {
        // Reports rooted when any check passes, evaluated in order and stopping at the first true.
        // The checks are test-keys in the build tags, a su binary or superuser app at a known
        // path, or which finding su.
        return hasTestKeys() || hasSuBinary() || canRunSuCommand();
    }

    private static boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        boolean ret = false;
        String[] krFiles = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };
        // Returns true at the first path that exists, and false when none does.
        for (String where : krFiles) {
            File file = new File(where);
            if (file.exists()) {
                return true;
            }
        }
        return ret;
    }

    private static boolean canRunSuCommand() {
        boolean ret = false;
        java.lang.Process process = null;
        try {
            // Any output line from which counts as found; any Throwable, such as which being
            // absent, counts as not found, and the process is destroyed afterwards.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                ret = true;
            } else {
                ret = false;
            }
        } catch (Throwable t) {
            ret = false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return ret;
    }

    public static String getBssid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // The BSSID is returned only once the supplicant has completed association; other
            // states or a thrown exception give an empty string.
            if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                return connectionInfo.getBSSID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAndroidId(Context context){
        String androidId = "";
        try{
            // Any exception while reading the secure setting leaves the empty string.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
        }
        return androidId;
    }
}
