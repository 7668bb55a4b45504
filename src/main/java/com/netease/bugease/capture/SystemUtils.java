/*
 * Reads hidden system properties and app-op state through reflection, so each check works without
 * compile-time access to hidden platform APIs. Every check falls back to a fixed answer when
 * reflection fails rather than throwing.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Vendor ROM checks used by the overlay permission prompt.
 */
public class SystemUtils {

    /**
     * Calls the hidden SystemProperties.get(String) by reflection; any failure (class or method
     * missing, invocation error) yields null instead of an exception.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMiui() {
        // True only when the property exists with a non-empty value; both null and "" count as
        // absent.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * The number in "V8" style version names, or -1 when absent or unreadable.
     */
    public static int getMiuiVersion() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        try {
            // Every non-digit is removed before parsing, e.g. "V12" gives 12; a name with no
            // digits leaves "", which fails to parse and returns -1.
            return Integer.parseInt(name.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Asks AppOpsManager for the floating-window op (24) before API 23; true when it cannot be
     * asked.
     */
    public static boolean isLegacyOverlayAllowed(Context context) {
        // Before KitKat the check is skipped and overlays are taken as allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        try {
            Object manager = context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = manager.getClass().getMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
            return mode == 0;
        } catch (Exception e) {
            // A null service (NullPointerException), a missing checkOp or a failed call all land
            // here and count as allowed.
            return true;
        }
    }

    public static boolean isMiuiOverlayAllowed(Context context) {
        return isLegacyOverlayAllowed(context);
    }
}
