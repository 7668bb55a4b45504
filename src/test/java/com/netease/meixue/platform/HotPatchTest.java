package com.netease.meixue.platform;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.tinker.TinkerLoadReporter;
import com.netease.meixue.tinker.TinkerPatchApplicationLike;
import com.netease.meixue.tinker.TinkerResultService;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Started by Tinker's loader, the app installs Tinker with its own load reporter and declares its result service. */
@Config(application = HotPatchTest.LoadedByTinker.class)
public class HotPatchTest extends PlatformTestBase {

    /**
     * The loader's part: as the process starts, before the app is created, it tries to load a patch (none was ever
     * applied: no patch directory) and makes the app's ApplicationLike with that result.
     */
    public static class LoadedByTinker extends AndroidApplication {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            Intent loadResult = new Intent();
            ShareIntentUtil.setIntentReturnCode(loadResult, ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST);
            new TinkerPatchApplicationLike(this, ShareConstants.TINKER_ENABLE_ALL, false, SystemClock.elapsedRealtime(),
                    System.currentTimeMillis(), loadResult);
        }
    }

    @Test
    public void appInstallsTinkerWithItsReporter() throws Exception {
        assertTrue(Tinker.isTinkerInstalled());
        assertTrue(Tinker.with(app()).getLoadReporter() instanceof TinkerLoadReporter);
        // The result service Tinker hands a patch result to is declared (else NameNotFoundException).
        app().getPackageManager().getServiceInfo(new ComponentName(app(), TinkerResultService.class), 0);
    }
}
