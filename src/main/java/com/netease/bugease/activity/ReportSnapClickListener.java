package com.netease.bugease.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * "Take a screenshot" in the image options: the draft is saved and the screen closes, then the
 * report opens again over the app with a new screenshot and the draft restored.
 */
class ReportSnapClickListener implements View.OnClickListener {

    final ReportActivity activity;
    final Dialog dialog;

    ReportSnapClickListener(ReportActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.saveDraft();
        // The listed screenshots are still needed by the restored draft.
        activity.needCleanup = false;
        activity.finish();
        new Handler(Looper.getMainLooper()).postDelayed(new ReportRelaunchRunnable(), 500);
    }
}
