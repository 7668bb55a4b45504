/*
 * Uploads one file with a single streamed POST and turns the outcome into a CallRet and one final
 * callback. get() builds the URL from NosConfig and the WanNOSObject, streams the file in 16 KiB
 * chunks while reporting progress, then reads the status and body. On HTTP 200 the JSON answer may
 * carry a new upload context, reported before onSuccess. Each finished or failed upload is logged
 * to MonitorService. A cancelled one returns early and is not.
 */
package com.netease.cloud.nos.android.core;

import android.content.Context;

import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.android.service.MonitorService;
import com.netease.cloud.nos.android.util.LogUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One upload of a file to the NOS host: POST {host}/{bucket}/{object} with the upload token in
 * x-nos-token. get() runs it on the calling thread; cancel() stops it between chunks.
 */
public class UploadTaskExecutor {
	private static final String TAG = "UploadTaskExecutor";
	private static final int CHUNK = 16 * 1024;

	private final Context context;
	private final File file;
	private final Object fileParam;
	private final String uploadContext;
	private final WanNOSObject object;
	private final Callback callback;
	/**
	 * Volatile because cancel() is called from another thread while get() is looping.
	 */
	private volatile boolean cancelled;

	UploadTaskExecutor(Context context, File file, Object fileParam, String uploadContext,
			WanNOSObject object, Callback callback) {
		this.context = context;
		this.file = file;
		this.fileParam = fileParam;
		this.uploadContext = uploadContext;
		this.object = object;
		this.callback = callback;
	}

	public CallRet get() {
		long start = System.currentTimeMillis();
		CallRet ret;
		HttpURLConnection connection = null;
		try {
			// URLEncoder writes a space as "+", which a URL path does not read as a space, so it
			// becomes %20 in the bucket and object segments.
			String url = NosConfig.getInstance().getHost() + "/" + URLEncoder.encode(object.getNosBucketName(), "UTF-8").replace("+", "%20")
					+ "/" + URLEncoder.encode(object.getNosObjectName(), "UTF-8").replace("+", "%20")
					+ (uploadContext == null ? "" : "?context=" + URLEncoder.encode(uploadContext, "UTF-8"));
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(NosConfig.getInstance().getConnectionTimeout());
			connection.setReadTimeout(NosConfig.getInstance().getSoTimeout());
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// The body length is fixed up front from the file size, so the request is streamed
			// rather than buffered in memory.
			connection.setFixedLengthStreamingMode(file.length());
			connection.setRequestProperty("x-nos-token", object.getUploadToken());
			connection.setRequestProperty("Content-Type",
					object.getContentType() == null ? "application/octet-stream" : object.getContentType());

			long total = file.length();
			long written = 0;
			OutputStream out = connection.getOutputStream();
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[CHUNK];
				int n;
				// Cancellation is checked before each read, so at most one more chunk is sent
				// after cancel(). A 40 KiB file reports 16384, 32768 and 40960 of 40960.
				while (!cancelled && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					written += n;
					callback.onProcess(fileParam, written, total);
				}
			} finally {
				in.close();
			}
			if (cancelled) {
				ret = new CallRet(0, "cancelled");
				callback.onCanceled(ret);
				// Returning here skips the monitor record below; the finally block still
				// disconnects.
				return ret;
			}
			out.close();

			int code = connection.getResponseCode();
			// Status 400 and above has its body on the error stream.
			InputStream body = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
			ret = new CallRet(code, body == null ? "" : readAll(body));
			if (code == HttpURLConnection.HTTP_OK) {
				// A 200 answer that is not JSON throws here, so it is reported through onFailure
				// with code -1 instead of onSuccess.
				String newContext = new JSONObject(ret.getResponse()).optString("context", null);
				if (newContext != null && !newContext.equals(uploadContext)) {
					callback.onUploadContextCreate(fileParam, uploadContext, newContext);
				}
				callback.onSuccess(ret);
			} else {
				callback.onFailure(ret);
			}
		} catch (Exception e) {
			LogUtil.log(TAG, "upload failed: " + e);
			// -1 marks a local failure such as I/O or JSON parsing rather than an HTTP status.
			ret = new CallRet(-1, String.valueOf(e));
			callback.onFailure(ret);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		// One line per upload, e.g. "bucket/photo.png 40960 200 350ms", i.e. target, size in
		// bytes, code and elapsed time.
		MonitorService.record(context, object.getNosBucketName() + "/" + object.getNosObjectName() + " "
				+ file.length() + " " + ret.getHttpCode() + " " + (System.currentTimeMillis() - start) + "ms");
		return ret;
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Reads the body to its end as UTF-8 and always closes the stream.
	 */
	private static String readAll(InputStream in) throws java.io.IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
