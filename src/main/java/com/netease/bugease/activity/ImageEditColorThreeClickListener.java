/*
 * Forwards every click to ImageEditActivity.selectColor with the fixed argument 3. The clicked
 * view is ignored, so one instance can serve any view.
 */
package com.netease.bugease.activity;

import android.view.View;

class ImageEditColorThreeClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditColorThreeClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectColor(3);
    }
}
