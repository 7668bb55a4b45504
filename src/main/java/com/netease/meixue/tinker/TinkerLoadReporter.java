/*
 * Extends Tinker's default load reporter. After the default handling, it forwards the outcome of a
 * patch load to TinkerPatchManager unless a stored state for the current patch suppresses it.
 */
package com.netease.meixue.tinker;

import android.content.Context;

import com.netease.meixue.patch.TinkerPatchManager;
import com.netease.meixue.patch.util.SpUtil;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

import java.io.File;

public class TinkerLoadReporter extends DefaultLoadReporter {

    /**
     * @param context app context
     */
    TinkerLoadReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);
        if (TinkerPatchManager.getInstance() != null) {
            // The state key joins a fixed prefix with the stored patched_patch value; a missing
            // state reads as -1.
            String key = "2.0.3_" + SpUtil.get(context, "patched_patch", "");
            int state = SpUtil.get(context, key, -1).intValue();
            // State 1 always suppresses reporting, and state 2 suppresses it unless loadCode is 0.
            // For example, state -1 with loadCode 0 reports success, and with loadCode -3 it
            // reports failure "-3".
            if (state != 1 && (loadCode == 0 || state != 2)) {
                switch (loadCode) {
                    case -5:
                    case -2:
                    case -1:
                        // These codes are dropped without any report.
                        break;
                    case 0:
                        TinkerPatchManager.getInstance().onLoadSuccess();
                        break;
                    default:
                        TinkerPatchManager.getInstance().onLoadFailure(String.valueOf(loadCode));
                        break;
                }
            }
        }
    }
}
