package com.netease.meixue.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * App-level actions for the settings screen.
 */
public class AppUtils {

    /**
     * Starts the app again from its launcher activity on a fresh task and closes the calling
     * screen, so the next start reads the settings just saved.
     */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
