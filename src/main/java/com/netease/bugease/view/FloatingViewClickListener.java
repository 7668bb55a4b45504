package com.netease.bugease.view;

import android.view.View;

import com.netease.bugease.capture.ReportHelper;

/**
 * The floating button hides itself and opens the report screen with a screenshot; it shows again
 * when nothing could be opened.
 */
class FloatingViewClickListener implements View.OnClickListener {

    final FloatingView floatingView;

    FloatingViewClickListener(FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public void onClick(View v) {
        floatingView.hide();
        if (!ReportHelper.launchReport()) {
            floatingView.show(v.getContext());
        }
    }
}
