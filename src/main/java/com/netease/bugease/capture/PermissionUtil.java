/*
 * Checks and requests external-storage read access, treating every device below Android 6.0 as
 * already granted because runtime permissions start there.
 */
package com.netease.bugease.capture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtil {

    /**
     * Returns false right after asking, before the user answers; the context must be an Activity,
     * and the outcome arrives in its permission callback with request code 0.
     */
    public static boolean requestStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ((Activity)context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                return false;
            } else {
                // 已经有了权限
                return true;
            }
        } else {
            return true;
        }
    }

    public static boolean hasPermission(Context context, String name) {
        // The short-circuit keeps checkSelfPermission from being called below API 23.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

}
