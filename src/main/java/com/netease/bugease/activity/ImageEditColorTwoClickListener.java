/*
 * Forwards every click to ImageEditActivity.selectColor with the fixed argument 2. The clicked
 * view is ignored, so one instance can serve any view.
 */
package com.netease.bugease.activity;

import android.view.View;

class ImageEditColorTwoClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditColorTwoClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectColor(2);
    }
}
