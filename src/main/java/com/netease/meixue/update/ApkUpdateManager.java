/*
 * Coordinates APK self-updates by storing, in default shared preferences, the last requested
 * version name and its DownloadManager id. startDownload reuses a matching download that is still
 * running, installs a matching one that has finished, and otherwise removes the old entry and
 * enqueues a new download through ApkDownloader. installApk resolves the downloaded file and hands
 * it to the system installer through a view intent.
 */
package com.netease.meixue.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.BeautyFileProvider;

import rx.Observable;

import java.io.File;
import java.util.concurrent.Callable;

public class ApkUpdateManager {


    /**
     * APK update entrance.
     */
    public static void startDownload(String url, String versionName, Context context) {
        // A stored value of -1 means no download is remembered.
        long downloadId = getDownloadId(context);
        ApkDownloader downloader = new ApkDownloader(context);
        // Reuse is considered only when the requested version equals the stored one and an id is
        // stored. For example, with "2.1" stored under id 42, a call for "2.1" checks download 42,
        // while a call for "2.2" always starts afresh.
        if (!TextUtils.isEmpty(versionName)
                && versionName.equals(getLatestVersion(context))
                && downloadId != -1) {
            // A status of -1 means DownloadManager no longer knows the id; like FAILED, it falls
            // through to a new download. A successful download whose file is gone also falls
            // through, because installApk then returns false.
            int status = downloader.getDownloadStatus(downloadId);
            // still downloading, or already downloaded and the installer was started
            if (status != DownloadManager.STATUS_FAILED
                    && status != DownloadManager.STATUS_SUCCESSFUL
                    && status != -1
                    || status == DownloadManager.STATUS_SUCCESSFUL && installApk(downloadId, context)) {
                return;
            }
        }

        AnalyticsTracker.trackDebug("downloadApp",
                AnalyticsTracker.buildMap(new String[]{"versionName", versionName}));
        // The file is looked up before the entry is removed. With an id of -1, the lookup yields
        // null and nothing is deleted.
        cancelPendingDownload(downloader, context, downloadId);
        long newId = downloader.enqueueDownload(url, versionName, versionName + ".apk");

        // Both values are saved even when enqueueDownload returned -1. A later call for the same
        // version then sees id -1 and enqueues again.
        saveLatestVersion(context, versionName);
        saveDownloadId(context, newId);
    }

    /**
     * When the file is missing, returns false and clears the stored id, so the next startDownload
     * enqueues a new download.
     */
    public static boolean installApk(long downloadId, Context context) {
        ApkDownloader downloader = new ApkDownloader(context);
        File apk = downloader.getDownloadedFile(downloadId);
        if (apk != null && apk.exists()) {
            AnalyticsTracker.trackDebug("installApp",
                    AnalyticsTracker.buildMap(new String[]{"versionName", getLatestVersion(context)}));
            Uri uri = Uri.fromFile(apk);

            //7.0以上需要通过FileProvider来获取路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = BeautyFileProvider.getUriForFile(AndroidApplication.me,
                        context.getPackageName() + ".com.netease.meixue.provider", apk);
            }

            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setDataAndType(uri, "application/vnd.android.package-archive");
            // READ_URI_PERMISSION lets the installer read the content URI built on N and above.
            // NEW_TASK is needed because the context need not be an activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(it);

            return true;
        } else {
            saveDownloadId(context, -1);
            return false;
        }
    }

    /**
     * Resolves the file before remove(), because once the entry is removed the id no longer maps
     * to a file. The file is then deleted on the io scheduler rather than the calling thread.
     */
    private static void cancelPendingDownload(ApkDownloader downloader, Context context, long downloadId) {
        final File file = downloader.getDownloadedFile(downloadId);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).remove(downloadId);
        if (file != null) {
            try {
                Observable.fromCallable(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        file.delete();
                        return null;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new LoggingSubscriber());
            } catch (SecurityException ignore){
            }
        }
    }

    private static void saveLatestVersion(Context context, String versionName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("download_apk_latest_version", versionName).apply();
    }

    /**
     * Returns the empty string when nothing has been saved, which never equals the non-empty
     * version that startDownload requires.
     */
    private static String getLatestVersion(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("download_apk_latest_version", "");
    }

    private static void saveDownloadId(Context context, long downloadId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("extra_download_id", downloadId).apply();
    }

    public static long getDownloadId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("extra_download_id", -1);
    }
}
