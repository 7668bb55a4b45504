/*
 * Dialog using the bugease_waiting_dialog style, with the progress layout as its content and
 * centered in its window.
 */
package com.netease.bugease.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import com.netease.bugease.BugEaseResourceIds;

public class WaitingDialog extends Dialog {

    public WaitingDialog(Context context) {
        super(context, BugEaseResourceIds.DialogResourceIds.bugease_waiting_dialog);
        setContentView(BugEaseResourceIds.LayoutResourceIds.bugease_progress_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }
}
