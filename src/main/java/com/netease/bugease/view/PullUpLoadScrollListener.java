/*
 * Scroll listener that asks its PullUpLoadListView to load more whenever the last item is on
 * screen and no load is already running.
 */
package com.netease.bugease.view;

import android.widget.AbsListView;

/**
 * 上拉加载数据的滚动监听
 */
class PullUpLoadScrollListener implements AbsListView.OnScrollListener {

    final PullUpLoadListView listView;

    PullUpLoadScrollListener(PullUpLoadListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isLastItemVisible(firstVisibleItem, visibleItemCount, totalItemCount)) {
            listView.loadMore();
        }
    }

    /**
     * True when the visible range reaches the end, for example 15 first plus 5 visible of 20
     * items; an empty list (0 + 0 == 0) also counts. onScroll fires repeatedly, so only isLoading
     * stops duplicate loadMore calls.
     */
    private boolean isLastItemVisible(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean lastItemVisible = (firstVisibleItem + visibleItemCount) == totalItemCount;
        return !listView.isLoading && lastItemVisible;
    }
}
