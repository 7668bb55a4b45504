/*
 * Keeps IssueUploader.state in step with the upload's events and deletes the cached issue files
 * once the upload succeeds.
 */
package com.netease.bugease.report;

import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.capture.ReportHelper;

class UploadStateCallback extends ResultCallback {

    final IssueUploader submitter;

    UploadStateCallback(IssueUploader submitter) {
        this.submitter = submitter;
    }

    @Override
    public void onStart() {
        submitter.state = 1;
    }

    @Override
    public void onError(Object result) {
        submitter.state = 3;
    }

    @Override
    public void onSuccess(Object result) {
        submitter.state = 2;
        IssueUploader.clearCachedFiles(ReportHelper.appContext, submitter.issue);
    }

}
