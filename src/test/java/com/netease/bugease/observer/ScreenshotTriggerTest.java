/*
 * Checks that an image row added to the media store while a screen is open makes the screenshot
 * observer start a report screen whose "screenShotPath" extra is that image's path. The check is
 * made for two shots in a row, so the second insert must trigger a report just as the first one
 * does. MediaRows is registered under the media store authority before init runs and before the
 * activity is built. Inserts then land in its in-memory list and fire the change notification the
 * observer reacts to. Each query the observer makes returns the newest row first.
 */
package com.netease.bugease.observer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.netease.bugease.BugEaseTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotTriggerTest {

    /** The device's image store: newest row first, and observers told of each insert as MediaStore does. */
    public static class MediaRows extends ContentProvider {
        /**
         * Rows are kept in insertion order and reversed in query; after first.png and then
         * second.png are inserted, a query returns the second.png row on top.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor always has just these two columns, and every query returns all rows,
            // whatever projection, selection or order is requested.
            MatrixCursor cursor = new MatrixCursor(new String[]{"date_added", "_data"});
            for (int i = rows.size() - 1; i >= 0; i--) {
                cursor.addRow(rows.get(i));
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new Object[]{values.getAsLong("date_added"), values.getAsString("_data")});
            // This notification is what reaches observers registered on the media URI; without it
            // the insert would go unnoticed and no report screen would start.
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void everyScreenshotOnAnOpenScreenOpensTheReport() throws Exception {
        BugEaseTestSupport.server();
        // The provider is set up before init and before the activity, so the resolver insert on
        // EXTERNAL_CONTENT_URI is handled by MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        BugEaseTestSupport.init("key-screenshot", 4);   // mode 4: screenshot to report
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        for (String shot : new String[]{"/sdcard/Pictures/Screenshots/first.png", "/sdcard/Pictures/Screenshots/second.png"}) {
            ContentValues row = new ContentValues();
            // The value is in seconds, the media store's unit for this column, not milliseconds.
            row.put("date_added", System.currentTimeMillis() / 1000);
            row.put("_data", shot);
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            // getNextStartedActivity removes and returns the oldest queued start, so each pass
            // sees only what its own insert started; a null start fails the comparison with the
            // shot's path.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(shot, started == null ? null : started.getStringExtra("screenShotPath"));
        }
    }
}
