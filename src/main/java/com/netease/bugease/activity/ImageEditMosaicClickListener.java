/*
 * Puts the image editor into edit mode 2. When the editor is not already in mode 2, it sets the
 * static SketchView.paintMode and resets the mode being left. The toolbar and popup are then shown
 * on every click.
 */
package com.netease.bugease.activity;

import android.view.View;

import com.netease.bugease.view.SketchView;

class ImageEditMosaicClickListener implements View.OnClickListener {

    final ImageEditActivity activity;

    ImageEditMosaicClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (2 != activity.editMode) {
            SketchView.paintMode = 2;
            activity.resetMode(activity.editMode);
        }
        activity.showToolbar();
        activity.showPopup(activity, activity.imageContainer);
        // Assigned last so that resetMode above receives the mode being left, not 2.
        activity.editMode = 2;
    }
}
