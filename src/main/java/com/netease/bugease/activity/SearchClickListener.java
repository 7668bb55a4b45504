package com.netease.bugease.activity;

import android.view.View;

import com.netease.bugease.BugEaseResourceIds;

/**
 * Cancel leaves the search, the clear icon empties the field and the info row loads the members
 * again.
 */
class SearchClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == BugEaseResourceIds.ViewResourceIds.cancel_txt) {
            activity.finish();
        } else if (id == BugEaseResourceIds.ViewResourceIds.clear) {
            activity.searchEdit.setText("");
        } else if (id == BugEaseResourceIds.ViewResourceIds.info_layout) {
            activity.infoLayout.setVisibility(View.GONE);
            activity.loadingDialog.show();
            new Thread(activity.searchRunnable).start();
        }
    }
}
