/*
 * Click handler bound to one report screen; a tap on any view it is attached to opens the bug-type
 * selection.
 */
package com.netease.bugease.activity;

import android.view.View;

class ReportBugTypeClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportBugTypeClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectBugType();
    }
}
