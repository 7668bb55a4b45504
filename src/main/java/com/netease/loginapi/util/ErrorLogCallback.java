/*
 * Ends an upload of the error log: success empties the error file, and failure feeds the content
 * back into owner.log at level 2 under this class's simple name, so it re-enters the main queue.
 */
package com.netease.loginapi.util;

class ErrorLogCallback implements LogUploader.UploadCallback {
    final LogUploader owner;
    final TextFileStore errorLogFile;

    ErrorLogCallback(LogUploader owner, TextFileStore errorLogFile) {
        this.errorLogFile = errorLogFile;
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        errorLogFile.clear();
        Logger.logInfo(LogUploader.class, "错误日志发送成功");
    }

    @Override
    public void onFailure(String content, Exception err) {
        owner.log(2, this.getClass().getSimpleName(), content);
    }
}
