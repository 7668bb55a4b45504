package com.netease.bugease.nos.upload;

/**
 * Where and how one file is stored: folder, object name, upload token and content type.
 */
public class UploadRequest {

    String folder;
    String token;
    String objectName;
    String contentType = "application/octet-stream";

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
