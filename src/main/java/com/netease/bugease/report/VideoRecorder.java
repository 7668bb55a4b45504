/*
 * Keeps a rolling sequence of screenshots of the app and uploads or exports its recent part.
 * MessageLogger on the main Looper calls onFrameTick for each frame message, and after start that
 * method captures a half-scale screenshot at most every 500 ms and adds its file name to
 * frameBuffer. findRecentFrameIndex trims frames that are too old, and the export and upload
 * methods read the rest while holding lockBuffer.
 */
package com.netease.bugease.report;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.bugease.buffer.FileEventCache;
import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.capture.ReportApi;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.capture.ScreenCapture;
import com.netease.bugease.capture.ScreenshotManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRecorder {
    private static VideoRecorder instance;

    //the threshold of recent screenshots buffer
    final int FRAME_BUFFER_COUNT = 30 * 12;

    private final String frameHandlerClass = "android.view.Choreographer$FrameHandler";

    private String videoDir;
    private FileEventCache frameBuffer;

    private boolean paused;
    private boolean pendingStart;

    private long currentRecordTime;
    private long lastRecordTime;

    private ScreenshotManager recorder;

    private long lastFrameTime;

    private String cacheDir;
    private int frameCount;

    public static VideoRecorder getInstance() {
        if (instance == null) {
            instance = new VideoRecorder();
        }
        return instance;
    }

    /**
     * ReportHelper.appContext must already be set, since both directories come from it;
     * setMessageLogging replaces any Printer already on the main Looper.
     */
    private VideoRecorder() {
        videoDir = FileUtils.getVideoDir(ReportHelper.appContext);
        cacheDir = FileUtils.getIssueDir(ReportHelper.appContext);

        frameBuffer = new FileEventCache(FRAME_BUFFER_COUNT, videoDir);
        frameCount = 0;

        paused = false;

        //add message listener to main looper
        installMessageLogger();
    }

    /**
     * Drops frames from the oldest end and returns how many of the newest remain, 0 for an empty
     * buffer. The index always lands on the current oldest entry because size shrinks by one per
     * removal while i grows by one. A frame goes if it is over 180 s older than the newest, over 2
     * s older than ReportHelper.cache's oldest timestamp, or outside the newest 360. For example,
     * with 400 fresh frames, i from 0 to 39 are removed on count alone and i 40 returns 360.
     */
    private int findRecentFrameIndex()
    {
        int recentCount = 0;

        //the time threshold of recent frames stored
        Long currentTime =  ReportHelper.cache.getOldestTimestamp();

        if (frameBuffer.size() == 0)
            return recentCount;

        int fileCount = frameBuffer.size();
        lastRecordTime = frameBuffer.getTimestamp(fileCount - 1); //get the record time of the last file in the cache

        for (int i = 0; i < fileCount; i++)
        {
            currentRecordTime = frameBuffer.getTimestamp(frameBuffer.size() - fileCount + i);

            if (currentRecordTime < lastRecordTime - 180 * 1000L
                    || currentRecordTime < currentTime - 2 * 1000L
                    || fileCount - i > FRAME_BUFFER_COUNT
            )
            {
                //filter out files more than 180s earlier than the last file or more than 2s earlier than the threshold time
                frameBuffer.removeOldest();
            }
            else
            {
                recentCount = fileCount - i;
                break;
            }
        }

        return recentCount;
    }

    public void clearOldFrames() {
        if (!TextUtils.isEmpty(videoDir))
            FileUtils.deleteRecursively(new File(videoDir));

        FileUtils.deleteRecursively(new File(cacheDir));
    }

    public ArrayList<String> getRecentFrames() {
        int recentCount = findRecentFrameIndex();
        return frameBuffer.getRecentFiles(recentCount);
    }

    public void lockBuffer() {
        synchronized (this) {
            frameBuffer.lock();
        }
    }
    public void unlockBuffer() {
        synchronized (this) {
            frameBuffer.unlock();
        }
    }

    /**
     * Copies the recent frames into a new directory under cacheDir named by the current time in
     * milliseconds and returns its path, or an empty string when there are none; a file that is
     * missing or fails to copy is skipped.
     */
    public String exportFrames() {

        lockBuffer();


        String exportDir;
        ArrayList<String> frames = getRecentFrames();
        if (frames != null && frames.size() != 0) {
            exportDir = FileUtils.ensureDir(cacheDir + System.currentTimeMillis() + "/");

            Iterator<String> i = frames.iterator();
            while (i.hasNext()) {
                try {
                    String path = i.next();
                    File file = new File(path);
                    if (file.exists())
                        FileUtils.copyFile(file, new File(exportDir + file.getName()));
                } catch (Exception e) {
                }
            }

            unlockBuffer();
        } else {
            exportDir = "";
            unlockBuffer();
        }

        return exportDir;
    }

    /**
     * The buffer stays locked from choosing the frames until the upload returns, and the source
     * files are kept.
     */
    public boolean uploadRecentFrames(String videoId) {
        findRecentFrameIndex();

        lockBuffer();
        ArrayList<String> files = getRecentFrames();
        boolean bSucceed = uploadFiles(videoId, files, false);
        unlockBuffer();
        return bSucceed;
    }

    /**
     * Uploads every file directly inside dir and schedules their deletion; a missing, empty or
     * unlistable directory counts as success.
     */
    public boolean uploadDirectory(String videoId, String dir) {
        boolean bSucceed = true;
        if (!TextUtils.isEmpty(dir)) {
            File file = new File(dir);
            if (file.exists()) {
                File[] files = file.listFiles();
                if (files != null && files.length != 0) {
                    ArrayList<String> frames = new ArrayList<>();
                    for (File f : files) {
                        frames.add(f.getAbsolutePath());
                    }
                    bSucceed = uploadFiles(videoId, frames, true);
                }
            }
        }
        return bSucceed;
    }

    /**
     * Sends files in batches of 50, with the last batch flagged true. For example, 120 files go
     * out as 0-49, 50-99 and 100-119, and only the last carries the flag. The loop stops at the
     * first reply whose ResponseCode is neither 200 nor 201, or cannot be read.
     */
    public boolean uploadFiles(String videoId, ArrayList<String> files, boolean shouldDeleteSource) {
        boolean bSucceed = false;

        if (files != null && files.size() != 0) {
            int i = 0;
            int uploadStep = 50;
            while (i < files.size() ) {
                JSONObject result;
                //注意ArrayList的subList的特殊性
                if (i + uploadStep >= files.size())
                    result = ReportApi.uploadAttachments(videoId, new ArrayList<>(files.subList(i, files.size())), true, "video");
                else
                    result = ReportApi.uploadAttachments(videoId, new ArrayList<>(files.subList(i, i + uploadStep)), false, "video");

                try {
                    int code = result.getInt("ResponseCode");
                    if (code == 201 || code == 200) {
                        bSucceed = true;
                        i = i + uploadStep;
                    } else {
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            }

            // Deletion is scheduled whatever the upload outcome.
            if (shouldDeleteSource)
                TaskExecutor.getInstance().execute(new CleanupTask(files));

        }
        else //没有录像，默认上传成功
            bSucceed = true;

        return bSucceed;
    }

    public void pause() {
        paused = true;
        recorder = null;
    }

    /**
     * pendingStart makes the next tick only set the baseline time when an activity is active, so
     * the first capture comes at least 500 ms later.
     */
    public void start(Activity activity, int i) {
        paused = false;
        recorder = new ScreenshotManager(activity, videoDir);
        pendingStart = true;
    }

    public void installMessageLogger() {
        Looper.getMainLooper().setMessageLogging(new MessageLogger(this));
    }

    /**
     * If no activity is active on the first tick after start, lastFrameTime keeps its old value,
     * so the next tick may capture at once. For example, with lastFrameTime 1000, a tick at 1300
     * is skipped and one at 1500 captures.
     */
    final void onFrameTick() {
        if (!paused) {
            if (pendingStart) {
                pendingStart = false;
                if (ActivityHolder.getInstance().active)
                {
                    lastFrameTime = System.currentTimeMillis();
                }
            } else {
                //take a screenshot after at least 0.5s interval
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastFrameTime >= 500L) && recorder != null){

                    String timeInLong = String.valueOf(currentTime);

                    lastFrameTime = currentTime;

                    //quality 50, scale 0.5
                    recorder.captureScreenshot(timeInLong, 50, 0.5f);

                    //有效的文件加入文件缓冲区
                    frameBuffer.addFile(ScreenCapture.fileNameFor(timeInLong));
                }
            }
        }
    }

}
