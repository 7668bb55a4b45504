package com.netease.meixue.tinker;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

/**
 * Decides when the process may restart to load a new patch: at once in the background, else
 * once the screen turns off.
 */
public class TinkerRestartHelper {

    public static boolean isInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /** Calls back once, when the screen next turns off. */
    public static class RestartWaiter {

        public interface RestartCallback {
            void restart();
        }

        public RestartWaiter(final Context context, final RestartCallback callback) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    context.unregisterReceiver(this);
                    callback.restart();
                }
            }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }
}
