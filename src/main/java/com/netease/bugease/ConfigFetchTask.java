/*
 * Calls ReportApi.register with ReportHelper's network client and stats store. When the reply's
 * ResponseCode is 200, it applies the reply as BugEase's config, then marks the app registered in
 * BugEasePrefs.
 */
package com.netease.bugease;

import android.content.Context;

import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.ReportApi;

import org.json.JSONObject;

final class ConfigFetchTask implements Runnable {

    /**
     * Passed to both applyServerConfig and setRegistered.
     */
    final Context context;

    ConfigFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        JSONObject config = ReportApi.register(ReportHelper.networkClient, ReportHelper.statsStore);
        // A null reply skips the task entirely, so nothing is recorded.
        if (config != null) {
            try {
                // A missing or non-numeric ResponseCode makes getInt throw. An exception in
                // applyServerConfig lands in the same catch. Either way, setRegistered is not
                // reached.
                if (config.getInt("ResponseCode") == 200) {
                    BugEase.config.applyServerConfig(context, config);
                    BugEasePrefs.setRegistered(context, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
