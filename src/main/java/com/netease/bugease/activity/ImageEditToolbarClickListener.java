/*
 * Routes every click to ImageEditActivity.switchToMscMode and ignores the view argument. The
 * activity method holds all of the mode logic.
 */
package com.netease.bugease.activity;

import android.view.View;

class ImageEditToolbarClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditToolbarClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchToMscMode();
    }
}
