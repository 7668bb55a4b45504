/*
 * Receives the patch lifecycle callbacks for query, download, patch and load, and logs each one
 * under the Tinker.PatchResult tag. It sends analytics debug events only for download and load
 * outcomes, and only when AppConfig2.getInstance() is non-null. Callbacks that arrive while it
 * returns null are logged but not tracked.
 */
package com.netease.meixue.tinker;

import android.util.Log;

import com.netease.tracker.AppConfig2;
import com.netease.meixue.patch.TinkerPatchListener;
import com.netease.meixue.utils.AnalyticsTracker;

import java.util.Map;

public class TinkerPatchReportListener implements TinkerPatchListener {

    @Override
    public void onQuerySuccess(String response) {
        Log.i("Tinker.PatchResult", "onQuerySuccess response=" + response);
    }

    @Override
    public void onQueryFailure(Throwable e) {
        Log.e("Tinker.PatchResult", "onQueryFailure e=" + e);
    }

    @Override
    public void onDownloadSuccess(String patchPath) {
        Log.i("Tinker.PatchResult", "onDownloadSuccess path=" + patchPath);
        if (null != AppConfig2.getInstance()) {
            AnalyticsTracker.trackDebug("patchDownloadSuccess", (Map) null);
        }
    }

    @Override
    public void onDownloadFailure(Throwable e) {
        Log.e("Tinker.PatchResult", "onDownloadFailure e=" + e);
        if (null != AppConfig2.getInstance()) {
            // A null throwable sends the event with no map; a null message becomes the string
            // "null" through String.valueOf.
            AnalyticsTracker.trackDebug("patchDownloadFailure", null == e ? null : AnalyticsTracker.buildMap("error", String.valueOf(e.getMessage())));
        }
    }

    @Override
    public void onPatchSuccess() {
        Log.i("Tinker.PatchResult", "onPatchSuccess");
    }

    @Override
    public void onPatchFailure(String failureMsg) {
        Log.e("Tinker.PatchResult", "onPatchFailure=" + failureMsg);
    }

    @Override
    public void onLoadSuccess() {
        Log.i("Tinker.PatchResult", "onLoadSuccess");
        if (null != AppConfig2.getInstance()) {
            AnalyticsTracker.trackDebug("patchLoadSuccess", (Map) null);
        }
    }

    @Override
    public void onLoadFailure(String failureMsg) {
        Log.e("Tinker.PatchResult", "onLoadFailure=" + failureMsg);
        if (null != AppConfig2.getInstance()) {
            // The failure message goes into the map unchanged under the error key, with no null
            // check.
            AnalyticsTracker.trackDebug("patchLoadFailure", AnalyticsTracker.buildMap("error", failureMsg));
        }
    }
}
