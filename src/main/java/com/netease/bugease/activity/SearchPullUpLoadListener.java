package com.netease.bugease.activity;

import com.netease.bugease.view.PullUpLoadListView;

/**
 * The member list arrives whole, so reaching its end only redisplays it (message 4), which also
 * ends the footer's loading state.
 */
class SearchPullUpLoadListener implements PullUpLoadListView.OnPullUpLoadListener {

    final SearchActivity activity;

    SearchPullUpLoadListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpLoading() {
        activity.handler.sendEmptyMessage(4);
    }
}
