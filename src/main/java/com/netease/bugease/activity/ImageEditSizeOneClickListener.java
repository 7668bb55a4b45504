/*
 * Forwards every click to ImageEditActivity.selectSize with the fixed argument 1. The clicked view
 * is ignored, so one instance can serve any view.
 */
package com.netease.bugease.activity;

import android.view.View;

class ImageEditSizeOneClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditSizeOneClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectSize(1);
    }
}
