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
        if (!TextUtils.isEmpty(content)) {
            owner.trimAndAppend(owner.getErrorLogFile(), content, owner.flushThreshold);
        }
    }
}
