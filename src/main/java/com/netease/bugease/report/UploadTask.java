/*
 * Lets startUpload run the blocking uploadIssue call on a TaskExecutor thread, using the
 * application context held by ReportHelper.
 */
package com.netease.bugease.report;

import com.netease.bugease.capture.ReportHelper;

class UploadTask implements Runnable {

    final IssueUploader submitter;

    UploadTask(IssueUploader submitter) {
        this.submitter = submitter;
    }

    @Override
    public void run() {
        submitter.uploadIssue(ReportHelper.appContext, submitter.issue);
    }

}
