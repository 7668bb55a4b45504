/*
 * Holds shared static state and the entry points that open the bug report screen. The public
 * static fields hold global settings and shared objects that other code reads and writes. The
 * launch methods find a current Activity (first from ActivityHolder, then by reflection over
 * ActivityThread). They may take a screenshot, then start ReportActivity with the screenshot path
 * and activity name as extras. The other helpers check process identity and app importance, and
 * build screenshot file paths.
 */
package com.netease.bugease.capture;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.bugease.BugEase;
import com.netease.bugease.activity.ReportActivity;
import com.netease.bugease.buffer.EventQueue;
import com.netease.bugease.model.EventHandler;
import com.netease.bugease.report.IssueUploader;
import com.netease.bugease.model.AppInfo;
import com.netease.bugease.stack.StackHistoryProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public class ReportHelper {

    public static AppInfo networkClient;

    public static com.netease.bugease.model.DeviceInfo statsStore;

    public static String lastProcessName = null;

    public static IssueUploader sdkConfig;

    public static boolean debugEnabled = false;
    public static String sdkVersion = "2.7.1";

    public static String baseUrl = "https://reports.example";

    //The app's context
    public static Context appContext;

    public static int cachedIndex = -1;

    public static boolean screenshotEnabled = true;

    public static boolean reportEnabled = true;

    public static EventHandler eventHandler = new EventHandler();

    public static EventQueue cache = new EventQueue(10);

    // Last screen orientation seen by GestureRecorder; -1 until the first check.
    public static int screenOrientation = -1;

    public static StackHistoryProvider historyProvider = new StackHistoryProvider();

    //Reads the current process name from /proc
    private static String readProcessName() {
        String processName = null;
        try {
            // cmdline ends in NUL characters. trim removes them, because trim strips every char at
            // or below a space. A missing file or an empty read ends in the catch, so the result
            // is null.
            File cmdline = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(cmdline));
            processName = reader.readLine().trim();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    //Used to confirm whether it is running in the main process
    public static boolean isMainProcess(Context context) {
        String processName = readProcessName();
        // A name that can't be read counts as the main process.
        if (TextUtils.isEmpty(processName)) {
            return true;
        }
        if (processName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    //Finds the first non-paused Activity through ActivityThread reflection
    public static Activity findTopActivity() {
        Activity topActivity = null;
        try {
            // Reads the private mActivities map and returns the activity of the first record whose
            // paused flag is false. HashMap order is not defined, so when several records are
            // unpaused the pick among them is not fixed. Any reflection failure returns what was
            // found so far, usually null.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            HashMap<Object, Object> activities = (HashMap<Object, Object>) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    topActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (Exception e) {
            return topActivity;
        }
        return topActivity;
    }

    //Takes a screenshot of the given activity; returns its path, or "" without storage permission
    public static String captureScreenshotPath(Context ctx) {
        // The path and the save use one timestamp, so they name the same file. ctx must be an
        // Activity, or the cast throws.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String fullScreenshotPath = FileUtils.getScreenshotDir(ctx) + ScreenCapture.fileNameFor(timestamp);
        if (PermissionUtil.requestStoragePermission(ctx)) {
            ScreenCapture screenCapture = new ScreenCapture((Activity) ctx, FileUtils.getScreenshotDir(ctx));
            screenCapture.saveScreenshot(timestamp, 90);
        } else {
            fullScreenshotPath = "";
        }
        return fullScreenshotPath;
    }

    /**
     * Same as captureScreenshotPath, except the caller supplies the timestamp and the callback is
     * attached before saving starts.
     */
    public static String captureScreenshot(Context ctx, String timestamp, ScreenCapture.ResultCallback callback) {
        String fullScreenshotPath = FileUtils.getScreenshotDir(ctx) + ScreenCapture.fileNameFor(timestamp);
        if (PermissionUtil.requestStoragePermission(ctx)) {
            ScreenCapture screenCapture = new ScreenCapture((Activity) ctx, FileUtils.getScreenshotDir(ctx));
            screenCapture.setResultCallback(callback);
            screenCapture.saveScreenshot(timestamp, 90);
        } else {
            fullScreenshotPath = "";
        }
        return fullScreenshotPath;
    }

    public static String getScreenshotPath(Context ctx, String timestamp) {
        // Builds the path only, with no capture or permission check.
        String fullScreenshotPath = FileUtils.getScreenshotDir(ctx) + ScreenCapture.fileNameFor(timestamp);
        return fullScreenshotPath;
    }

    //True when the app's own process reports background importance (400)
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null or empty process list, or no process matching the package name, gives false.
        if (appProcesses == null || appProcesses.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance == 400;
            }
        }
        return false;
    }

    private static String getActivityName(Context ctx) {
        String name = "";
        try {
            // An anonymous context class yields an empty simple name.
            name = ctx.getClass().getSimpleName();
        } catch (Exception e) {
        }
        return name;
    }


    //Opens ReportActivity, taking a screenshot first
    public static boolean launchReport() {
        return launchReport(false, true);
    }

    public static boolean launchReport(boolean isNeedRestore, boolean isNeedShot) {
        // Returns false when the SDK is disabled or when no activity can be found.
        if (!BugEase.getConfig().isEnabled()) {
            return false;
        }
        Context launchContext = ActivityHolder.getInstance().getActivity();
        if (launchContext == null) {
            launchContext = ReportHelper.findTopActivity();
        }
        if (launchContext != null) {
            String screenshotPath = "";
            if (isNeedShot) {
                screenshotPath = ReportHelper.captureScreenshotPath(launchContext);
            }
            Intent intent = new Intent(launchContext, ReportActivity.class);
            // NEW_TASK lets the start succeed from any context, and EXCLUDE_FROM_RECENTS keeps the
            // report screen out of recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("screenShotPath", screenshotPath);
            intent.putExtra("isNeedRestore", isNeedRestore);
            intent.putExtra("ActivityName", getActivityName(launchContext));
            // The path is also empty when isNeedShot is false, so the permission flag is set in
            // that case too.
            if (screenshotPath.equals("")) {
                intent.putExtra("NeedStoragePermission", true);
            }
            launchContext.startActivity(intent);
            return true;
        }
        return false;
    }

    //Directly jump to the report page without generating screenshots
    public static void launchReportWithPath(Context launchContext, String screenshotPath) {
        // Unlike launchReport, this method skips ActivityHolder and adds no isNeedRestore extra.
        // When no activity is found it does nothing and reports nothing.
        if (!BugEase.getConfig().isEnabled()) {
            return;
        }
        if (launchContext == null) {
            launchContext = ReportHelper.findTopActivity();
        }
        if (launchContext != null) {
            Intent intent = new Intent(launchContext, ReportActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("screenShotPath", screenshotPath);
            intent.putExtra("ActivityName", launchContext.getClass().getSimpleName());
            launchContext.startActivity(intent);
        }
    }

}
