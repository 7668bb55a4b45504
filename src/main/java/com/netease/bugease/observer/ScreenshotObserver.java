/*
 * Watches the external images in MediaStore for changes and opens a report for a newly added
 * image. start lazily creates one shared instance and registers it with the given activity's
 * content resolver; stop unregisters it and drops the activity. On each change it queries images
 * sorted by date_modified descending. It acts on the first change and on any change where the row
 * count has grown, launching a report with the top row's path if that image was added within the
 * last three seconds and ReportHelper.debugEnabled is false.
 */
package com.netease.bugease.observer;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.netease.bugease.capture.ReportHelper;

public class ScreenshotObserver extends ContentObserver {

    private static ScreenshotObserver instance;

    private Activity activity;
    /**
     * Row count seen at the last change that was acted on; 0 means no change has been seen yet.
     */
    private int lastCount;

    /**
     * Reuses the one instance and registers it with each activity passed in.
     */
    public static void start(Activity activity) {
        if (instance == null) {
            instance = new ScreenshotObserver();
        }
        instance.register(activity);
    }

    public static void stop() {
        if (instance != null) {
            instance.unregister();
        }
    }

    public ScreenshotObserver() {
        // With a null Handler, onChange is called directly on the thread that delivers the
        // notification rather than posted to a Looper.
        super(null);
    }

    private void register(Activity activity) {
        this.activity = activity;
        if (this.activity != null) {
            this.activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this);
        }
    }

    private void unregister() {
        if (activity != null) {
            activity.getContentResolver().unregisterContentObserver(this);
        }
        activity = null;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        String[] uriColumns = new String[] {"date_added", "_data"};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uriColumns, null, null, "date_modified desc");
            if (cursor == null) {
                if (cursor != null) {
                    cursor.close();
                    stop();
                }
                return;
            }
            int totalCount = cursor.getCount();
            // Example: a first change with 10 rows records 10 and continues; a later change with
            // 10 rows or fewer returns; one with 11 rows records 11 and continues.
            if (lastCount == 0) {
                lastCount = totalCount;
            } else if (lastCount < totalCount) {
                lastCount = totalCount;
            } else {
                return;
            }
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex("_data");
                String path = cursor.getString(dataIndex);
                int dateAddedIndex = cursor.getColumnIndex("date_added");
                long dateAdded = cursor.getLong(dateAddedIndex);
                if (isRecentlyAdded(dateAdded) && !ReportHelper.debugEnabled) {
                    ReportHelper.launchReportWithPath(activity, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private boolean isRecentlyAdded(long dateAdded) {
        // date_added is in seconds, so it is scaled to milliseconds; an image added 2 seconds ago
        // gives 2000 < 3000, which counts as recent.
        return System.currentTimeMillis() - 1000L * dateAdded < 3000L;
    }
}
