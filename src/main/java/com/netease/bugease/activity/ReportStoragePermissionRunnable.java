package com.netease.bugease.activity;

import android.text.TextUtils;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.capture.PermissionUtil;
import com.netease.bugease.capture.ToastUtil;
import com.netease.bugease.model.FilePathStatus;

/**
 * Runs once the screen is up. Without storage permission no screenshot was taken: the
 * permission is asked for and the user told. Otherwise the screenshot passed in becomes the
 * first image of the report, unless it is already listed.
 */
class ReportStoragePermissionRunnable implements Runnable {

    final ReportActivity activity;
    final boolean needPermission;

    ReportStoragePermissionRunnable(ReportActivity activity, boolean needPermission) {
        this.activity = activity;
        this.needPermission = needPermission;
    }

    @Override
    public void run() {
        if (needPermission) {
            PermissionUtil.requestStoragePermission(activity);
            ToastUtil.showShort(activity.getString(BugEaseResourceIds.StringResourceIds.bugease_txt_report_screenshot_fail));
            return;
        }
        if (TextUtils.isEmpty(activity.screenshotPath)) {
            return;
        }
        for (FilePathStatus status : activity.screenshots) {
            if (activity.screenshotPath.equalsIgnoreCase(status.path)) {
                return;
            }
        }
        activity.screenshots.add(new FilePathStatus(activity.screenshotPath));
        activity.refreshScreenshots();
    }
}
