/*
 * Routes every click to ImageEditActivity.confirmExit and ignores the view argument. Whatever
 * confirmExit does decides the outcome of the click.
 */
package com.netease.bugease.activity;

import android.view.View;

class ImageEditHelpClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditHelpClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }
}
