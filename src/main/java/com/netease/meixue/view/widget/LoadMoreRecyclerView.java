/*
 * Wraps any adapter it is given in a HeaderFooterAdapter whose only footer is a ToggleableView
 * loading indicator, and calls a LoadMoreListener when the user scrolls to the last position or,
 * with auto loading off, taps that footer. Two flags gate each request: a request sets
 * loadingInProgress, the caller must end it with onLoadComplete (or an alias) before another can
 * start, and setLoadFinished blocks requests until resetLoadState. setAutoLoading has to be called
 * before setAdapter or bindAdapter, because the tap listener is attached only while binding.
 * Changes in the inner adapter reach the wrapper through an observer registered in bindAdapter,
 * and scroll-triggered loads can be logged to AnalyticsTracker per page.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.netease.meixue.utils.AnalyticsTracker;

public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * onLoadMore runs inside the scroll or click callback; afterwards the implementer must call
     * onLoadComplete or setLoadFinished, otherwise loadingInProgress stays true and no further
     * request is made.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** The older name of {@link LoadMoreListener}, still implemented by the search pages. */
    public interface OnLoadMoreListener extends LoadMoreListener {
    }

    /**
     * The adapter actually handed to super.setAdapter; every bind builds a new one, and the notify
     * methods and the span lookup read it.
     */
    private HeaderFooterAdapter<RecyclerView.Adapter> wrapperAdapter;
    /**
     * Kept so the next bind can unregister the observer from the previous inner adapter.
     */
    private RecyclerView.Adapter observedAdapter;
    private AdapterDataObserver adapterObserver;

    /**
     * Starts as the default loading view created in init, so setAdapter always has a footer to
     * add.
     */
    private ToggleableView loadingView;
    private LoadMoreListener loadMoreListener;
    private boolean autoLoading = true;
    /**
     * True from the moment a load is requested until onLoadComplete or resetLoadState; repeated
     * scroll events at the end of the list do nothing while it is set.
     */
    private boolean loadingInProgress = false;
    /**
     * Set by setLoadFinished and cleared only by resetLoadState; while set, neither scrolling nor
     * tapping requests a load.
     */
    private boolean loadFinished = false;
    /**
     * When true, auto loading needs the adapter's item count to be strictly greater than
     * manualStartCount instead of greater than 1.
     */
    private boolean manualCountControl = false;
    /**
     * With the default Integer.MAX_VALUE no count can exceed it, so manual count control never
     * loads until setManualStartCount is called.
     */
    private int manualStartCount = Integer.MAX_VALUE;

    private String trackPageId = null;
    private String trackPageSpm = null;
    /**
     * Number of scroll-triggered requests since the last reset; the tracked pageIndex is this plus
     * one.
     */
    private int loadedPageCount = 0;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Reuses the current loading view, which init guarantees is non-null.
        bindAdapter(adapter, loadingView);
    }

    public void setAutoLoading(boolean autoLoading) {
        this.autoLoading = autoLoading;
    }

    public void setIsManualCountControl(boolean manualCountControl) {
        this.manualCountControl = manualCountControl;
    }

    public void setManualStartCount(int newCount) {
        manualStartCount = newCount;
    }

    public int getManualStartCount() {
        return manualStartCount;
    }

    /**
     * The loading view must be non-null because its view is added as the footer at once. A null
     * adapter still gets a wrapper and a footer, but no observer is registered.
     */
    public void bindAdapter(RecyclerView.Adapter adapter, ToggleableView loadingView) {
        // Without this, the old inner adapter would keep refreshing the new wrapper.
        if (observedAdapter != null && adapterObserver != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            observedAdapter = null;
        }
        wrapperAdapter = new HeaderFooterAdapter<>(adapter);
        // Makes the loading view the only footer of the new wrapper.
        wrapperAdapter.clearFooterViews();

        this.loadingView = loadingView;
        wrapperAdapter.addFooterView(this.loadingView.getView());
        super.setAdapter(wrapperAdapter);
        // With auto loading off the footer starts hidden and a tap on it is the only trigger;
        // unlike the scroll path, a tap neither logs tracking nor counts a page.
        if (!autoLoading) {
            this.loadingView.hide();
            this.loadingView.getView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same gate as the scroll path, so a tap during a running load or after the
                    // last page is ignored.
                    if (!loadFinished && !loadingInProgress) {
                        loadingInProgress = true;
                        showLoading();
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            });
        }
        // The observer passes every change of the inner adapter on to the wrapper as a whole-list change: the
        // wrapper's footer comes and goes with the inner items, so its positions don't follow the inner ranges.
        // A move keeps the count, so it is passed on as a move: a dragged row stays attached.
        if (adapter != null) {
            adapterObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    LoadMoreRecyclerView.this.notifyDataChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    LoadMoreRecyclerView.this.notifyDataChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    LoadMoreRecyclerView.this.notifyDataChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    LoadMoreRecyclerView.this.notifyDataChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    LoadMoreRecyclerView.this.notifyDataChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    LoadMoreRecyclerView.this.notifyItemMoved(fromPosition, toPosition);
                }
            };
            adapter.registerAdapterDataObserver(adapterObserver);
            observedAdapter = adapter;
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    /**
     * Leaves loadingInProgress unchanged; only resetLoadState reopens loading.
     */
    public void setLoadFinished(){
        loadFinished = true;
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /**
     * Clears both gates and the page counter, as needed when the list is reloaded from its first
     * page.
     */
    public void resetLoadState() {
        loadFinished = false;
        loadingInProgress = false;
        loadedPageCount = 0;
        hideLoading();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Clears only the in-progress flag. Since the trigger runs on scroll events with movement, a
     * list still sitting at its end needs another scroll to request the next page.
     */
    public void onLoadComplete() {
        loadingInProgress = false;
        hideLoading();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        loadingView = new RecyclerViewDefaultLoadingView(getContext());
        loadingView.hide();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean gt;
                if (manualCountControl) {
                    // Example: with manualStartCount 10, an item count of 11 allows loading and 10
                    // does not.
                    gt = recyclerView.getAdapter().getItemCount() > manualStartCount;
                } else {
                    gt = recyclerView.getAdapter().getItemCount() > 1;
                }

                if (autoLoading && recyclerView.getAdapter() != null && gt) {
                    if (recyclerView.getAdapter().getItemCount() > 1) {
                        LayoutManager layoutManager = getLayoutManager();
                        // Needs a LinearLayoutManager (GridLayoutManager qualifies) and a real
                        // movement, so scroll callbacks with dx and dy both 0 never trigger a
                        // load.
                        if (!loadFinished && !loadingInProgress && layoutManager != null &&
                                getAdapter() != null && layoutManager instanceof LinearLayoutManager &&
                                (dx != 0 || dy != 0)) {
                            int lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                            // Triggers once the last visible position reaches the adapter's last
                            // position: with 21 items (0 to 20), a last visible position of 20
                            // triggers.
                            if (lastVisibleItem >= getAdapter().getItemCount() - 1) {
                                loadingInProgress = true;
                                showLoading();
                                if (loadMoreListener != null) {
                                    loadMoreListener.onLoadMore();
                                    // Logs only when both page id and spm are non-empty; the first
                                    // request after a reset sends pageIndex "1".
                                    if (!TextUtils.isEmpty(trackPageId) && !TextUtils.isEmpty(trackPageSpm)) {
                                        AnalyticsTracker.trackClickEvent("Page_Load_More",
                                                trackPageId, 0, null,
                                                null, trackPageSpm,
                                                AnalyticsTracker.buildMap(
                                                        new String[]{"pageIndex", String.valueOf(loadedPageCount + 1)}));
                                    }
                                    // Counts every request that reached a listener, whether or not
                                    // tracking info was set.
                                    loadedPageCount++;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Either value left null or empty turns tracking off.
     */
    public void setPageTrackInfo(String pageId, String spm) {
        trackPageId = pageId;
        trackPageSpm = spm;
    }

    /**
     * Each notify method forwards to the wrapper with the positions unchanged, and does nothing
     * before the first bind.
     */
    public void notifyDataChanged() {
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }

    }

    public void notifyItemRemoved(int position) {
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyItemRemoved(position);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (wrapperAdapter != null) {
            this.wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (wrapperAdapter != null) {
            this.wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        if (wrapperAdapter != null) {
            this.wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        if (wrapperAdapter != null) {
            this.wrapperAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if (wrapperAdapter != null) {
            this.wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    /**
     * Reads wrapperAdapter without a null check, so it needs an adapter to have been bound first.
     */
    public void setFooterVisibility(boolean visibility) {
        this.wrapperAdapter.setFooterViewsVisible(visibility);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Only managers passed through here get the wrapped span lookup.
        super.setLayoutManager(layout);
        // The lookup already set on the manager is kept and consulted only for positions below
        // both wrapperAdapter.getItemCount() and getInnerAdapter().getItemCount(). A lookup set on the manager later
        // replaces this wrapper.
        if (layout != null && layout instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            if (spanSizeLookup != null) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example with span count 2, 10 inner items and a wrapper count of 11:
                        // positions 0 to 9 use the original lookup, position 10 (beyond the inner
                        // items) spans both columns, and an empty or unbound wrapper gives 1.
                        return wrapperAdapter == null || wrapperAdapter.getItemCount() == 0 ? 1
                                : (position < wrapperAdapter.getItemCount() ? (wrapperAdapter.getInnerAdapter() != null && position < wrapperAdapter.getInnerAdapter().getItemCount() ? spanSizeLookup
                                        .getSpanSize(position) : gridLayoutManager.getSpanCount()) : 1);
                    }
                });
            }

        }
    }

    // Earlier names of onLoadComplete, resetLoadState and setLoadFinished, still used by many
    // screens.

    public void loadMoreComplete() {
        onLoadComplete();
    }

    public void finishLoadMore() {
        onLoadComplete();
    }

    public void finishLoading() {
        onLoadComplete();
    }

    public void resetLoadMore() {
        resetLoadState();
    }

    public void reset() {
        resetLoadState();
    }

    public void enableLoadMore() {
        resetLoadState();
    }

    public void showHasMore() {
        resetLoadState();
    }

    /**
     * Stays true from setLoadFinished until resetLoadState.
     */
    public boolean isLoadFinished() {
        return loadFinished;
    }

    public void setNoMore() {
        setLoadFinished();
    }

    public void setNoMoreData() {
        setLoadFinished();
    }

    public void noMoreData() {
        setLoadFinished();
    }

    public void showNoMore() {
        setLoadFinished();
    }

    public void disableLoadMore() {
        setLoadFinished();
    }
}
