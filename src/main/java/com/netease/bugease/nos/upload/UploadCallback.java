/*
 * Listener for one UploadTask, called on the upload thread: onStart first, onProgress after each
 * chunk, then onSuccess or onFailure.
 */
package com.netease.bugease.nos.upload;

/**
 * Progress and outcome of one object upload.
 */
public interface UploadCallback {

    void onStart(Object context, String bucketName, String objectName);

    void onProgress(Object context, long currentSize, long totalSize);

    void onSuccess(UploadResponse response);

    void onFailure(UploadResponse response);

    void onCancel(UploadResponse response);
}
