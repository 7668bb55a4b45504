/*
 * Snapshot of the host app's identity, read once in the constructor and immutable afterwards. The
 * context is used but not kept, so only strings are serialized.
 */
package com.netease.bugease.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.netease.bugease.capture.ReportHelper;

import java.io.Serializable;

/**
 * Identity of the host app sent with registration and every report: the key given to
 * BugEase.init, the package name, label and version name, and the SDK version.
 */
public class AppInfo implements Serializable {

    private final String appKey;
    private final String appName;
    private final String bundleId;
    private final String appVersion;

    /**
     * bundleId is read outside the try block; label and version are read inside it. When either
     * lookup throws, the stack trace is printed and the affected value stays "".
     */
    public AppInfo(Context context, String appKey) {
        this.appKey = appKey;
        this.bundleId = context.getPackageName();
        String name = "";
        String version = "";
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // String.valueOf turns a null label into the text "null" rather than leaving it null.
            name = String.valueOf(context.getPackageManager().getApplicationLabel(info));
            PackageInfo pkg = context.getPackageManager().getPackageInfo(bundleId, 0);
            // An app without a versionName keeps "" instead of null.
            if (pkg.versionName != null) {
                version = pkg.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.appName = name;
        this.appVersion = version;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Read from the static field on every call and not stored in the object, so it reflects the
     * SDK version in use at that moment.
     */
    public String getBugEaseVersion() {
        return ReportHelper.sdkVersion;
    }
}
