/*
 * Moves cacheIssue's file copying and serialization off the caller's thread; saveIssueAsync queues
 * it only when ReportHelper holds an application context.
 */
package com.netease.bugease.report;

import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.model.AttachmentList;

class SaveIssueTask implements Runnable {

    final IssueUploader submitter;
    final AttachmentList issue;

    SaveIssueTask(IssueUploader submitter, AttachmentList issue) {
        this.submitter = submitter;
        this.issue = issue;
    }

    @Override
    public void run() {
        submitter.cacheIssue(ReportHelper.appContext, issue);
    }

}
