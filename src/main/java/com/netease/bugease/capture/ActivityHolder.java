/*
 * Keeps one process-wide holder for the current Activity and works out a display title for it. The
 * Activity is held only through a weak reference, so the holder never keeps it alive and
 * getActivity can return null after it is collected. setActivity must be called first; until then
 * getActivity and getActivityTitle produce null and an empty string.
 */
package com.netease.bugease.capture;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class ActivityHolder {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static ActivityHolder instance = new ActivityHolder();
    public boolean active = false;
    private WeakReference<Activity> activityRef;

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return instance;
    }

    public Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    public void setActivity(Activity a) {
        activityRef = new WeakReference<>(a);
    }

    /**
     * Tries the label resource first, then the non-localized manifest label, then the class's
     * simple name. A null activity throws inside the try, so the result is an empty string.
     */
    public String getActivityTitle() {
        Activity activity = getActivity();
        int labelRes = 0;
        String nonLocalizedLabel = "";
        String label = "";
        try {
            ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(
                    activity.getComponentName(), 0);
            labelRes = activityInfo.labelRes;
            if (activityInfo.nonLocalizedLabel != null) {
                nonLocalizedLabel = activityInfo.nonLocalizedLabel.toString();
            }
            // With labelRes still 0, getString throws and the catch is taken, which leads to the
            // fallbacks below.
            label = activity.getResources().getString(labelRes);
        } catch (Exception e) {
        }
        if (labelRes == 0 || TextUtils.isEmpty(label)) {
            if (!TextUtils.isEmpty(nonLocalizedLabel)) {
                label = nonLocalizedLabel;
            } else if (activity != null) {
                label = activity.getClass().getSimpleName();
            }
        }
        return label;
    }
}
