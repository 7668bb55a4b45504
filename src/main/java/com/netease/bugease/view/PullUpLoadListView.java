package com.netease.bugease.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List that asks its listener for more rows when the last row scrolls into view, with a footer
 * showing the loading state. setLoadFinished ends a load; true stops further requests.
 */
public class PullUpLoadListView extends ListView {

    /**
     * Called when the list wants its next page.
     */
    public interface OnPullUpLoadListener {
        void onPullUpLoading();
    }

    boolean isLoading;
    private boolean loadFinished;
    private OnPullUpLoadListener pullUpLoadListener;
    private final LoadingFooterView footerView;

    public PullUpLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new LoadingFooterView(context);
        footerView.setState(LoadingFooterView.LoadState.NOT_LOADING, "");
        addFooterView(footerView, null, false);
        setOnScrollListener(new PullUpLoadScrollListener(this));
    }

    public void setOnPullUpLoadListener(OnPullUpLoadListener listener) {
        this.pullUpLoadListener = listener;
    }

    void loadMore() {
        if (loadFinished || pullUpLoadListener == null) {
            return;
        }
        isLoading = true;
        footerView.setState(LoadingFooterView.LoadState.LOADING, getContext().getString(
                com.netease.bugease.BugEaseResourceIds.StringResourceIds.bugease_loading));
        pullUpLoadListener.onPullUpLoading();
    }

    public void setLoadFinished(boolean finished) {
        isLoading = false;
        loadFinished = finished;
        footerView.setState(LoadingFooterView.LoadState.NOT_LOADING, "");
    }
}
