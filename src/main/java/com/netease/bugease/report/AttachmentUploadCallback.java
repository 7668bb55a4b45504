/*
 * Tracks the upload of one attachment and reports the result back to the IssueUploader that
 * created it. Each callback is bound to one list index and owns a fresh Bundle and Message. It
 * marks that list entry's source as 1 while uploading, 2 on success and 3 on failure, and stores a
 * result code. Only attachments of file type 0 post their Message to the uploader's handler; other
 * types change the marker without telling the handler.
 */
package com.netease.bugease.report;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.model.Attachment;
import com.netease.bugease.nos.upload.UploadCallback;
import com.netease.bugease.nos.upload.UploadResponse;

class AttachmentUploadCallback implements UploadCallback {

    final IssueUploader submitter;
    /**
     * Position of this attachment in submitter.issue's attachment list; every status change goes
     * through this index, not through the attachment field.
     */
    final int index;
    final Attachment attachment;
    final Bundle bundle;
    final Message message;

    AttachmentUploadCallback(IssueUploader submitter, int index, Attachment attachment, Bundle bundle, Message message) {
        this.submitter = submitter;
        this.index = index;
        this.attachment = attachment;
        this.bundle = bundle;
        this.message = message;
    }

    @Override
    public void onStart(Object context, String bucketName, String objectName) {
    }

    @Override
    public void onProgress(Object context, long currentSize, long totalSize) {
        // Marks the entry as in progress on every progress tick; onStart leaves the marker
        // unchanged.
        submitter.issue.getAttachments().get(index).source = 1;
    }

    @Override
    public void onSuccess(UploadResponse response) {
        submitter.issue.getAttachments().get(index).source = 2;
        // Local files under the library's own directory are removed after a successful upload;
        // files elsewhere are left in place.
        if(attachment.getLocalPath() != null && FileUtils.isBugeasePath(attachment.getLocalPath())) {
            FileUtils.deleteFile(attachment.getLocalPath());
        }
        bundle.putInt("code", 0);
        message.setData(bundle);
        if(attachment.getFileType() == 0) {
            submitter.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(UploadResponse response) {
        Log.d("BugEase_Nos","on failure code: " + response.getCode() + ", msg:" + response.getMessage() + ", context:" + response.getContext() + ", param:" + response.getParam());
        submitter.issue.getAttachments().get(index).source = 3;
        bundle.putInt("code", -1);
        message.setData(bundle);
        if(attachment.getFileType() == 0) {
            submitter.handler.sendMessage(message);
        } else {
            //clean the local copy
            if(attachment.getLocalPath() != null && FileUtils.isBugeasePath(attachment.getLocalPath())) {
                FileUtils.deleteFile(attachment.getLocalPath());
            }
        }
    }

    @Override
    public void onCancel(UploadResponse response) {
        Log.d("BugEase_Nos","on canceled code: " + response.getCode() + ", msg:" + response.getMessage() + ", context:" + response.getContext() + ", param:" + response.getParam());
    }

}
