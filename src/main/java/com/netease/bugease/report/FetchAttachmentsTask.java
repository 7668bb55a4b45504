package com.netease.bugease.report;

import com.netease.bugease.model.AttachmentList;

/**
 * Uploads video frames in the background and records the result in issue.dirty.
 */
class FetchAttachmentsTask implements Runnable {

    final IssueUploader submitter;

    final AttachmentList issue;

    FetchAttachmentsTask(IssueUploader submitter, AttachmentList issue) {
        this.submitter = submitter;
        this.issue = issue;
    }

    @Override
    public void run() {
        //if a custom path is set, just try to upload these files
        if(issue.isCustomPathSet()) {
            issue.dirty = VideoRecorder.getInstance().uploadDirectory(
                    issue.getReport().getIssueId(), issue.getCustomPath());
        } else {
            //otherwise upload the most recent frames
            issue.dirty = VideoRecorder.getInstance().uploadRecentFrames(issue.getReport().getIssueId());
        }
    }

}
