package com.netease.bugease;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;

import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.capture.ReportApi;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.stub.ReportServerStub;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Shared set-up: the report server stand-in on loopback, and BugEase.init as the host would call it. */
public final class BugEaseTestSupport {

    private BugEaseTestSupport() {
    }

    /** Points the SDK at a cleared stand-in server (before ReportApi first reads the URL). */
    public static ReportServerStub server() throws Exception {
        ReportServerStub server = ReportServerStub.shared();
        server.reset();
        ReportHelper.baseUrl = server.baseUrl();
        ReportApi.useHttps = false;
        ReportHelper.sdkConfig = null;
        return server;
    }

    public static Application init(String appKey, int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A device always holds the sticky battery broadcast that DeviceInfo reads.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        BugEase.init(app, appKey, mode);
        return app;
    }

    /** Runs the main looper and waits for work on the SDK's threads until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            Thread.sleep(20);
        }
    }

    /** A small screenshot file in the SDK's screenshot folder. */
    public static String screenshot(Application app, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(FileUtils.getScreenshotDir(app) + name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getAbsolutePath();
    }
}
