/*
 * Closes the choice dialog, asks for storage permission and starts the picker from
 * BitmapUtil.createPickIntent. It uses request code 1, which ReportActivity's result handling must
 * match. The picker starts whatever the permission call returns.
 */
package com.netease.bugease.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.netease.bugease.capture.BitmapUtil;
import com.netease.bugease.capture.PermissionUtil;

class ReportPickImageClickListener implements View.OnClickListener {

    final ReportActivity activity;
    final Dialog dialog;

    ReportPickImageClickListener(ReportActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PermissionUtil.requestStoragePermission(activity);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        activity.startActivityForResult(BitmapUtil.createPickIntent(), 1);
    }
}
