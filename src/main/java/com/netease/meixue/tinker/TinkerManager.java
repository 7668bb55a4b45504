/*
 * Holds process-wide Tinker setup state: the ApplicationLike, a default uncaught exception handler
 * installed at most once, and an installed flag that lets installTinker run Tinker's installer
 * only on its first successful call. setApplicationLike must run before
 * setUpgradePatchRetryEnable, which reads the stored instance.
 */
package com.netease.meixue.tinker;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.entry.ApplicationLike;

public class TinkerManager {

    private static ApplicationLike applicationLike;
    private static TinkerCrashHandler uncaughtExceptionHandler;
    private static boolean installed = false;

    public static void setApplicationLike(ApplicationLike applicationLike) {
        TinkerManager.applicationLike = applicationLike;
    }

    public static ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    /**
     * Sets the crash handler as default uncaught exception handler, only once.
     */
    public static void installUncaughtHandler() {
        if (uncaughtExceptionHandler == null) {
            uncaughtExceptionHandler = new TinkerCrashHandler();
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }

    public static void setUpgradePatchRetryEnable(boolean enable) {
        // Throws NullPointerException if setApplicationLike has not been called with a non-null
        // value.
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    /**
     * Installs tinker with the custom load reporter; later calls are ignored.
     */
    public static void installTinker(ApplicationLike applicationLike) {
        // The flag is set only after install returns, so if install throws, a later call tries
        // again.
        if (installed) {
            TinkerLog.w("Tinker.TinkerManager", "install tinker, but has installed, ignore");
            return;
        }
        // The parameter is used here, not the stored field, so installing does not set what
        // getApplicationLike returns. The custom load reporter and TinkerResultService are passed
        // in, while the patch reporter and listener are Tinker's defaults.
        TinkerInstaller.install(applicationLike,
                new TinkerLoadReporter(applicationLike.getApplication()), new DefaultPatchReporter(applicationLike.getApplication()),
                new DefaultPatchListener(applicationLike.getApplication()),
                TinkerResultService.class, new UpgradePatch());

        installed = true;
    }
}
