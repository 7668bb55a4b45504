/*
 * Uploads one attachment to NOS storage in two steps: it first asks the report server for an
 * upload token through ReportApi.requestNosToken, then fills an UploadRequest with the fixed
 * folder, that token, the attachment's unique name and, for .jpg files, a JPEG content type, and
 * passes it with the file to UploadTask.start. Any later result for the upload comes from
 * UploadTask through the caller's callback; this class calls the callback itself only on failure.
 */
package com.netease.bugease.capture;

import android.content.Context;

import com.netease.bugease.model.Attachment;
import com.netease.bugease.nos.upload.UploadCallback;
import com.netease.bugease.nos.upload.UploadRequest;
import com.netease.bugease.nos.upload.UploadResponse;
import com.netease.bugease.nos.upload.UploadTask;

import java.io.File;

public class NosUploader {

    /**
     * Public and mutable; whatever value it holds when upload runs becomes the request folder.
     */
    public static String APP_FOLDER = "bugease";

    private static String requestToken(Attachment attachment, String cd_key){
        return ReportApi.requestNosToken(ReportHelper.networkClient, attachment, cd_key);
    }

    /**
     * A null attachment does nothing. A null token is reported to the callback as 403 "Cannot get
     * token". Other exceptions are printed and reported to the callback as a failure.
     */
    public static void upload(String cd_key, Attachment attachment, Context context, UploadCallback callback) {
        if (attachment != null) {
            UploadRequest request = new UploadRequest();
            try {
                String token = requestToken( attachment, cd_key);
                if (token == null) {
                    callback.onFailure(new UploadResponse(null, null, 403, null, "Cannot get token", null, null));
                } else {
                    request.setFolder(APP_FOLDER);
                    request.setToken(token);
                    request.setObjectName(attachment.getUniqueName());
                    if (attachment.getSuffix().contains(".jpg")) request.setContentType("image/jpeg");

                    String filePath;
                    // An empty resolved path is treated the same as null, so UploadTask receives
                    // either a non-empty resolved path or null; resolvePath is called again for
                    // the assignment itself.
                    if (com.netease.bugease.nos.util.PathUtil.resolvePath(context, attachment.getLocalPath()) == null || com.netease.bugease.nos.util.PathUtil.resolvePath(context, attachment.getLocalPath()).equals(""))
                        filePath = null;
                    else filePath = com.netease.bugease.nos.util.PathUtil.resolvePath(context, attachment.getLocalPath());

                    // The File and the second argument always use the raw local path, while the
                    // resolved path is passed separately.
                    UploadTask.start(context, new File(attachment.getLocalPath()), attachment.getLocalPath(), filePath, request, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(new UploadResponse(null, null, 0, null, String.valueOf(e), null, null));
            }
        }
    }

}
