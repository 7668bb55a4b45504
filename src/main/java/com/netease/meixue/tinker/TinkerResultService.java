/*
 * Runs in Tinker's result service once a patch has been composed. It ends the patch service
 * process, posts an analytics event for the outcome to the main thread, and then either records
 * the failure with TinkerPatchManager or deletes the raw patch file. On success it kills the
 * process if the inherited check says a restart is needed. The kill happens at once when the app
 * is in the background; otherwise it is handed to a RestartWaiter callback.
 */
package com.netease.meixue.tinker;

import android.os.Handler;
import android.os.Looper;

import com.netease.tracker.AppConfig2;
import com.netease.meixue.patch.TinkerPatchManager;
import com.netease.meixue.utils.AnalyticsTracker;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

public class TinkerResultService extends DefaultTinkerResultService {

    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result is logged and ignored, so nothing is recorded, deleted or restarted.
        if (result == null) {
            TinkerLog.e("Tinker.ResultService", "TinkerResultService received null result!!!!");
            return;
        }
        TinkerLog.i("Tinker.ResultService", "TinkerResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        // Tracking is posted to the main looper rather than run here. The event records costTime
        // and patchVersion, plus the error message on failure, which is empty when no exception is
        // attached.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null != AppConfig2.getInstance()) {
                    if (result.isSuccess) {
                        AnalyticsTracker.trackDebug("patchComposeSuccess", AnalyticsTracker.buildMap("costTime", String.valueOf(result.costTime), "patchVersion", result.patchVersion));
                        TinkerLog.i("Tinker.ResultService", "patch success, please restart process");
                    } else {
                        AnalyticsTracker.trackDebug("patchComposeFailure", AnalyticsTracker.buildMap("costTime", String.valueOf(result.costTime), "patchVersion", result.patchVersion, "error", null == result.e ? "" : result.e.getMessage()));
                        TinkerLog.e("Tinker.ResultService", "patch fail, please check reason");
                    }
                }
            }
        });
        if (!result.isSuccess) {
            // Failures are recorded against the raw patch path with the fixed reason
            // PatchResult-4.
            TinkerPatchManager.getInstance().recordFailure(result.rawPatchFilePath, "PatchResult-4");
        } else {
            // On success the raw patch file is removed before any restart decision is made.
            TinkerPatchManager.getInstance().deletePatch(result.rawPatchFilePath);
            //it is success, so now we have to check if need kill our process
            if (checkIfNeedKill(result)) {
                //check if it is in background now, if yes, we can kill ourselves safely!
                if (TinkerRestartHelper.isInBackground(this)) {
                    TinkerLog.i("Tinker.ResultService", "it is in background, just restart process");
                    killProcessQuietly();
                } else {
                    TinkerLog.i("Tinker.ResultService", "tinker wait screen to restart process");
                    // The waiter receives a callback that kills the process; when restart is
                    // invoked is decided inside TinkerRestartHelper.
                    new TinkerRestartHelper.RestartWaiter(getApplicationContext(), new TinkerRestartHelper.RestartWaiter.RestartCallback() {
                        @Override
                        public void restart() {
                            killProcessQuietly();
                        }
                    });
                }
            } else {
                TinkerLog.i("Tinker.ResultService", "I have already install the newly patch version!");
            }
        }
    }

    private void killProcessQuietly() {
        TinkerLog.i("Tinker.ResultService", "app is background now, i can kill quietly");
        // Killing its own pid ends the process outright, without any further lifecycle callbacks
        // running.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
