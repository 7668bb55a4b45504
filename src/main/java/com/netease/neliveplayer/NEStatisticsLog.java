/*
 * Keeps the session identity in static fields shared by all instances. init sets them together,
 * and the setters overwrite single ones when the CDN, pull URL or decoder mode changes. upload
 * builds one JSON report from those fields plus parallel per-second arrays, posts it, and tells
 * the player the outcome through onStatisticsLogFinished or onStatisticsLogError. upload blocks on
 * the network.
 */
package com.netease.neliveplayer;

import android.os.Build;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Playback statistics of one session: what identifies the session (set once by init) and the
 * batches of per-second samples uploaded to the statistics server.
 */
class NEStatisticsLog {
    /** Where sample batches are reported. */
    static String reportUrl = "http://statistics.example/sdkstats/report/type=3?version=1";

    /**
     * These statics are shared by every player in the process, so a later init replaces an earlier
     * session's values.
     */
    static int logLevel = 3;
    static String createTime;
    static String sdkVersion;
    static String pullUrl;
    static String cdnType;
    static String requestId;
    static String isp;
    static String deviceId;
    static String network;
    static String sessionId;
    static boolean hardware;

    String logPath;
    NELogUtil logUtil;
    NEMediaPlayer player;
    String firstScreenTime;
    String gslbDuration;
    String netConnectDuration;
    String parseStreamDuration;
    String receiveFirstPktDuration;
    String firstPicRenderDuration;

    static void init(String createTime, String sdkVersion, String pullUrl, String cdnType, String requestId,
            String isp, String deviceId, String network, String sessionId, boolean hardware) {
        NEStatisticsLog.createTime = createTime;
        NEStatisticsLog.sdkVersion = sdkVersion;
        NEStatisticsLog.pullUrl = pullUrl;
        NEStatisticsLog.cdnType = cdnType;
        NEStatisticsLog.requestId = requestId;
        NEStatisticsLog.isp = isp;
        NEStatisticsLog.deviceId = deviceId;
        NEStatisticsLog.network = network;
        NEStatisticsLog.sessionId = sessionId;
        NEStatisticsLog.hardware = hardware;
    }

    static void setCdnType(String type) {
        cdnType = type;
    }

    static void setPullUrl(String url) {
        pullUrl = url;
    }

    static void setHardware(boolean on) {
        hardware = on;
    }

    /**
     * Copies only indices 0 to count-1, so count must not exceed the array length; e.g. count 3 of
     * a 60-slot array gives three values.
     */
    private static JSONArray first(int count, int[] values) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < count; i++) array.put(values[i]);
        return array;
    }

    /** Uploads the first count samples; the player hears whether it went through. */
    void upload(NEMediaPlayer player, long[] printTimes, String resolution, int[] videoReceiveFps,
            int[] videoPlayFps, int[] videoKbps, int[] audioKbps, int[] blockNumbers, int[] flushNumbers,
            ArrayList<String> bufferingDurations, String[] resolutions, int count, boolean fullBatch) {
        // Every array is read by index up to count, so printTimes, resolutions and the int arrays
        // must each hold at least count entries. Entries at the same index describe the same
        // second.
        try {
            JSONObject object = new JSONObject();
            object.put("device_id", deviceId);
            object.put("session_id", sessionId);
            object.put("platform", "Android-" + Build.VERSION.RELEASE);
            object.put("manufacturer", Build.MODEL);
            object.put("network", network);
            object.put("isp", isp);
            object.put("sdk_version", sdkVersion);
            object.put("pull_url", pullUrl);
            object.put("cdn_type", cdnType);
            object.put("request_id", requestId);
            object.put("create_time", createTime);
            // hardware is sent as the string "true" or "false", while full_batch below is sent as
            // a JSON boolean.
            object.put("hardware", String.valueOf(hardware));
            object.put("real_v_res", resolution);
            JSONArray times = new JSONArray();
            JSONArray res = new JSONArray();
            for (int i = 0; i < count; i++) {
                // Times go out as strings, not numbers, e.g. 1234 becomes "1234".
                times.put(Long.toString(printTimes[i]));
                res.put(resolutions[i]);
            }
            object.put("print_time", times);
            object.put("v_res", res);
            object.put("real_v_fps", first(count, videoReceiveFps));
            object.put("real_p_v_fps", first(count, videoPlayFps));
            object.put("real_v_kbps", first(count, videoKbps));
            object.put("real_a_kbps", first(count, audioKbps));
            object.put("real_block_num", first(count, blockNumbers));
            object.put("real_flush_buf_num", first(count, flushNumbers));
            // A null list is sent as an empty array, so the field is always present.
            object.put("block_times", bufferingDurations == null ? new JSONArray() : new JSONArray(bufferingDurations));
            object.put("full_batch", fullBatch);
            // Uses the same 10-second connect and read timeouts as the other uploads.
            HttpURLConnection connection = (HttpURLConnection) new URL(reportUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try {
                OutputStream out = connection.getOutputStream();
                try {
                    // JSONObject writes "/" as "\/"; this turns it back so values such as pull_url
                    // read plainly.
                    out.write(object.toString().replace("\\/", "/").getBytes("UTF-8"));
                } finally {
                    // The stream is closed before getResponseCode so the request body is complete.
                    out.close();
                }
                // Only a 200 counts as finished; any other status is reported as an error.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    player.onStatisticsLogFinished();
                } else {
                    player.onStatisticsLogError();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // A failure anywhere, from building the JSON to the network, still reaches the player
            // as an error.
            player.onStatisticsLogError();
        }
    }
}
