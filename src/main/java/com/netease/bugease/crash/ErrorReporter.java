/*
 * Builds and uploads reports for error messages it is given, and resends reports saved by
 * IssueStore. reportError acts only on a non-empty message that does not mention the library's own
 * package, and only when the config exists, is enabled, has environment 1 and an activity is
 * current. It wraps the message in a Report and an AttachmentList and uploads it through
 * IssueStore with a LeakCallback. reportPending, in the main process only, loads stored issues and
 * starts an upload for each.
 */
package com.netease.bugease.crash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.bugease.BugEase;
import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.model.AttachmentList;
import com.netease.bugease.model.Report;
import com.netease.bugease.report.IssueStore;

import java.io.IOException;
import java.util.ArrayList;

public class ErrorReporter {

    private static ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {

    }

    public static ErrorReporter getInstance() {
        return instance;
    }

    /**
     * An IOException from loading stored issues is printed and otherwise ignored.
     */
    public void reportPending(Context context) {
        if (BugEase.getConfig().isEnabled() && ReportHelper.isMainProcess(context)) {
            try {
                sendSavedReports(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true once an upload has been started, not once it succeeds. The message is logged
     * even when it is filtered out, and messages naming the library's package are dropped.
     */
    public boolean reportError(String errorMsg) {
        boolean result = false;
        Log.e("BugEase", errorMsg);
        if (!TextUtils.isEmpty(errorMsg) && !errorMsg.contains("com.netease.bugease")) {
            if (BugEase.getConfig() != null && BugEase.getConfig().getEnvironment() == 1
                    && BugEase.getConfig().isEnabled()) {
                Activity currentActivity = ActivityHolder.getInstance().getActivity();
                if (currentActivity == null) { return result; }
                Report report = new Report(currentActivity);
                report.setType(3);
                report.setPage(currentActivity.getClass().getSimpleName());
                // The description is the message's first line; the whole message becomes the stack
                // info.
                report.setDescription(errorMsg.split("\n")[0]);
                report.setStackInfo(errorMsg);
                report.refreshDeviceInfo(currentActivity);
                AttachmentList attachmentList = new AttachmentList(report, false);
                attachmentList.filePrefix = String.valueOf(System.currentTimeMillis());
                IssueStore store = new IssueStore(attachmentList);
                store.addListener(new LeakCallback(this));
                store.startUpload();
                result = true;
            }
        }
        return result;
    }

    /**
     * Each loaded issue gets its own IssueStore with no listener; a null or empty list does
     * nothing.
     */
    private void sendSavedReports(Context context) throws IOException {
        ArrayList<AttachmentList> list = IssueStore.loadIssues(context);
        if (list != null && list.size() > 0) {
            for (AttachmentList attachmentList : list) {
                IssueStore store = new IssueStore(attachmentList);
                store.startUpload();
            }
        }
    }
}
