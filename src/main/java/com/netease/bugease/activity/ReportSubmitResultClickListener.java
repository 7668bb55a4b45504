/*
 * Handles a tap on the send-status area. When NetworkChangeReceiver reports a connection, it
 * restarts the upload and shows both buttons, with the retry button labelled as submitting.
 * Offline, it switches the status to the error icon, text and colour, then returns to the normal
 * failure display two seconds later.
 */
package com.netease.bugease.activity;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.receiver.NetworkChangeReceiver;

class ReportSubmitResultClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportSubmitResultClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChangeReceiver.connected) {
            // ReportHelper.sdkConfig must be non-null here, because ReportDeleteConfirmListener
            // sets it to null.
            ReportHelper.sdkConfig.startUpload();
            activity.sendStateDeleteButton.setVisibility(View.VISIBLE);
            activity.sendStateRetryButton.setVisibility(View.VISIBLE);
            activity.sendStateDeleteButton.setText("");
            activity.sendStateRetryButton.setText("提交中。。。");
        } else {
            activity.sendActionLayout.setVisibility(View.GONE);
            activity.sendMsgLayout.setWeightSum(1);
            activity.sendMsgLayout.setGravity(Gravity.CENTER);
            activity.sendStateIcon.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_ic_err);
            activity.sendStateMsgText.setText("提交失败！请检查您的网络");
            activity.sendStateMsgText.setTextColor(activity.getResources().getColorStateList(BugEaseResourceIds.ColorResourceIds.bugease_report_fail));
            // Created on the click's thread, which is the main thread, so the delayed runnable
            // also runs there and may touch views.
            Handler handler = new Handler();

            handler.postDelayed(new ReportSubmitRetryRunnable(this), 2000);
        }
    }
}
