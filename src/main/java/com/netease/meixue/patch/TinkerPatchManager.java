package com.netease.meixue.patch;

import android.content.Context;

import com.netease.meixue.patch.util.SpUtil;
import com.netease.meixue.tinker.TinkerManager;

import java.io.File;

/**
 * Keeps the state of the installed hot patch: whether it loaded (1) or failed to load (2) under
 * "2.0.3_" plus the patched patch name, which TinkerLoadReporter reads back, and the reason a
 * patch file failed to apply.
 */
public class TinkerPatchManager {

    private static final String KEY_PATCHED = "patched_patch";
    private static final String STATE_PREFIX = "2.0.3_";
    private static final TinkerPatchManager INSTANCE = new TinkerPatchManager();

    /** Null until tinker has been handed its application. */
    public static TinkerPatchManager getInstance() {
        return context() == null ? null : INSTANCE;
    }

    private static Context context() {
        return TinkerManager.getApplicationLike() == null ? null : TinkerManager.getApplicationLike().getApplication();
    }

    private static String stateKey() {
        return STATE_PREFIX + SpUtil.get(context(), KEY_PATCHED, "");
    }

    public void onLoadSuccess() {
        SpUtil.put(context(), stateKey(), 1);
    }

    public void onLoadFailure(String failureMsg) {
        SpUtil.put(context(), stateKey(), 2);
    }

    /** Remembers why this patch file failed, under its file name. */
    public void recordFailure(String patchPath, String reason) {
        if (patchPath != null) {
            SpUtil.put(context(), "failure_" + new File(patchPath).getName(), reason);
        }
    }

    public void deletePatch(String patchPath) {
        if (patchPath != null) {
            new File(patchPath).delete();
        }
    }
}
