/*
 * Static helpers that read device, package and display facts from the Android framework: channel
 * and version for analytics setup, screen size and orientation, navigation bar presence and
 * height, dp-to-pixel conversion, clipboard access and installed package lists. Overloads without
 * a Context use the application instance AndroidApplication.me. Several lookups catch framework
 * failures and return a fixed fallback such as "Unknow", "Unkonw", "1.0.0", null or 0, so callers
 * get a value instead of an exception.
 */
package com.netease.meixue.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.netease.meixue.AndroidApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DeviceUtils {

  public static String getChannel(Context context) {
    String channel = null;
    // The channel written into the packaged APK is tried first. The DA_CHANNEL_VALUE manifest
    // metadata is used only when that channel is null or empty.
    try {
      channel = com.meituan.android.walle.WalleChannelReader.getChannel(context.getApplicationContext());
      if (channel == null || channel.isEmpty()) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        channel = appInfo.metaData.getString("DA_CHANNEL_VALUE");
      }
    } catch (PackageManager.NameNotFoundException | RuntimeException e) {
      channel = "Unknow";
    }
    // A lookup error, a null value and an empty value all end up as the same "Unknow" result.
    if (channel == null || channel.isEmpty()) {
      channel = "Unknow";
    }
    return channel;
  }

  // the build type of this build is compared as the literal "release"
  public static boolean isReleaseEnv() {
    boolean isRelease = "ci".equals("release")
        || isDebugBuild();
    return isRelease;
  }

  public static boolean isCiBuild() {
    boolean isCi = "ci".equals("release");
    return isCi;
  }

  public static boolean isDebugBuild() {
    boolean isDebug = "debug".equals("release");
    return isDebug;
  }

  public static boolean isPreRelease() {
    boolean isPreRelease = "preRelease".equals("release");
    return isPreRelease;
  }

  public static boolean isAppInBackground(Context context) {
    // Starts as background and changes only when one of this app's packages is found in the
    // foreground.
    boolean isBackground = true;

    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Above KITKAT_WATCH, a process counts only when its importance is IMPORTANCE_FOREGROUND and
    // its package list contains this package name. Older releases instead check the package of the
    // top activity in the most recent task.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
      List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
      for (ActivityManager.RunningAppProcessInfo process : processes) {
        if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          for (String activeProcess : process.pkgList) {
            if (activeProcess.equals(context.getPackageName())) {
              isBackground = false;
            }
          }
        }
      }
    } else {
      List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
      ComponentName componentInfo = taskInfo.get(0).topActivity;
      if (componentInfo.getPackageName().equals(context.getPackageName())) {
        isBackground = false;
      }
    }

    return isBackground;
  }

  /**
   * 获取显示旋转方向
   */
  public static int getDisplayRotation(WindowManager wm) {
    int rotation = wm.getDefaultDisplay().getRotation();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    int width = displayMetrics.widthPixels;
    int height = displayMetrics.heightPixels;
    // standard is true when the screen's natural orientation is landscape. A phone at ROTATION_0
    // with 1080x1920 has height > width, so standard is false and PORTRAIT is returned. The same
    // phone at ROTATION_90 reports 1920x1080, giving LANDSCAPE.
    boolean standard;
    if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width
        || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height) {
      standard = false;
    } else {
      standard = true;
    }
    switch (rotation) {
      case Surface.ROTATION_0:
        return standard ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
      case Surface.ROTATION_90:
        return standard ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      case Surface.ROTATION_180:
        return standard ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
      case Surface.ROTATION_270:
        return standard ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
      default:
        return standard ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
  }

  public static String getNetworkOperatorName(Context context) {
    // This value is returned when the telephony lookup throws.
    String operatorName = "Unkonw";
    try {
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      operatorName = telephonyManager.getNetworkOperatorName();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return operatorName;
  }

  public static boolean isPackageInstalled(String packagename) {
    // A null or empty name is reported as not installed without asking the package manager.
    if (packagename == null || "".equals(packagename)) {
      return false;
    }
    try {
      // Success of the lookup alone counts as installed. NameNotFoundException means it is not
      // installed.
      AndroidApplication.me.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Rect rect = new Rect();
    display.getRectSize(rect);
    int actualWidth = rect.width();
    return actualWidth;
  }

  public static int getScreenWidth() {
    WindowManager wm = (WindowManager) AndroidApplication.me.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Rect rect = new Rect();
    display.getRectSize(rect);
    int actualWidth = rect.width();
    return actualWidth;
  }

  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Rect rect = new Rect();
    display.getRectSize(rect);
    int actualHeight = rect.height();
    return actualHeight;
  }

  public static int getScreenHeight() {
    int actualHeight = 0;
    WindowManager wm = (WindowManager) AndroidApplication.me.getSystemService(Context.WINDOW_SERVICE);
    // Unlike the Context overloads, this one returns 0 when the window service is unavailable.
    if (wm != null) {
      Display display = wm.getDefaultDisplay();
      Rect rect = new Rect();
      display.getRectSize(rect);
      actualHeight = rect.height();
    }
    return actualHeight;
  }

  public static String getDeviceModel() {
    String model = String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
    return model;
  }

  public static boolean hasNavigationBar(Context context) {
    boolean hasNavigationBar = false;
    Resources rs = context.getResources();
    // When the framework exposes config_showNavigationBar, the qemu.hw.mainkeys property can
    // override it: "1" means no bar, "0" means a bar, and any other value keeps the resource
    // value. Without the resource, a bar is assumed when there is no permanent menu key.
    int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
    if (id != 0) {
      boolean showNavigationBar = rs.getBoolean(id);
      String navBarOverride = getQemuMainKeys();
      if ("1".equals(navBarOverride)) {
        hasNavigationBar = false;
      } else if ("0".equals(navBarOverride)) {
        hasNavigationBar = true;
      } else {
        hasNavigationBar = showNavigationBar;
      }
    } else {
      hasNavigationBar = !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
    return hasNavigationBar;
  }

  private static String getQemuMainKeys() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        // SystemProperties is not public, so its get method is called by reflection. Any failure,
        // or a release before KITKAT, yields null, which leaves the resource value in charge.
        Method m = Class.forName("android.os.SystemProperties")
            .getDeclaredMethod("get", String.class);
        m.setAccessible(true);
        return (String) m.invoke(null, "qemu.hw.mainkeys");
      } catch (Throwable e){
        e.printStackTrace();
      }
    }
    return null;
  }

  public static int getNavigationBarHeight(Context context) {
    int navigationBarHeight = 0;
    Resources rs = context.getResources();
    // Returns 0 when the framework has no navigation_bar_height dimension.
    int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
    if (id > 0  ) {
      navigationBarHeight = context.getResources().getDimensionPixelSize(id);
    }
    return navigationBarHeight;
  }

  public static int getDimensionPixelOffset(Context context, int id) {
    return context.getResources().getDimensionPixelOffset(id);
  }

  public static int dpToPx(Context context, float noOfDP) {
    float screenDensity = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to the nearest pixel, so 10 dp at density 2.75 gives
    // 27.5 + 0.5 = 28.
    return (int) (noOfDP * screenDensity + 0.5f);
  }

  public static int dpToPx(float noOfDP) {
    float screenDensity = AndroidApplication.me.getResources().getDisplayMetrics().density;
    return (int) (noOfDP * screenDensity + 0.5f);
  }

  /**
   * 获取设备ID
   */
  @Deprecated
  public static String getAndroidId(Context cxt) {
    String deviceId = Settings.Secure.getString(cxt.getContentResolver(), Settings.Secure.ANDROID_ID);
    // A missing ANDROID_ID is returned as an empty string, never null.
    if (deviceId == null || TextUtils.isEmpty(deviceId)) {
      deviceId = "";
    }
    return deviceId;
  }

  /**
   * 获取当前应用版本
   */
  public static String getVersionName(Context context) {
    String versionName;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      e.printStackTrace();
      // Used when the package info cannot be read.
      versionName = "1.0.0";
    }

    return versionName;
  }

  public static String getMetaData(Context context, String key) {
    // Stays null when the package lookup fails or the key is absent.
    String value = null;
    try {
      ApplicationInfo appInfo = context.getPackageManager().
          getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      value = appInfo.metaData.getString(key);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * 获取设备类型（手机或平板）
   */
  public static String getDeviceType(Context context) {
    // Masks screenLayout down to its size bits; LARGE and anything above it count as "pad".
    int screenSize = context.getResources().getConfiguration().screenLayout &
        Configuration.SCREENLAYOUT_SIZE_MASK;
    return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
  }

  public static void copyToClipboard(Context context, String text) {
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("text/plain", text);
    clipboard.setPrimaryClip(clip);
  }

  /**
   * 是否某个厂商的manufacturer，例如华为
   */
  public static boolean isManufacturer(String manufacturer) {
    // A case-sensitive substring match against Build.MANUFACTURER.
    return Build.MANUFACTURER.contains(manufacturer);
  }

  public static List<HashMap<String, String>> getInstalledApps(Context context) {
    List<HashMap<String, String>> apps = new ArrayList<>();
    try {
      PackageManager pm = context.getPackageManager();

      List<PackageInfo> pkgList = pm.getInstalledPackages(0);
      for (PackageInfo info : pkgList) {
        // filter out system packages
        if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
          HashMap<String, String> map = new HashMap<>();
          map.put("packageName", info.packageName);
          map.put("lastUpdateTime", String.valueOf(info.lastUpdateTime));
          map.put("firstInstallTime", String.valueOf(info.firstInstallTime));
          apps.add(map);
        }
      }
    } catch (RuntimeException e) {
      // A RuntimeException while listing returns the entries collected so far.
      e.printStackTrace();
    }
    return apps;
  }

  public static String getInstalledAppsJson(Context context) {
    // Serialises the same list as a JSON array of objects.
    return new com.google.gson.Gson().toJson(getInstalledApps(context));
  }

}
