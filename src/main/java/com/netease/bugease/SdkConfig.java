/*
 * Holds the SDK's switches and limits, seeded from stored preferences and updated by
 * applyServerConfig from the server's JSON. Most setters do more than store a value: they persist
 * it through BugEasePrefs and start or stop the matching component, such as the video recorder,
 * screen recorder, event queue, crash handler or leak watcher. The size getters fall back lazily
 * to stored values and then to defaults. isFirstRun is a one-shot flag that gates leak-watcher
 * installation. Several methods read ReportHelper.appContext and ReportHelper.cache, so those
 * statics must be set before use.
 */
package com.netease.bugease;

import android.app.Application;
import android.content.Context;

import com.netease.bugease.record.ScreenRecorder;
import com.netease.bugease.buffer.EventQueue;
import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.JsonUtils;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.crash.CrashHandler2;
import com.netease.bugease.crash.ErrorReporter;
import com.netease.bugease.leak.android.LeakWatchInstaller;
import com.netease.bugease.report.VideoRecorder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the SDK configuration.
 * This class should be initialized during SDK initialization
 */
public class SdkConfig {

    /**
     * Report trigger mode, kept within 0 to 4 by setMode.
     */
    private int mode;

    /**
     * Assigned directly in the constructor, so the default 2 starts nothing; only setEnvironment
     * has side effects.
     */
    private int environment;
    private boolean leakMonitoring;
    private boolean firstRun;

    private boolean jiraEnabled;
    private boolean enabled;
    private boolean stepsEnabled;
    private boolean userSteps;
    private boolean screenCapture;
    private boolean screenRecording;
    private boolean captureEnabled;
    private boolean logEnabled;
    private String description;
    private ArrayList<String> steps;
    private String title;

    /**
     * A value of 0 means not loaded yet. Each getter reads the stored value on first use and falls
     * back to a default.
     */
    private long logSize;
    private long attachmentMaxSize;
    private int stepSize;


    public SdkConfig(Context context, int mode) {
        setMode(mode);
        this.environment = 2;
        this.leakMonitoring = false;
        this.firstRun = true;
        this.jiraEnabled = false;
        this.enabled = BugEasePrefs.isBugEaseSwitch(context);
        this.stepsEnabled = true;
        this.userSteps = BugEasePrefs.isUserStepSwitch(context);
        this.screenRecording = false;
        // Capture and log flags start equal to the stored on/off switch, so a disabled SDK starts
        // with logging off.
        this.captureEnabled = this.enabled;
        this.logEnabled = this.enabled;
        this.description = "";
        this.title = "";
        this.steps = new ArrayList<String>();
        // Calling the getters here needs ReportHelper.appContext to be set already.
        this.logSize = getLogSize();
        this.attachmentMaxSize = getAttachmentMaxSize();
        this.stepSize = getStepSize();
        this.screenCapture = BugEasePrefs.isVideoCap(context);
    }

    /**
     * Returns true if the SDK is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isJiraEnabled() {
        return jiraEnabled;
    }

    /**
     * 1 when issues go to Jira, so the reporter is picked from the app's member list; else 0.
     */
    public int getReporterMode() {
        return jiraEnabled ? 1 : 0;
    }

    /**
     * Applies the given JSON config.
     */
    public void applyServerConfig(Context context, JSONObject json) {
        // Each key sits in its own try, so a missing or mistyped key keeps the current value while
        // later keys still apply. The lock serializes concurrent applies.
        synchronized (this) {
            try {
                setEnvironment(context, json.getInt("environment"));
            } catch (JSONException e) {
            }
            try {
                // The server value is in megabytes: 5 becomes 5 * 1024 * 1024 = 5242880 bytes.
                attachmentMaxSize = json.getInt("attachment_max_size") * 1024 * 1024;
            } catch (JSONException e) {
            }
            try {
                // The switch is persisted so the next constructor starts with it. A false value
                // stops the whole SDK through BugEase.onStop and skips every setting below.
                enabled = json.getBoolean("bugease_enable");
                BugEasePrefs.setBugEaseSwitch(context, enabled);
                if (!enabled) {
                    BugEase.onStop(context);
                } else {
                    try {
                        jiraEnabled = json.getBoolean("jira_enable");
                    } catch (Exception e) {
                    }

                    // If the switches object is missing, this throws and skips the remaining
                    // settings, after jiraEnabled has already been applied.
                    JSONObject switchesJson = json.getJSONObject("switches");
                    boolean userSteps = JsonUtils.getBooleanOr(switchesJson, "user_steps", true);
                    this.setUserSteps(userSteps);
                    BugEasePrefs.setUserStepSwitch(context, userSteps);
                    if (userSteps) {
                        // log step size
                        int stepSize = switchesJson.getInt("step_size");
                        if (stepSize > 0) {
                            setStepSize(context, stepSize);
                        }
                        // screen capture
                        boolean screenCapture = JsonUtils.getBooleanOr(switchesJson, "is_screen_cap", false);
                        setScreenCapture(context, screenCapture);
                    } else {
                        // With user steps off, userSteps is false here, so screen capture is
                        // forced off too.
                        setScreenCapture(context, userSteps);
                    }
                    // log size
                    Long logSize = JsonUtils.getLongOr(switchesJson, "log_size", 0L);
                    if (logSize > 0) {
                        setLogSize(context, logSize);
                    }
                }
            } catch (JSONException e) {
            }

        }
    }

    public void setMode(int mode) {
        // Out-of-range modes fall back to 0: both 7 and -1 become 0.
        if (mode >= 5 || mode < 0) {
            mode = 0;
        }
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public int getEnvironment() {
        return environment;
    }

    public long getLogSize() {
        // A stored value of 0 or less is replaced by the default of 10.
        if (logSize > 0) {
            return logSize;
        }
        logSize = BugEasePrefs.getLogMaxSize(ReportHelper.appContext);
        if (logSize <= 0) {
            logSize = 10;
        }
        return logSize;
    }

    public long getAttachmentMaxSize() {
        if (attachmentMaxSize > 0) {
            return attachmentMaxSize;
        }
        attachmentMaxSize = BugEasePrefs.getAttachMaxSize(ReportHelper.appContext);
        if (attachmentMaxSize <= 0) {
            // 100 * 1024 * 1024 = 104857600 bytes.
            attachmentMaxSize = 100 * 1024 * 1024; // default 100M
        }
        return attachmentMaxSize;
    }

    void setLogSize(Context context, Long logSize) {
        // Non-positive sizes are ignored: they are neither kept nor persisted.
        if (logSize > 0) {
            this.logSize = logSize;
            BugEasePrefs.setLogMaxSize(context, logSize);
        }
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getSteps() {
        return steps;
    }

    public void setScreenCapture(Context context, Boolean screenCapture) {
        // The preference is written on every call, but the recorder changes only on a transition.
        // Off to on starts it on the top activity; on to off pauses it and clears its old frames.
        boolean oldScreenCapture = this.screenCapture;
        this.screenCapture = screenCapture;
        BugEasePrefs.setVideoCap(context, screenCapture);
        if (oldScreenCapture != screenCapture && screenCapture) {
            try {
                VideoRecorder.getInstance().start(ReportHelper.findTopActivity(), 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (oldScreenCapture != screenCapture) {
            VideoRecorder.getInstance().pause();
            VideoRecorder.getInstance().clearOldFrames();
        }
    }

    public boolean isScreenCapture() {
        return screenCapture;
    }

    public void setScreenRecording(boolean screenRecording) {
        // Starts or stops the screen recorder on every call, even when the flag is unchanged.
        this.screenRecording = screenRecording;
        if (this.screenRecording) {
            ScreenRecorder.getInstance().start();
        } else {
            ScreenRecorder.getInstance().stop();
        }
    }

    public int getStepSize() {
        if (this.stepSize > 0) {
            return this.stepSize;
        }
        this.stepSize = BugEasePrefs.getUserStepMaxSize(ReportHelper.appContext);
        if (this.stepSize <= 0) {
            this.stepSize = 10;
        }
        return stepSize;
    }

    void setStepSize(Context context, int stepSize) {
        if (stepSize > 0) {
            BugEasePrefs.setUserStepMaxSize(context, stepSize);
            // The event queue is rebuilt only when its capacity differs, keeping the old oldest
            // timestamp, or 0 when no queue exists. For example, going from capacity 10 to 20
            // creates new EventQueue(20, ts).
            if (ReportHelper.cache == null || ReportHelper.cache.getCapacity() != stepSize) {
                Long ts = ReportHelper.cache == null ? 0L : ReportHelper.cache.getOldestTimestamp();
                ReportHelper.cache = new EventQueue(stepSize, ts);
            }
            this.stepSize = stepSize;
        }
    }

    public boolean isUserSteps() {
        return userSteps;
    }

    void setUserSteps(boolean userSteps) {
        // Requires ReportHelper.cache to exist already; the current queue is paused or resumed
        // rather than replaced.
        if (!userSteps) {
            ReportHelper.cache.pause();
        } else {
            ReportHelper.cache.resume();
        }
        this.userSteps = userSteps;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        // Enabling only sets the flag, because BugEase.registerComponents is what installs the
        // crash handler.
        if (!this.logEnabled) {
            CrashHandler2.getInstance().restoreDefaultHandler();
        }
    }

    /**
     * Environment 1 turns on leak monitoring and screen recording, any other value turns them off.
     */
    public void setEnvironment(Context context, int environment) {
        this.environment = environment;
        if (this.environment == 1) {
            setLeakMonitoring(context, true);
            setScreenRecording(true);
        } else {
            setLeakMonitoring(context, false);
            setScreenRecording(false);
        }
    }

    public boolean isLeakMonitoring() {
        return leakMonitoring;
    }

    public void setLeakMonitoring(Context context, boolean leakMonitoring) {
        this.leakMonitoring = leakMonitoring;
        // Pending errors are reported and the watcher is installed only on the first isFirstRun
        // call. Later enables just set the flag.
        if (this.leakMonitoring && isFirstRun()) {
            ErrorReporter.getInstance().reportPending(context);
            if (LeakWatchInstaller.isInstalled(context.getApplicationContext())) {
                return;
            }
            LeakWatchInstaller.install((Application) context.getApplicationContext());
        }
    }

    /**
     * @return true the first time this function is called.
     */
    public boolean isFirstRun() {
        // Calling this consumes the single true result, so callers must check their other
        // conditions before it.
        boolean firstRun = this.firstRun;
        if (this.firstRun) {
            this.firstRun = false;
            firstRun = true;
        }
        return firstRun;
    }


}
