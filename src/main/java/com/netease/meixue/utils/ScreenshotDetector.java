/*
 * Detects new screenshots by watching the external MediaStore images URI and passing matching file
 * paths to an rx Observer on the Android main thread. Callers create a HandlerThread with
 * createObserverThread, optionally take a baseline with findScreenshots, pass both to
 * registerScreenshotObserver, and later hand the same thread and observer to
 * unregisterScreenshotObserver. Change callbacks run on that thread's looper: a change URI naming
 * one image row is resolved by querying its file path, while any other URI triggers a folder scan
 * diffed against the baseline list, which is updated in place.
 */
package com.netease.meixue.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.netease.meixue.data.rx.EmptySubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScreenshotDetector {

    /**
     * The timestamp suffix gives each thread a distinct name; it is started here because getLooper
     * returns null for a thread that is not alive, and newObserverHandler needs that Looper.
     */
    public static HandlerThread createObserverThread() {
        HandlerThread thread = new HandlerThread("content_observer_" + System.currentTimeMillis());
        thread.start();
        return thread;
    }

    /**
     * The handler only binds the ContentObserver callbacks to the observer thread's looper; its
     * handleMessage adds nothing to the default.
     */
    private static Handler newObserverHandler(HandlerThread observerThread) {
        return new Handler(observerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Tries Pictures/Screenshots, then DCIM/Screenshots, then the top-level 截屏 folder under
     * external storage, returning the listing of the first one found; null when none exists. An
     * existing but empty folder yields an empty list, which also ends the search.
     */
    public static List<String> findScreenshots() {
        File pictureDir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        List<String> screenshots = listFilePaths(pictureDir, "Screenshots");
        if (screenshots == null) {
            screenshots = listFilePaths(new File(Environment.getExternalStorageDirectory(), "DCIM"), "Screenshots");
            if (screenshots == null) {
                screenshots = listFilePaths(new File(Environment.getExternalStorageDirectory(), "截屏"), null);
            }
        }
        return screenshots;
    }

    /**
     * dir must exist as a directory; a non-empty dirtyName names a subfolder of it to list
     * instead. Only direct children are returned as absolute paths, subfolders included, with no
     * recursion; a missing target or a null listFiles result gives null.
     */
    private static List<String> listFilePaths(File dir, String dirtyName) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return null;
        }
        File targetDir;
        if (!TextUtils.isEmpty(dirtyName)) {
            targetDir = new File(dir, dirtyName);
        } else {
            targetDir = dir;
        }
        if (targetDir.exists() && targetDir.isDirectory() && targetDir.listFiles() != null) {
            List<String> screenshotFiles = new ArrayList<>();
            if (targetDir.listFiles() != null) {
                for (File file : targetDir.listFiles()) {
                    if (file != null) {
                        screenshotFiles.add(file.getAbsolutePath());
                    }
                }
            }
            return screenshotFiles;
        } else {
            return null;
        }
    }

    public static ContentObserver registerScreenshotObserver(final Context context, HandlerThread observerThread, final List<String> existingFiles, final rx.Observer<String> subscriber) {
        // existingFiles itself becomes the mutable baseline, so the caller's list is cleared and
        // refilled on each scan; a null argument starts from an empty list, which makes the first
        // scan report the first listed file as new.
        final List<String> baseline = existingFiles != null ? existingFiles : new ArrayList<String>();
        ContentObserver contentObserver = new ContentObserver(newObserverHandler(observerThread)) {
            @Override
            public boolean deliverSelfNotifications() {
                return super.deliverSelfNotifications();
            }

            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // Without READ_EXTERNAL_STORAGE nothing is queried or scanned; the change is only
                // passed to the superclass.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    super.onChange(selfChange, uri);
                    return;
                }
                // Matches the images content URI followed by a numeric row id, such as
                // .../images/media/42, meaning one specific image row changed.
                if (uri.toString().matches(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/[0-9]+")) {
                    Cursor cursor = null;
                    try {
                        cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA}, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // The DATA column holds the image's file path, read from the first row
                            // of the query.
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            if (!TextUtils.isEmpty(path)) {
                                // A path counts as a screenshot when it contains a Screenshots or
                                // ScreenCapture folder segment in either listed casing, or the
                                // text 截屏 anywhere; this branch keeps no record of emitted paths,
                                // so each matching notification emits again.
                                if (path.contains("/Screenshots/") || path.contains("/screenshots/") || path.contains("/ScreenCapture/") || path.contains("/screencapture/") || path.contains("截屏")) {
                                    if (subscriber != null) {
                                        // This callback runs on the observer HandlerThread, so
                                        // observeOn moves delivery of the path to the main thread.
                                        rx.Observable.just(path).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
                                    }
                                }
                            }
                        }

                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    if (baseline != null) {
                        // Fallback for URIs without a row id: rescans the screenshot folders and
                        // diffs against the baseline. Example: baseline [a, b] and scan [a, b, c]
                        // give tmpList [c], and the baseline becomes [a, b, c] so c is not
                        // reported again.
                        final List<String> newFiles = findScreenshots();
                        if (newFiles != null) {
                            final List<String> tmpList = new ArrayList<>(newFiles);
                            tmpList.removeAll(baseline);
                            baseline.clear();
                            baseline.addAll(newFiles);

                            // Only the first new path is emitted, even when one scan finds
                            // several.
                            if (tmpList.size() != 0 && !TextUtils.isEmpty(tmpList.get(0))) {
                                if (subscriber != null) {
                                    // Samsung devices write the screenshot file later, so wait longer there
                                    long delayMills = 1900;
                                    if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("samsung")) {
                                        delayMills = 3600;
                                    }
                                    // With Schedulers.immediate() the delay is carried out on the
                                    // calling thread, the observer HandlerThread, so later change
                                    // callbacks wait behind it; the path is then handed to the
                                    // main thread.
                                    rx.Observable.just(0).delay(delayMills, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.immediate()).subscribe(new EmptySubscriber() {
                                        @Override
                                        public void onNext(Object o) {
                                            emitFirstPath((Integer) o);
                                        }

                                        public void emitFirstPath(Integer i) {
                                            rx.Observable.just(tmpList.get(0)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
                super.onChange(selfChange, uri);
            }
        };
        // notifyForDescendants is true so changes to single rows under the images URI also arrive,
        // carrying their row URI.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
        return contentObserver;
    }

    /**
     * Null arguments are skipped, so it can run on partly set-up state; quitting the thread stops
     * the looper that delivered onChange, and unregistering stops further notifications.
     */
    public static void unregisterScreenshotObserver(Context context, HandlerThread observerThread, ContentObserver contentObserver) {
        if (observerThread != null) {
            try {
                observerThread.quit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (context != null && contentObserver != null) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        }
    }
}
