/*
 * Forwards every click to the activity's sketchView.undo(), ignoring which view was clicked. The
 * activity's sketchView must be set before the first click.
 */
package com.netease.bugease.activity;

import android.view.View;

class ImageEditUndoClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditUndoClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sketchView.undo();
    }
}
