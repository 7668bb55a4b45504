/*
 * Handles lifecycle callbacks for activities and skips any activity that is null or whose class
 * name contains com.netease.bugease. When such a host activity is created, its window callback is
 * wrapped and the activity is recorded in ActivityHolder. Its resume and pause are forwarded to
 * BugEase. Pausing a skipped activity sets ActivityHolder's active flag instead.
 */
package com.netease.bugease;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import com.netease.bugease.buffer.WindowCallbackWrapper;
import com.netease.bugease.capture.ActivityHolder;

@TargetApi(14)
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Null counts as internal, so every callback below skips it. The test is a substring match, so
     * it also matches subpackages and any class name that merely contains this text.
     */
    private boolean isInternalActivity(Activity activity) {
        return activity == null
                || (activity.getClass().getName().contains("com.netease.bugease"));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!isInternalActivity(activity)) {
            Window window = activity.getWindow();
            // The current callback is read before it is replaced, so the wrapper is handed
            // whatever callback was already installed on the window.
            Window.Callback callback = window.getCallback();
            window.setCallback(new WindowCallbackWrapper(callback, activity));
            ActivityHolder.getInstance().setActivity(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!isInternalActivity(activity)) {
            BugEase.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!isInternalActivity(activity)) {
            BugEase.onPause();
        } else {
            // This branch also runs for a null activity, since isInternalActivity treats null as
            // internal.
            ActivityHolder.getInstance().active = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
