/*
 * Click handler bound to one report screen; a tap on any view it is attached to opens the
 * suggestion-type selection.
 */
package com.netease.bugease.activity;

import android.view.View;

class ReportSuggestTypeClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportSuggestTypeClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectSuggestionType();
    }
}
