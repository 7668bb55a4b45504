/*
 * Ends an upload of the rotated main log: success chains an upload of the error log, and failure
 * keeps any non-empty content in the error file, trimmed to the owner's flushThreshold.
 */
package com.netease.loginapi.util;

import android.text.TextUtils;

class FlushCallback implements LogUploader.UploadCallback {
    final LogUploader owner;

    FlushCallback(LogUploader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.sendErrorLogs();
    }

    @Override
    public void onFailure(String content, Exception err) {
        TextFileStore errorFile = owner.getErrorLogFile();
        if (!TextUtils.isEmpty(content) && errorFile != null) {
            owner.trimAndAppend(errorFile, content, owner.flushThreshold);
        }
    }
}
