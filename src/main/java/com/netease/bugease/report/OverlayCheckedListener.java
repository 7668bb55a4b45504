/*
 * Handles the overlay dialog's checkbox. Checking it darkens the label and stores 0 as the prompt
 * count, which keeps the prompt from showing again. Unchecking greys the label and restores the
 * count the dialog was opened with.
 */
package com.netease.bugease.report;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.netease.bugease.capture.BugEasePrefs;

class OverlayCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final OverlayPermissionHelper owner;

    final CheckBox checkBox;
    final Context context;
    final int count;

    OverlayCheckedListener(OverlayPermissionHelper owner, CheckBox checkBox, Context context, int count) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.context = context;
        this.count = count;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            checkBox.setTextColor(0xFF333333);
            BugEasePrefs.setPermissionDialogOpenTime(context,0);
        }
        else {
            checkBox.setTextColor(0xFF999999);
            BugEasePrefs.setPermissionDialogOpenTime(context, count);
        }
    }

}
