/*
 * Decides the outcome of an upload on the main thread from three message kinds: the start notice
 * from startUpload, the issue result from uploadIssue, and per-attachment results from
 * AttachmentUploadCallback. A failed issue result is retried once, on a new thread through
 * RetryUploadTask. A second failure, or attachments that finish while the issue is not ready to
 * submit, saves the issue locally and reports an error to the listeners.
 */
package com.netease.bugease.report;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.bugease.callback.ResultCallback;

class UploadHandler extends Handler{

    final IssueUploader submitter;

    UploadHandler(IssueUploader submitter, Looper looper) {
        super(looper);
        this.submitter = submitter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 25870){
            //for each listener, fire callback
            for(ResultCallback callback : submitter.listeners) {
                if(callback != null) callback.onStart();
            }
        } else if(msg.what == 25868) {
            int code = msg.getData().getInt("code", 0);
            if(code == 0) {
                submitter.issue.getReport().state = 2;
                // The report is marked submitted first, but listeners hear of success only when
                // the issue is ready to submit; otherwise the attachment messages decide.
                if(!submitter.issue.isReadyForSubmit())
                    return;
                for (ResultCallback callback : submitter.listeners) {
                    if(callback != null) callback.onSuccess(null);
                }
            } else {
                if(submitter.uploading) {

                    submitter.issue.getReport().state = 3;
                    submitter.saveIssueAsync(submitter.issue);
                    for(ResultCallback callback : submitter.listeners) {
                        if(callback != null) callback.onError(null);
                    }
                }
                else {
                    //retry once after a short delay
                    Thread thread = new Thread(new RetryUploadTask(this));
                    thread.start();
                    submitter.uploading = true;
                }
            }
        } else if(msg.what == 25869){
            // Each attachment message is dropped until isReadyForUpload holds; the code in its
            // bundle is not read here.
            if(!submitter.issue.isReadyForUpload())
                return;
            if(submitter.issue.isReadyForSubmit()){

                for(ResultCallback callback : submitter.listeners) {
                    if(callback != null) callback.onSuccess(null);
                }
            }else {
                //save issue to local
                submitter.saveIssueAsync(submitter.issue);

                for (ResultCallback callback : submitter.listeners) {
                    if (callback != null) callback.onError(null);
                }
            }
        }

    }

}
