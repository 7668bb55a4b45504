/*
 * Watches activity lifecycles after install registers it with the application; only
 * onActivityDestroyed does any work. Each destroyed activity is held only through a weak
 * reference, and a check posted to the main thread runs after a delay.
 */
package com.netease.bugease.leak.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.netease.bugease.crash.ErrorReporter;

import java.lang.ref.WeakReference;

/**
 * Leak monitoring: each destroyed activity is checked again after a delay and a GC; one still
 * reachable is reported through ErrorReporter.
 */
public class LeakWatchInstaller implements Application.ActivityLifecycleCallbacks {

    /**
     * Delay in milliseconds between onDestroy and the reachability check.
     */
    private static final long CHECK_DELAY_MS = 5000;
    /**
     * Set by install and never cleared. isInstalled ignores its context and returns this flag.
     */
    private static boolean installed;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isInstalled(Context context) {
        return installed;
    }

    public static void install(Application application) {
        installed = true;
        // Each call registers another instance, so calling install twice runs two checks per
        // destroyed activity.
        application.registerActivityLifecycleCallbacks(new LeakWatchInstaller());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the weak reference and the class name are captured, so the pending check does not
        // itself keep the activity reachable.
        final WeakReference<Activity> ref = new WeakReference<Activity>(activity);
        final String name = activity.getClass().getName();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Asks for a collection first, so an activity that is reachable only through this
                // weak reference has a chance to be cleared before the test.
                Runtime.getRuntime().gc();
                if (ref.get() != null) {
                    ErrorReporter.getInstance().reportError("Activity leaked after onDestroy: " + name);
                }
            }
        }, CHECK_DELAY_MS);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
