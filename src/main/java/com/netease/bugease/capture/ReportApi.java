/*
 * Talks to the report server over HttpURLConnection: registering the app and device, fetching
 * members, creating issues, posting attachment files as multipart/form-data, and requesting NOS
 * upload tokens. The JSON calls all go through postJson, which opens a plain or TLS connection
 * according to useHttps, gzips the body when gzipEnabled is set, and returns the reply with the
 * HTTP status merged in as "ResponseCode". fetchMembers and uploadAttachments open their own
 * connections with the same TLS setup. Errors are printed and absorbed, so callers see null, an
 * empty object or a missing ResponseCode instead of an exception.
 */
package com.netease.bugease.capture;

import android.graphics.Bitmap;
import android.os.Build;

import com.netease.bugease.model.AppInfo;
import com.netease.bugease.model.Attachment;
import com.netease.bugease.model.DeviceInfo;
import com.netease.bugease.model.Report;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportApi {

    /**
     * Copied once when the class initializes, so a later change to ReportHelper.baseUrl does not
     * reach these requests.
     */
    private static String baseUrl = ReportHelper.baseUrl;
    private static String registerPath = "/api/reg";
    private static String issuesPath = "/api/issues/";
    private static String attachmentsPath = "/issue_attachments";
    private static String membersPath = "/api/members?app_key=";
    /**
     * Shared by postJson and uploadAttachments: when true both send a gzip Content-Encoding header
     * and compress the payload.
     */
    private static boolean gzipEnabled = true;

    /**
     * Checked at every request; when true the connection is cast to HttpsURLConnection and given
     * the TLS context and hostname verifier built below.
     */
    public static boolean useHttps = true;

    /**
     * bugease 注册接口
     */
    public static JSONObject register(AppInfo appInfo, DeviceInfo deviceInfo) {
        // Collects app fields and device fields into one JSON body, with the model pair nested
        // under "device_model". Returns null only if building the JSON or URL fails; a network
        // failure instead comes back from postJson with ResponseCode -1.
        JSONObject postBody = new JSONObject();

        try {
            postBody.put("app_key", appInfo.getAppKey());
            postBody.put("app_version", appInfo.getAppVersion());
            postBody.put("bugease_version", appInfo.getBugEaseVersion());
            postBody.put("app_name", appInfo.getAppName());
            postBody.put("app_bundle_id", appInfo.getBundleId());

            postBody.put("location", deviceInfo.getLocation());
            postBody.put("language", deviceInfo.getLanguage());
            postBody.put("system_version", deviceInfo.getSystemVersion());
            postBody.put("brand", deviceInfo.getManufacturer());

            JSONObject deviceModel = new JSONObject();
            deviceModel.put("device_type", deviceInfo.getModel());
            deviceModel.put("system_type", deviceInfo.getInfoVersion());
            postBody.put("device_model", deviceModel);
            postBody.put("device", deviceInfo.toIdentityJson());

            return postJson(new URL(baseUrl + registerPath), postBody);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * GET request with the app key appended to the query string, using shorter timeouts than the
     * POST calls (5 s read, 10 s connect). If opening or connecting throws, the result is an empty
     * object with no ResponseCode key, unlike postJson which writes -1.
     */
    public static JSONObject fetchMembers() {
        JSONObject response_body = new JSONObject();
        HttpURLConnection conn = null;

        try {
            URL url = null;
            try {
                url = new URL(baseUrl + membersPath + ReportHelper.networkClient.getAppKey());
                if (!useHttps) {
                    conn = (HttpURLConnection) url.openConnection();
                } else {
                    conn = (HttpsURLConnection) url.openConnection();
                    SSLContext sslContext = createSslContext();
                    if (sslContext != null) {
                        SSLSocketFactory ssf = sslContext.getSocketFactory();
                        ((HttpsURLConnection) conn).setSSLSocketFactory(ssf);
                        ((HttpsURLConnection) conn).setHostnameVerifier(createHostnameVerifier());
                    }
                }

                conn.setRequestMethod("GET");

                conn.setReadTimeout(5000);
                conn.setConnectTimeout(10000);

                // The status is read first so it is kept even when the body cannot be read: for
                // error statuses getInputStream throws and the body falls back to an empty object
                // that still receives ResponseCode.
                int code = conn.getResponseCode();
                try {
                    InputStream inputStream = conn.getInputStream();
                    response_body = new JSONObject(readStream(inputStream));
                } catch (Exception e) {
                    response_body = new JSONObject();
                }

                response_body.put("ResponseCode", code);
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response_body;

    }

    /**
     * bugease 创建 issue 接口
     */
    public static JSONObject createIssue(Report report, ArrayList<Attachment> attachmentList) {
        // The report's own JSON is the request body; an "attachments" array is added only when the
        // list is non-empty, and if any attachment fails to serialize the array is left out
        // entirely.
        JSONObject postBody = report.toJson();
        if (attachmentList != null && attachmentList.size() > 0) {
            //Attachments 数组
            JSONArray attachments = new JSONArray();
            try {
                //添加附件信息到数组
                for (Attachment attachment : attachmentList) {
                    attachments.put(attachment.toJson());
                }
                //添加数组到 Report
                postBody.put("attachments", attachments);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject response_body = new JSONObject();
        try {
            // postJson catches its own failures, so this catch covers URL construction; the caller
            // gets a non-null object.
            response_body = postJson(new URL(baseUrl + issuesPath), postBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response_body;
    }

    /**
     * bugease 上传附件接口
     */
    public static JSONObject uploadAttachments(String id, List<String> attachments, Boolean done, String contentType) {
        // Same upload with the last two parameters in the other order.
        return uploadAttachments(id, attachments, contentType, done);
    }

    /**
     * bugease 上传附件接口
     */
    public static JSONObject uploadAttachments(String id, List<String> attachments, String contentType, Boolean done) {
        //分隔符
        String BOUNDARY = UUID.randomUUID().toString();
        // A fresh random UUID serves as the multipart boundary for this one request. The URL
        // appends the id and the attachments path, e.g. id "42" gives baseUrl +
        // "/api/issues/42/issue_attachments".
        JSONObject response_body = new JSONObject();
        try {
            HttpURLConnection conn;
            URL url = new URL(baseUrl + issuesPath + id + attachmentsPath);

            if (!useHttps) {
                conn = (HttpURLConnection) url.openConnection();
            } else {
                conn = (HttpsURLConnection) url.openConnection();
                SSLContext sslContext = createSslContext();
                if (sslContext != null) {
                    SSLSocketFactory ssf = sslContext.getSocketFactory();
                    ((HttpsURLConnection) conn).setSSLSocketFactory(ssf);
                    ((HttpsURLConnection) conn).setHostnameVerifier(createHostnameVerifier());
                }
            }

            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setUseCaches(false);

            //设置通用的请求属性
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);                //multipart/form-data;
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("X-Atlassian-Token", "nocheck");

            boolean pushing_image = false;
            // The header is chosen by substring of contentType: "image" marks a screenshot and
            // "video" a video, and both take the image path below, the video case also relabelling
            // its parts as "image/jpg"; anything else is a log sent as raw bytes.
            if (contentType.contains("image")) {
                conn.setRequestProperty("Attachment-Type", "screenshot");
                pushing_image = true;
            } else if (contentType.contains("video")) {
                conn.setRequestProperty("Attachment-Type", "video");
                pushing_image = true;
                contentType = "image/jpg";
            } else {
                conn.setRequestProperty("Attachment-Type", "log");
                pushing_image = false;
            }
            // A null done becomes the text "null".
            conn.setRequestProperty("Complete", String.valueOf(done));
            // Only each file's bytes are gzipped inside its part; the part headers and boundaries
            // are written uncompressed.
            if (gzipEnabled) {
                conn.setRequestProperty("Content-Encoding", "gzip");
            }

            conn.setRequestProperty("APP-KEY", ReportHelper.networkClient.getAppKey());
            //连接
            conn.connect();

            // Stays null unless at least one listed file exists, which decides below whether a
            // request body is finished and sent.
            DataOutputStream dos = null;
            for (int j = 0; j < attachments.size(); j++) {
                String attachment = attachments.get(j);
                File file = new File(attachment);
                // Missing files are skipped silently while j keeps counting, so field names follow
                // list positions: with the second of three paths missing, the parts are named
                // file0 and file2.
                if (file.exists()) {
                    StringBuilder sb = new StringBuilder();
                    dos = new DataOutputStream(conn.getOutputStream());
                    sb.append("--")
                            .append(BOUNDARY)
                            .append("\r\n")
                            .append("Content-Disposition: form-data; name=\"file")
                            .append(j)
                            .append("\";filename=\"")
                            .append(file.getName().replace("jpg", "webp"))
                            .append("\"\r\n")
                            .append("Content-Type: ")
                            .append(contentType)
                            .append("\r\n")
                            .append("\r\n");

                    InputStream is;
                    // Images not already named webp are decoded downsampled, re-encoded as WebP at
                    // quality 50 in memory and the bitmap recycled right away; other files are
                    // streamed from disk.
                    if (!file.getName().toLowerCase().contains("webp") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && pushing_image) {
                        Bitmap bmp = BitmapUtil.decodeDownsampled(file.getAbsolutePath());
                        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.WEBP, 50, bStream);
                        bmp.recycle();
                        is = new ByteArrayInputStream(bStream.toByteArray());
                        bStream.close();
                    } else {
                        is = new FileInputStream(file);
                    }

                    // 是否对网络请求进行gzip压缩
                    try {
                    if (gzipEnabled) {
                        // With gzip the whole file is buffered in memory and compressed as one
                        // block; without it the file is copied in 1 KB chunks. Either way each
                        // part ends with CRLF.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        dos.write(sb.toString().getBytes());
                        int len;
                        byte[] buffer = new byte[1024];
                        while ((len = is.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        baos.flush();
                        dos.write(gzip(baos.toByteArray()));
                        dos.write("\r\n".getBytes());
                        baos.close();
                    } else {
                        dos.write(sb.toString().getBytes());
                        int len;
                        byte[] buffer = new byte[1024];
                        while ((len = is.read(buffer)) != -1) {
                            dos.write(buffer, 0, len);
                        }
                        dos.write("\r\n".getBytes());
                    }


                    } finally {
                        // Closing here releases the file stream even if writing to the connection
                        // fails.
                        is.close();
                    }
                }
            }

            // With nothing written, the connection is dropped without sending and 201 is reported
            // with no server round trip.
            if (dos == null) {
                response_body.put("ResponseCode", 201);
                conn.disconnect();
            } else {
                // Ends the multipart body with the final boundary; reading the status afterwards
                // completes the request, and only that code is returned, not the response body.
                dos.write(("\r\n\r\n--" + BOUNDARY + "--").getBytes());
                dos.flush();
                dos.close();
                int code = conn.getResponseCode();
                response_body.put("ResponseCode", code);
                conn.disconnect();
            }
        } catch (Exception e) {
            // The object returned after an exception usually has no ResponseCode key.
            e.printStackTrace();
        }
        return response_body;
    }

    /**
     * Sends a JSON body by POST and returns the server's JSON reply with the HTTP status added as
     * ResponseCode. When gzip is on the Content-Type is "gzip/json" and the whole serialized body
     * is compressed.
     */
    private static JSONObject postJson(URL url, JSONObject json) {
        JSONObject response_body = new JSONObject();
        HttpURLConnection conn = null;
        try {
            if (!useHttps) {
                conn = (HttpURLConnection) url.openConnection();
            } else {
                conn = (HttpsURLConnection) url.openConnection();
                SSLContext sslContext = createSslContext();
                if (sslContext != null) {
                    SSLSocketFactory ssf = sslContext.getSocketFactory();
                    ((HttpsURLConnection) conn).setSSLSocketFactory(ssf);
                    ((HttpsURLConnection) conn).setHostnameVerifier(createHostnameVerifier());
                }
            }

            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            //设置通用的请求属性
            if (gzipEnabled) {
                conn.setRequestProperty("Content-Type", "gzip/json;charset=utf-8");
            } else {
                conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            }
            conn.setRequestProperty("Connection", "Keep-Alive");
            if (gzipEnabled) {
                conn.setRequestProperty("Content-Encoding", "gzip");
            }

            conn.connect();
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            if (gzipEnabled) {
                dos.write(gzip(json.toString().getBytes()));
            } else {
                dos.write(json.toString().getBytes());
            }
            dos.flush();
            dos.close();
            int code = conn.getResponseCode();

            try {
                InputStream inputStream = conn.getInputStream();
                // A non-JSON body, or an error status where getInputStream throws, leaves an empty
                // object that still gets the status code.
                response_body = new JSONObject(readStream(inputStream));
            } catch (Exception e) {
                response_body = new JSONObject();
            }

            response_body.put("ResponseCode", code);
            conn.disconnect();
        } catch (Exception e) {
            // Any failure to connect, write or read the status becomes ResponseCode -1 with a
            // fixed user-facing network error message under "errors", so callers still get a
            // non-null object.
            try {
                response_body.put("ResponseCode", -1);
                response_body.put("errors", "网络出现问题，请稍后再试！");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response_body;
    }

    /**
     * Reads the stream to the end in 1 KB chunks and decodes with the platform default charset; an
     * IOException stops reading and returns the bytes read so far, leaving the stream open.
     */
    private static String readStream(InputStream inputStream) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();

        byte[] temp = new byte[1024];
        int size = 0;
        try {
            while ((size = inputStream.read(temp)) != -1) {
                bout.write(temp, 0, size);
            }
            inputStream.close();
        } catch (IOException e) {

        }
        return new String(bout.toByteArray());

    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        GZIPOutputStream gos = new GZIPOutputStream(bos);
        gos.write(data);
        // Closing the gzip stream before taking the bytes is what writes the final block and
        // trailer; reading bos earlier would give incomplete data.
        gos.close();
        byte[] compressed = bos.toByteArray();
        bos.close();
        return compressed;
    }

    /**
     * Null on failure, in which case callers keep the connection's default socket factory and
     * verifier.
     */
    private static SSLContext createSslContext() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // default trust managers: the server certificate chain is validated
            sslContext.init(null, null, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    private static HostnameVerifier createHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * POSTs the app key and a one-element attachments array to "/api/issues/<cd_key>/nos_tokens"
     * and returns the first token of a 200 reply, e.g. {"tokens":[{"token":"t"}]} gives "t". Any
     * other status, or a 200 reply without that shape, returns null.
     */
    public static String requestNosToken( AppInfo appInfo, Attachment attachment,  String cd_key) {

        String token = null;
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("app_key", appInfo.getAppKey() );
            JSONArray attachments = new JSONArray();
            attachments.put(attachment.toJson());
            postBody.put("attachments", attachments);
            JSONObject json = postJson(new URL(baseUrl + "/api/issues/"+cd_key+"/nos_tokens"), postBody);
            if (json.getInt("ResponseCode") == 200){
                token = json.getJSONArray("tokens").getJSONObject(0).getString("token");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return token;
    }
}
