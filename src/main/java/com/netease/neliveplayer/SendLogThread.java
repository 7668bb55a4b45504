/*
 * Walks the stored log records, newest first, and posts each one with status 0 as a JSON body of
 * its sdkInfo and sdkLog. A record is marked uploaded only after a 200 reply. The first exception
 * is logged and stops the loop, leaving the remaining records for a later run. The log file is
 * closed at the end whatever happened, and the writer is cleared so log stops writing to it.
 */
package com.netease.neliveplayer;

import com.netease.neliveplayer.database.LogDatabase;
import com.netease.neliveplayer.database.UploadLogRecord;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/** Uploads the stored SDK logs that are not sent yet, then closes the log file. */
class SendLogThread extends Thread {
    private final NELogUtil logUtil;

    SendLogThread(NELogUtil logUtil, String name) {
        super(name);
        this.logUtil = logUtil;
    }

    @Override
    public void run() {
        LogDatabase database = logUtil.getLogDatabase();
        for (UploadLogRecord record : database.queryLogs()) {
            // Status 0 means not yet sent; markUploaded sets 1, so records already sent are
            // skipped on later runs.
            if (record.status != 0) continue;
            try {
                JSONObject body = new JSONObject();
                // sdkInfo is stored as text and parsed back so it is sent as a nested object. Text
                // that is not valid JSON throws here and ends the loop.
                body.put("sdkInfo", new JSONObject(record.sdkInfo));
                body.put("sdkLog", record.sdkLog);
                HttpURLConnection connection = (HttpURLConnection) new URL(NELogUtil.uploadUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try {
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body.toString().getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // A non-200 reply leaves status 0 and moves on to the next record, unlike
                        // an exception, which stops the loop.
                        database.markUploaded(record.id);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // This log call also appends to sdkLog and to the file, which is still open at
                // this point.
                logUtil.log(android.util.Log.ERROR, "upload sdk log failed: " + e.getMessage(), "error");
                break;
            }
        }
        if (logUtil.logWriter != null) {
            logUtil.logWriter.close();
            logUtil.logWriter = null;
        }
    }
}
