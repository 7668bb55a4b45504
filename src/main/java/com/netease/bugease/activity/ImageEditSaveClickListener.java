/*
 * Saves the edited image. The click first resets the current edit mode, then renders
 * imageContainer into screenshotBitmap. It then shows a cancelable loading dialog and chooses the
 * output path. Finally it starts the activity's inner SaveImageTask with no arguments.
 */
package com.netease.bugease.activity;

import android.view.View;

import com.netease.bugease.capture.BitmapUtil;
import com.netease.bugease.capture.DialogUtils;
import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.capture.PermissionUtil;

class ImageEditSaveClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditSaveClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetMode(activity.editMode);
        PermissionUtil.requestStoragePermission(activity);
        activity.screenshotBitmap = BitmapUtil.viewToBitmap(activity.imageContainer);
        activity.loadingDialog = DialogUtils.createTagSelectorView(activity);
        activity.loadingDialog.setCancelable(true);
        activity.loadingDialog.show();
        // needNewFile chooses between a new .jpg in the screenshot directory, named by the current
        // millisecond time, and reusing the existing screenShotPath.
        if (activity.needNewFile) {
            activity.savePath = FileUtils.getScreenshotDir(activity) + System.currentTimeMillis() + ".jpg";
        } else {
            activity.savePath = activity.screenShotPath;
        }
        // The task starts only when this call returns true. Otherwise the loading dialog shown
        // above stays up.
        if (PermissionUtil.requestStoragePermission(activity)) {
            activity.new SaveImageTask().execute(new Void[0]);
        }
    }
}
