/*
 * Stand-in for the security-info SDK's native device check (libmobsec, not available): gives a
 * JSON text of plain device facts that the platform reports, with no native probing.
 */
package com.netease.mobsecurity.interfacejni;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public class SecruityInfo {
    private final Context context;

    public SecruityInfo(Context context) {
        this.context = context;
    }

    /**
     * {"platform","model","manufacturer","sdkInt","package"}; "" if it cannot be built.
     */
    public String getSecInfo() {
        try {
            return new JSONObject()
                    .put("platform", "android")
                    .put("model", Build.MODEL)
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("sdkInt", Build.VERSION.SDK_INT)
                    .put("package", context == null ? "" : context.getPackageName())
                    .toString();
        } catch (Exception e) {
            return "";
        }
    }
}
