/*
 * Runs on its own thread, so the three-second wait does not block the main looper, and then
 * repeats uploadIssue; an interrupt cancels the retry.
 */
package com.netease.bugease.report;

import com.netease.bugease.capture.ReportHelper;

class RetryUploadTask implements Runnable {

    final UploadHandler handler;

    RetryUploadTask(UploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            handler.submitter.uploadIssue(ReportHelper.appContext, handler.submitter.issue);
        } catch (InterruptedException e) {
        }
    }

}
