/*
 * Installs itself as the process-wide default uncaught-exception handler, saves each new crash to
 * disk, and uploads saved crashes on a later start. On an uncaught exception it logs the stack
 * trace and compares it with every saved .trace file. If the trace is unseen and reporting is
 * enabled, a separate thread builds a Report, writes a JPEG screenshot and serializes an
 * AttachmentList into a timestamp-named .trace file. The crashing thread waits for that thread,
 * then passes the crash to the previous handler or ends the process. init must run before crashes
 * are caught; in the main process it also uploads each saved trace and deletes the file once the
 * upload succeeds.
 */
package com.netease.bugease.crash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.netease.bugease.BugEase;
import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.capture.ScreenCapture;
import com.netease.bugease.model.AttachmentList;
import com.netease.bugease.model.Report;
import com.netease.bugease.report.IssueUploader;
import com.netease.bugease.report.VideoRecorder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    /**
     * Eagerly created singleton; the path set by the constructor is only a default until init
     * replaces it.
     */
    private static CrashHandler2 instance = new CrashHandler2();
    private String crashDir;
    private String filePrefix = "crash";
    private String traceSuffix = ".trace";
    private String imageSuffix = ".jpg";
    /**
     * Handler that was installed before init ran; after a crash is saved it is handed on here so
     * the platform's usual crash handling still happens.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Screenshot path of the latest saved crash, written by saveCrashReport on the save thread.
     */
    private File crashFile;

    private CrashHandler2() {
        crashDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BugEase" + File.separator + "Crash";
    }

    public static CrashHandler2 getInstance() {
        return instance;
    }

    public void init(Context context) {
        crashDir = FileUtils.getCrashDir(context);
        // The previous handler has to be read before this one is installed; read afterwards it
        // would be this object, and uncaughtException would call itself without end.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Cached crashes are uploaded only from the main process, while every process still gets
        // the handler installed.
        if (ReportHelper.isMainProcess(context)) {
            File dir = new File(crashDir);
            if (dir.exists() && BugEase.getConfig().isEnabled()) {
                try {
                    reportCachedCrashes(context);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The crash is saved first because the default handler usually terminates the process.
        handleCrash(throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            // With no previous handler the process ends itself; System.exit(1) follows in case
            // killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Returns true only when the crash is new and the save thread ran. It returns false for a null
     * throwable, a duplicate trace or disabled reporting. A null config counts as enabled, so
     * crashes that happen before configuration are still saved.
     */
    private boolean handleCrash(Throwable throwable) {
        boolean handled = false;
        if (throwable != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            Log.e("Crash", sw.toString());
            if (isNewCrash(sw.toString()) && (BugEase.getConfig() == null || BugEase.getConfig().isEnabled())) {
                // The crashing thread blocks in join until the save finishes, so the files exist
                // before control moves on to the default handler.
                Thread thread = new CrashSaveThread(this, throwable);
                thread.start();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Package-private so CrashSaveThread can call it. Nothing is saved when ensureDir's result is
     * empty or null, or when no activity is current.
     */
    void saveCrashReport(Throwable throwable) {
        // One timestamp names the screenshot (e.g. 12345.jpg) and the trace (12345.trace), and it
        // also becomes the attachment filePrefix, which ties the files together.
        long timestamp = System.currentTimeMillis();
        String exceptionMsg;
        exceptionMsg = FileUtils.ensureDir(crashDir);
        if (TextUtils.isEmpty(exceptionMsg)) { return; }
        Activity currentActivity = ActivityHolder.getInstance().getActivity();
        if (currentActivity == null) { return; }
        ReportHelper.cache.flush(currentActivity);
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);

        Report report = new Report(currentActivity);
        report.setType(2);
        report.setPage(currentActivity.getClass().getSimpleName());
        String crashDesp = throwable.toString();
        // Only the first line of toString() becomes the description, e.g.
        // "java.lang.IllegalStateException: bad\nmore" gives "java.lang.IllegalStateException:
        // bad".
        String desp = crashDesp.split("\n")[0];
        report.setDescription(desp);
        report.setStackInfo(sw.toString());
        crashFile = new File(crashDir + File.separator + timestamp +  imageSuffix);
        // captureScreenshot swallows its own failures, so the screenshot path is added as an
        // attachment even if no image was written.
        captureScreenshot(currentActivity, crashFile);
        report.refreshDeviceInfo(currentActivity);

        AttachmentList storeItem = new AttachmentList(report);
        storeItem.filePrefix = String.valueOf(timestamp);
        //add screenshot attachment
        storeItem.addAttachment(crashFile.getPath(), 0);
        //add video frame attachments
        if (BugEase.getConfig() != null && BugEase.getConfig().isScreenCapture()) {
            // Video frames are attached only when screen capture is enabled in the config.
            storeItem.setCustomPath(VideoRecorder.getInstance().exportFrames());
        }
        FileOutputStream fstream = null;
        File traceFile = null;
        try {
            // Closing the object stream also closes fstream, which is why fstream is set to null
            // afterwards so the catch does not close it a second time. On any failure the partly
            // written trace is deleted so it is not left for later reads.
            traceFile = FileUtils.createFile(crashDir + File.separator + timestamp + traceSuffix);
            fstream = new FileOutputStream(traceFile);
            ObjectOutputStream ostream = new ObjectOutputStream(fstream);
            ostream.writeObject(storeItem);
            ostream.close();
            fstream = null;
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(fstream);
            if (traceFile != null) {
                traceFile.delete();
            }
        }
    }

    /**
     * Ignores null and only prints an IOException raised by close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops the decor view's drawing cache to the display size, draws each collected window onto
     * the copy and writes it to crashFile as a JPEG at quality 90. Any exception is printed, which
     * can leave no image or a partial one.
     */
    private void captureScreenshot(Activity currentActivity, File crashFile) {
        if (currentActivity == null) {
            return;
        }
        try {
            View view = currentActivity.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            Display display = currentActivity.getWindowManager().getDefaultDisplay();
            int widthPixels = display.getWidth();
            int heightPixels = display.getHeight();
            // The crop runs from the top-left corner over the full display width and height; if
            // the cache is smaller than that, createBitmap throws and the catch below handles it.
            Bitmap mutBitmap = Bitmap.createBitmap(bitmap,
                    0,
                    0,
                    widthPixels,
                    heightPixels);
            Canvas mutCanvas = new Canvas(mutBitmap);
            List<ScreenCapture.WindowInfo> windows = ScreenCapture.collectWindows(currentActivity);
            for (ScreenCapture.WindowInfo windowInfo : windows) {
                ScreenCapture.drawWindow(windowInfo, mutBitmap);
            }
            // The drawing cache is released only after the copy has been taken and the windows
            // drawn onto it.
            view.destroyDrawingCache();
            FileOutputStream ostream = new FileOutputStream(crashFile);
            mutBitmap.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
            ostream.flush();
            ostream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A crash counts as new unless a saved trace has the same stack info
    private boolean isNewCrash(String exceptionMsg) {
        boolean result = true;
        String msg  = FileUtils.ensureDir(crashDir);
        if (TextUtils.isEmpty(msg)) { return result; }
        File crashRoot = new File(crashDir);
        File[] files = crashRoot.listFiles();
        if (files == null || files.length == 0) { return result; }
        for (File file : files) {
            if (file.getName().endsWith(traceSuffix)) {
                FileInputStream fstream = null;
                try {
                    fstream = new FileInputStream(file);
                    ObjectInputStream istream = new ObjectInputStream(fstream);
                    AttachmentList storeItem = (AttachmentList) istream.readObject();
                    Report report = storeItem.getReport();
                    String stackInfo = report.getStackInfo();
                    // The full printed stack text is compared case-insensitively, and the first
                    // match ends the scan.
                    result = !stackInfo.equalsIgnoreCase(exceptionMsg);
                    if (!result) {
                        return false;
                    }
                } catch (Exception e) {
                    // A trace that cannot be read or cast is skipped and does not mark the crash
                    // as a duplicate.
                    e.printStackTrace();
                } finally {
                    closeQuietly(fstream);
                }
            }
        }
        return true;
    }

    /**
     * Collects the .trace files first, then deserializes each one and starts an upload whose
     * callback deletes that file on success. A failed upload or an unreadable file leaves the file
     * in place for the next init.
     */
    private void reportCachedCrashes(final Context context) throws IOException {
        final String sendErrorMessage;
        sendErrorMessage = FileUtils.ensureDir(crashDir);
        if (TextUtils.isEmpty(sendErrorMessage)) { return; }
        File crashRoot = new File(crashDir);
        File[] files = crashRoot.listFiles();
        ArrayList<File> list = new ArrayList<>();
        if (files == null || files.length == 0) { return; }
        for (File file: files) {
            if (file.getName().endsWith(traceSuffix)) {
                list.add(file);
            }
        }
        for(final File file : list) {
            FileInputStream fstream = null;
            try {
                fstream = new FileInputStream(file);
                ObjectInputStream istream = new ObjectInputStream(fstream);
                AttachmentList storeItem = (AttachmentList) istream.readObject();
                new IssueUploader(storeItem, new FileDeleteCallback(this, file)).startUpload();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fstream);
            }
        }
    }

    /**
     * Puts back the handler captured in init. If init never ran or there was no previous handler,
     * this handler stays installed.
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }
}
