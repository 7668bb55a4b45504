/*
 * Boots the bug-reporting SDK and ties it to the app's activity lifecycle. init fills the shared
 * ReportHelper statics, builds the SdkConfig, starts the remote config fetch on the TaskExecutor,
 * and then registers the lifecycle callbacks, a connectivity receiver, the crash handler, leak
 * watching and any cached issue upload. The per-activity onResume and onPause turn on and off the
 * report trigger chosen by the mode: 1 is the floating view, 2 is shake detection and 4 is the
 * screenshot observer. onStop tears all of this down and disables the config. All state is held in
 * static fields and shared by the whole process.
 */
package com.netease.bugease;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.netease.bugease.buffer.UserEvent;
import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.observer.ScreenshotObserver;
import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.capture.ShakeDetector;
import com.netease.bugease.crash.CrashHandler2;
import com.netease.bugease.crash.ErrorReporter;
import com.netease.bugease.receiver.NetworkChangeReceiver;
import com.netease.bugease.leak.android.LeakWatchInstaller;
import com.netease.bugease.model.AppInfo;
import com.netease.bugease.model.AttachmentList;
import com.netease.bugease.model.DeviceInfo;
import com.netease.bugease.report.IssueUploader;
import com.netease.bugease.report.OverlayPermissionHelper;
import com.netease.bugease.report.PasswordViewFinder;
import com.netease.bugease.report.TaskExecutor;
import com.netease.bugease.report.VideoRecorder;
import com.netease.bugease.view.FloatingView;
import com.netease.bugease.view.FloatBarManager;

public class BugEase {
    /**
     * Set by init and dereferenced without a null check by every lifecycle method, so init must
     * run before any of them.
     */
    static SdkConfig config;
    /**
     * Created lazily on the first resume in mode 1 and kept across activities; registerComponents
     * reuses its callback for a cached upload when it already exists.
     */
    public static FloatingView floatingView;
    /**
     * Both registrations are kept so that onStop can unregister exactly what registerComponents
     * registered.
     */
    private static ActivityLifecycleTracker lifecycleTracker;
    private static NetworkChangeReceiver networkReceiver;

    /**
     * Initiates the BugEase SDK.
     *
     * @param context    the application context
     * @param appKey     the application key
     * @param mode       the report trigger mode
     */
    public static void init(Context context, String appKey, int mode) {
        // initCore must run first because the SdkConfig constructor reads stored sizes through
        // ReportHelper.appContext, which initCore sets.
        initCore(context, appKey);

        config = new SdkConfig(context, mode);

        // The fetched config is applied to BugEase.config, so the fetch starts once it exists.
        TaskExecutor.getInstance().execute(new ConfigFetchTask(context));

        // Registration comes last because it reads the log, leak, enabled and mode flags from the
        // config built above.
        registerComponents(context);
    }

    private static void initCore(Context context, String appKey) {
        ReportHelper.appContext = context.getApplicationContext();
        ReportHelper.networkClient = new AppInfo(context, appKey);
        ReportHelper.statsStore = new DeviceInfo(context);

        // Destroys a bar left over from an earlier init, so onResume does not show a stale one.
        if (FloatBarManager.getInstance() != null) {
            FloatBarManager.destroy();
        }
    }

    private static void registerComponents(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The cast requires init to receive the Application object itself; an activity or
            // other context fails here with ClassCastException.
            Application app = (Application) context;
            lifecycleTracker = new ActivityLifecycleTracker();
            app.registerActivityLifecycleCallbacks(lifecycleTracker);
        }

        //Register network status receiver
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkChangeReceiver();
        context.registerReceiver(networkReceiver, filter);


        // The crash handler is installed only when logging is on; setLogEnabled(false) later
        // restores the default handler.
        if (getConfig().isLogEnabled()) {
            CrashHandler2.getInstance().init(context);
        }

        // The && means isFirstRun is consumed only when leak monitoring is already on. Both this
        // path and setLeakMonitoring need its single true result, so the install block runs at
        // most once per SdkConfig.
        if (getConfig().isLeakMonitoring() && config.isFirstRun()) {
            ErrorReporter.getInstance().reportPending(context);
            if (LeakWatchInstaller.isInstalled(context)) {
                // Returning here when the watcher is already installed also skips the cached-issue
                // step below.
                return;
            }

            LeakWatchInstaller.install((Application) context);
        }
        if (config.isEnabled()) {
            // loadCachedIssue returns null when nothing is cached, and then no uploader is
            // created.
            AttachmentList attachmentList = IssueUploader.loadCachedIssue(context);
            if (attachmentList != null) {
                ResultCallback callback = null;
                // The callback is chosen by mode. Mode 1 with an existing floating view reuses
                // that view's callback. Mode 1 without a view, and modes 2 to 4, get a
                // FeedbackSubmitCallback. Mode 0 leaves the callback null.
                if (config.getMode() == 1 && floatingView != null) {
                    callback = floatingView.callback;
                } else if (config.getMode() != 0) {
                    callback = new FeedbackSubmitCallback();
                }
                ReportHelper.sdkConfig = new IssueUploader(attachmentList, callback);
            }
        }
    }

    public static SdkConfig getConfig() {
        return config;
    }

    static void onPause() {
        // Each step is separate cleanup for the leaving activity. The catch keeps a failure from
        // propagating into the pause, but it also skips the steps after the failing one.
        try {
            ActivityHolder.getInstance().active = false;
            if (FloatBarManager.getInstance() != null) {
                FloatBarManager.getInstance().hide();
            }
            VideoRecorder.getInstance().pause();
            PasswordViewFinder.getInstance().clearPasswordViews();
            ReportHelper.cache.addEvent(new UserEvent("Activity Pause", null));
            ReportHelper.cache.flushCurrentActivity();

            // Only the trigger of the configured mode is stopped, matching what onResume started;
            // modes 0 and 3 stop nothing here.
            if (config.getMode() == 1) {
                if (floatingView != null) {
                    floatingView.hide();
                }
            } else if (config.getMode() == 2) {
                ShakeDetector.stop();
            } else if (config.getMode() == 4) {
                ScreenshotObserver.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void onResume(Context context) {
        // The context is cast to Activity, so this expects the resumed activity; a
        // ClassCastException is caught and printed like any other failure.
        try {
            ActivityHolder.getInstance().setActivity((Activity) context);
            if (FloatBarManager.getInstance() != null) {
                // The instance is not kept, so only its constructor's effects matter.
                new OverlayPermissionHelper(context);
                FloatBarManager.getInstance().show(context);
            }
            ReportHelper.cache.addEvent(new UserEvent(ActivityHolder.getInstance().getActivityTitle(), "Activity Resume", ""));
            // Capture and triggers start only when debug mode is off and the SDK is enabled; the
            // resume event above is recorded either way.
            if (!ReportHelper.debugEnabled && config.isEnabled()) {
                if (config.isScreenCapture()) {
                    PasswordViewFinder.getInstance().scanCurrentPage();
                    VideoRecorder.getInstance().start((Activity) context, 500);
                }
                if (config.getMode() == 1) {
                    if (floatingView == null) {
                        // Built with the application context, so the shared view is not tied to
                        // the first activity that resumed.
                        floatingView = new FloatingView(context.getApplicationContext());
                    }
                    floatingView.show(context);
                    new OverlayPermissionHelper(context);
                } else if (config.getMode() == 2) {
                    ShakeDetector.start(context);
                } else if (config.getMode() == 4) {
                    ScreenshotObserver.start((Activity) context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void onStop(Context context) {
        // Disabling first means later onResume calls fail the isEnabled check and no longer
        // restart capture or triggers.
        config.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleTracker);
        }
        if (ReportHelper.sdkConfig != null) {
            ReportHelper.sdkConfig.clearListeners();
        }
        if (config.getMode() == 1) {
            // The dismissal goes through the current activity's runOnUiThread, so nothing is
            // dismissed when no activity is held.
            Activity activity = ActivityHolder.getInstance().getActivity();
            if (activity != null) {
                activity.runOnUiThread(new DismissRunnable());
            }
        } else if (config.getMode() == 2) {
            ShakeDetector.stop();
        } else if (config.getMode() == 4) {
            ScreenshotObserver.stop();
        }
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
        }
        PasswordViewFinder.getInstance().clearViewRecords();
        VideoRecorder.getInstance().pause();
        // Turning logging off restores the default crash handler. Turning leak monitoring off only
        // clears the flag and leaves an installed leak watcher in place.
        config.setLogEnabled(false);
        config.setLeakMonitoring(context, false);
    }
}
