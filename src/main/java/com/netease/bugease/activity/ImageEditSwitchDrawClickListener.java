/*
 * Routes every click to ImageEditActivity.switchToDrawMode and ignores the view argument. The
 * activity method holds all of the mode logic.
 */
package com.netease.bugease.activity;

import android.view.View;

class ImageEditSwitchDrawClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditSwitchDrawClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchToDrawMode();
    }
}
