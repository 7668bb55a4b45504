/*
 * Wraps the system DownloadManager to fetch an APK into the app's external Downloads files
 * directory and to look up that download later by its id. enqueueDownload checks the URL, then
 * whether the system download provider is enabled, then whether the destination directory is
 * ready, and enqueues only when all three pass. Otherwise it returns -1, which getDownloadedFile
 * treats as "no download". getDownloadedFile and getDownloadStatus query the same DownloadManager
 * with the id that enqueueDownload returned, so the caller has to keep that id.
 */
package com.netease.meixue.update;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.file.FileUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.toast.ToastManager;

import java.io.File;

public class ApkDownloader {

    /**
     * Obtained once from the context in the constructor and shared by the enqueue, query and URI
     * lookups.
     */
    private DownloadManager downloadManager;

    private Context context;

    ApkDownloader(Context context) {
        this.context = context;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns the DownloadManager id, or -1 in three cases: the URL is empty, the provider is
     * disabled (the user is then sent to its settings), or the directory cannot be prepared. The
     * hint toast appears only when a request is actually enqueued.
     */
    long enqueueDownload(String url, String title, String fileName) {
        long downloadId = -1;
        if (StringUtils2.isNotEmpty(url)) {
            if (isDownloadProviderEnabled()) {
                if (ensureDownloadDir()) {
                    ToastManager.getInstance().show(R.string.update_version_hint);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // fileName is relative to the app-specific external Downloads directory, the
                    // same directory that ensureDownloadDir has just checked or created.
                    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setTitle(title);
                    downloadId = downloadManager.enqueue(request);
                }
            } else {
                ToastManager.getInstance().show(R.string.apk_download_not_available);
                openDownloadSettings();
            }
        }
        return downloadId;
    }

    /**
     * Resolves the id to a File only when DownloadManager reports a URI for the finished file and
     * that file still exists on disk. An id of -1, an unknown id or a deleted file all yield null.
     */
    File getDownloadedFile(long downloadId) {
        File downloadedFile = null;
        if (downloadId != -1) {
            Uri uri = getUriForId(downloadId);
            if (uri != null) {
                File file = FileUtils.getFileFromUri(context, uri);
                if (file != null && file.exists()) {
                    downloadedFile = file;
                }
            }
        }
        return downloadedFile;
    }

    /**
     * DownloadManager gives null here unless the download with this id has completed successfully.
     */
    Uri getUriForId(long id) {
        return downloadManager.getUriForDownloadedFile(id);
    }

    /**
     * Returns one of the DownloadManager STATUS_ constants, or -1 when the query yields no cursor
     * or no row, as after the entry was removed. The cursor is closed in finally even if
     * getColumnIndexOrThrow throws.
     */
    int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }

        return -1;
    }

    /**
     * Prepares the internal files dir when external storage is unavailable, but reports false then,
     * since the download destination must be external. Any exception reports false, so the caller
     * skips enqueueing.
     */
    private boolean ensureDownloadDir() {
        try {
            File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            boolean externalAvailable = downloadDir != null;
            if (downloadDir == null) {
                String basePath = context.getFilesDir().getPath();
                downloadDir = new File(basePath, Environment.DIRECTORY_DOWNLOADS);
            }
            // When the directory already exists, availability alone decides the result. Otherwise
            // creation must also succeed: if external storage is null, a successful mkdirs of the
            // internal path still gives false.
            if (!(downloadDir.exists() && downloadDir.isDirectory())) {
                return downloadDir.mkdirs() && externalAvailable;
            }
            return externalAvailable;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts the provider as usable when its enabled setting is default or explicitly enabled. A
     * disabled state, or any lookup failure such as the package not being installed, returns
     * false.
     */
    private boolean isDownloadProviderEnabled() {
        try {
            PackageManager pm = context.getPackageManager();
            int state = pm.getApplicationEnabledSetting("com.android.providers.downloads");
            return state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    || state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tries the download provider's own app-details screen first and falls back to the general
     * application settings list. Each intent is started only if it resolves to an activity.
     * NEW_TASK is set because the context need not be an activity.
     */
    private void openDownloadSettings() {
        try {
            // App details screen
            Intent detailIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            detailIntent.setData(Uri.parse("package:com.android.providers.downloads"));
            detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (detailIntent.resolveActivityInfo(AndroidApplication.me.getPackageManager(), 0) != null) {
                context.startActivity(detailIntent);
            } else {
                // Manage application settings
                Intent manageSettingsIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                manageSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (manageSettingsIntent.resolveActivityInfo(AndroidApplication.me.getPackageManager(), 0) != null) {
                    context.startActivity(manageSettingsIntent);
                }
            }
        } catch (ActivityNotFoundException e) {
            // ignore
        }
    }
}
