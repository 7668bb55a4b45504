/*
 * Streams one file to the server with an HTTP PUT and reports through the callback. start builds
 * the task and runs it on a new thread named "BugEase-upload". The request supplies the folder,
 * object name, token and content type. The run sequence is onStart, the streamed body with
 * progress calls, then a result chosen from the HTTP status. Any exception along the way becomes a
 * failure with code -1.
 */
package com.netease.bugease.nos.upload;

import android.content.Context;

import com.netease.bugease.capture.ReportHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads one file to the object store under the report server (ReportHelper.baseUrl +
 * "/nos/FOLDER/OBJECT"), authorised by the token the server issued. The upload runs on its own
 * thread; the callback hears of it there.
 */
public class UploadTask implements Runnable {

    private final Context context;
    private final File file;
    private final String source;
    private final UploadRequest request;
    private final UploadCallback callback;

    private UploadTask(Context context, File file, String source, UploadRequest request, UploadCallback callback) {
        this.context = context;
        this.file = file;
        this.source = source;
        this.request = request;
        this.callback = callback;
    }

    /**
     * The source path is filePath when it is non-null, otherwise localPath; file is used only when
     * both are null.
     */
    public static void start(Context context, File file, String localPath, String filePath,
                             UploadRequest request, UploadCallback callback) {
        new Thread(new UploadTask(context, file, filePath != null ? filePath : localPath, request, callback),
                "BugEase-upload").start();
    }

    @Override
    public void run() {
        callback.onStart(context, request.folder, request.objectName);
        HttpURLConnection conn = null;
        try {
            // A non-null source path takes precedence over the File argument.
            File upload = source != null ? new File(source) : file;
            long total = upload.length();
            // URLEncoder form-encodes a space as "+", which is replaced with "%20" for the path,
            // e.g. "a b.png" becomes "a%20b.png". The folder is inserted without encoding.
            URL url = new URL(ReportHelper.baseUrl + "/nos/" + request.folder + "/"
                    + URLEncoder.encode(request.objectName, "UTF-8").replace("+", "%20"));
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setRequestProperty("Content-Type", request.contentType);
            conn.setRequestProperty("x-nos-token", request.token);
            // Declares the length up front, so the body is not buffered in memory. Writing a
            // different number of bytes than total makes the stream throw.
            conn.setFixedLengthStreamingMode(total);
            OutputStream out = conn.getOutputStream();
            InputStream in = new FileInputStream(upload);
            try {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int len;
                // One progress call per chunk of up to 8192 bytes; for a 20000-byte file, sent
                // goes 8192, 16384, 20000.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    sent += len;
                    callback.onProgress(context, sent, total);
                }
            } finally {
                in.close();
            }
            // The body must be closed before getResponseCode reads the server's reply.
            out.close();
            int code = conn.getResponseCode();
            // Status 400 or above is read from the error stream, which may be null; readAll
            // returns "" in that case.
            InputStream reply = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String body = readAll(reply);
            // The reply body is used as both message and callbackRetMsg; the request id is left
            // null.
            UploadResponse response = new UploadResponse(context, request.objectName, code, null, body, body, null);
            // Only 200 and 201 count as success; every other status, including other 2xx codes,
            // goes to onFailure with that code.
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(response);
            }
        } catch (Exception e) {
            // Code -1 marks a local failure (bad URL, I/O error, unreadable file), and the
            // exception's text is the message.
            callback.onFailure(new UploadResponse(context, request.objectName, -1, null, String.valueOf(e), null, e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads the stream to its end, closes it and decodes the bytes as UTF-8; a null stream gives
     * "".
     */
    private static String readAll(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        in.close();
        return bout.toString("UTF-8");
    }
}
