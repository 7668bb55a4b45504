/*
 * Removes one screenshot on click. The clicked view leaves imageContainer, the entry at the
 * captured index leaves screenshots, and the list is refreshed. The clicked view must be a direct
 * child of imageContainer, and index must still match its list position.
 */
package com.netease.bugease.activity;

import android.view.View;

class ReportImageRemoveListener implements View.OnClickListener {

    final ReportActivity activity;
    final int index;

    ReportImageRemoveListener(ReportActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.imageContainer.removeView(view);
        activity.screenshots.remove(index);
        activity.refreshScreenshots();
    }
}
