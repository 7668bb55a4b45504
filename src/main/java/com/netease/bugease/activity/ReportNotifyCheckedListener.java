/*
 * Persists the notify switch: every change stores isChecked through BugEasePrefs. The first change
 * made while ReportHelper.reportEnabled is true also clears that static flag and turns off the
 * help-dialog preference. Later changes skip that step until something sets the flag again.
 */
package com.netease.bugease.activity;

import android.widget.CompoundButton;

import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.ReportHelper;

class ReportNotifyCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ReportActivity activity;

    ReportNotifyCheckedListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (ReportHelper.reportEnabled) {
            ReportHelper.reportEnabled = false;
            BugEasePrefs.setOpenJiraHelpDialog(activity.getApplication(), false);
        }
        BugEasePrefs.setNeedJira(activity.getApplication(), isChecked);
    }
}
