/*
 * Keeps one player's log state. init must run after logPath is set: it fills sdkInfo with the
 * time, SDK version, platform and model, and opens an appending file named after that time. log
 * sends each message to logcat and appends it, with a millisecond timestamp and the tag, to the
 * in-memory sdkLog. When the file opened, the line also goes to the file, which is flushed after
 * each line. getLogDatabase opens the upload database on first use.
 */
package com.netease.neliveplayer;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.netease.neliveplayer.database.LogDatabase;
import com.netease.neliveplayer.database.UploadLogRecord;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's SDK log: each line (the player filters by its own level) goes to logcat, to a file under logPath and to
 * sdkLog, which is uploaded with sdkInfo when the server asks for it (uploadLog).
 */
public class NELogUtil {
    private static final String TAG = "NELivePlayer";
    /** Where SDK logs are uploaded. */
    static String uploadUrl = "http://statistics.example/sdklog/upload";

    Context context;
    int logLevel = Log.INFO;
    String logPath;
    JSONObject sdkInfo = new JSONObject();
    String sdkLog = "";
    boolean uploadLog;
    PrintWriter logWriter;
    List<UploadLogRecord> storedLogs;
    private LogDatabase logDatabase;

    void init() {
        // One timestamp serves both create_time and the file name, so the two always match.
        String now = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
        try {
            sdkInfo.put("create_time", now);
            sdkInfo.put("sdk_version", NEMediaPlayer.SDK_VERSION);
            sdkInfo.put("platform", "Android-" + Build.VERSION.RELEASE);
            sdkInfo.put("model", Build.MODEL);
        } catch (JSONException e) {
            Log.w(TAG, "sdk info: " + e.getMessage());
        }
        if (logPath != null) {
            File dir = new File(logPath);
            // If the directory cannot be made, opening the file below throws and logWriter stays
            // null, so logging carries on without a file.
            dir.mkdirs();
            try {
                // The true argument opens the file in append mode.
                logWriter = new PrintWriter(new FileWriter(new File(dir, "nelp-" + now + ".log"), true));
            } catch (IOException e) {
                Log.w(TAG, "log file not opened: " + e.getMessage());
            }
        }
    }

    /**
     * Synchronized so lines from different threads don't interleave in sdkLog or the file.
     */
    public synchronized void log(int level, String msg, String tag) {
        // Logcat gets the given level under the fixed tag; the tag argument only goes into the
        // stored line.
        Log.println(level, TAG, msg);
        String line = System.currentTimeMillis() + " [" + tag + "] " + msg;
        sdkLog = sdkLog + line + "\n";
        if (logWriter != null) {
            logWriter.println(line);
            // Flushing after each line keeps the file complete up to the last message even if the
            // writer is never closed.
            logWriter.flush();
        }
    }

    synchronized LogDatabase getLogDatabase() {
        // Created on first use under the same lock, so each instance opens one helper; context
        // must be set before this.
        if (logDatabase == null) {
            logDatabase = new LogDatabase(context);
        }
        return logDatabase;
    }
}
