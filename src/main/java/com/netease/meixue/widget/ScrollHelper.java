/*
 * Answers whether a scrollable view, supplied on demand by a provider, is scrolled to its top, and
 * flings that view. It handles AdapterView, ScrollView, RecyclerView and WebView. Both isAtTop and
 * fling ask the provider again on each call, so the view may change between calls. isAtTop treats
 * a missing view as being at the top and throws for an unsupported type, while fling does nothing
 * for either.
 */
package com.netease.meixue.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

public class ScrollHelper {

    /**
     * Supplies the view to inspect; it may return null, and isAtTop reports that to the
     * OnNoViewListener.
     */
    public interface ScrollableViewProvider {
        View getScrollableView();
    }
    public interface OnNoViewListener {
        void onNoView();
    }

    private ScrollableViewProvider scrollable;
    private OnNoViewListener callback;

    /**
     * Returns null when no provider is attached or the provider has no view.
     */
    private View getCurrentView() {
        return scrollable == null ? null : scrollable.getScrollableView();
    }

    boolean isAtTop() {
        View currentView = getCurrentView();
        if (currentView == null) {
            if (callback != null) {
                callback.onNoView();
            }
            // A missing view counts as being at the top, after the listener, if one is set, has
            // been told.
            return true;
        }
        if (currentView instanceof AdapterView<?>) {
            return isAdapterViewAtTop((AdapterView<?>) currentView);
        }
        if (currentView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) currentView);
        }
        if (currentView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) currentView);
        }
        if (currentView instanceof WebView) {
            return isWebViewAtTop((WebView) currentView);
        }
        throw new IllegalStateException("Scrollable - unsupported view type!");
    }

    private static boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too; any other
        // layout manager, or none, falls through to false.
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View view = recyclerView.getChildAt(0);
            // An empty list counts as at the top; otherwise position 0 must be the first child and
            // canScrollVertically(-1) must be false, so a first item that is half scrolled off
            // returns false.
            return view == null || (firstVisiblePosition == 0 && layoutManager.getPosition(view) == 0
                    && !recyclerView.canScrollVertically(-1));
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            // Passing null makes the manager allocate one entry per span.
            int[] firstVisiblePosition = manager.findFirstVisibleItemPositions((int[]) null);
            View view = recyclerView.getChildAt(0);
            // Takes the smallest entry over the first manager.getSpanCount() slots of the array. If that
            // count is 0, min stays Integer.MAX_VALUE, so the result is false unless there are no
            // children.
            int min = Integer.MAX_VALUE;
            for (int i = 0; i < manager.getSpanCount(); i++) {
                // NO_POSITION marks an empty span; e.g. spans [-1, 3] give min 3 and a result of
                // false, while [0, 1] give min 0.
                if (firstVisiblePosition[i] != RecyclerView.NO_POSITION) {
                    min = Math.min(min, firstVisiblePosition[i]);
                }
            }
            // getPosition(view) >= 0 only confirms that the first child has an adapter position;
            // the top edge itself comes from canScrollVertically(-1).
            return view == null || (min == 0 && manager.getPosition(view) >= 0
                    && !recyclerView.canScrollVertically(-1));
        }
        return false;
    }

    private static boolean isAdapterViewAtTop(AdapterView<?> adapterView) {
        if (adapterView == null) {
            return false;
        }
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        View view = adapterView.getChildAt(0);
        // The first child must sit exactly at y 0; a first row scrolled up by 5 pixels has getTop
        // -5 and yields false.
        return view == null || (firstVisiblePosition == 0 && view.getTop() == 0);
    }

    private static boolean isScrollViewAtTop(ScrollView scrollView) {
        // Uses <= 0 rather than == 0, so any non-positive scroll offset counts as the top.
        return scrollView != null && scrollView.getScrollY() <= 0;
    }

    private static boolean isWebViewAtTop(WebView webView) {
        return webView != null && webView.getScrollY() <= 0;
    }

    // Flings the current view; list views before 5.0 scroll by the given distance instead.
    @SuppressLint("NewApi")
    public void fling(int velocityY, int distance, int duration) {
        View currentView = getCurrentView();
        // AbsListView.fling was added in API 21, which is what the version check and the NewApi
        // suppression cover.
        if (currentView instanceof AbsListView) {
            AbsListView listView = (AbsListView) currentView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                listView.fling(velocityY);
            } else {
                listView.smoothScrollBy(distance, duration);
            }
        } else if (currentView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) currentView;
            scrollView.fling(velocityY);
        } else if (currentView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) currentView;
            // Only a vertical velocity is passed; the horizontal velocity is zero for RecyclerView
            // and WebView alike.
            recyclerView.fling(0, velocityY);
        } else if (currentView instanceof WebView) {
            WebView webView = (WebView) currentView;
            webView.flingScroll(0, velocityY);
        }
    }
}
