/*
 * Connects an AutoPlayAdapter to its RecyclerView's scrolling: during a scroll the row that would
 * now be chosen is used to pause the current one, and when scrolling stops nearby rows are
 * preloaded and the chosen row is started. scheduleAutoPlay covers the first start before any
 * scroll, and findFirstPlayablePosition supplies the chosen row to both scroll paths. The
 * remaining statics forward toggle events to the praise and favor presenters and route click
 * summaries or resource ids back into the adapter.
 */
package com.netease.meixue.autoplay;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.event.ToggleItem;
import com.netease.meixue.event.ToggleRecord;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;

public class AutoPlayUtils {

    public static void attachScrollListener(final RecyclerView view, final LinearLayoutManager layoutManager,
                                            final AutoPlayAdapter adapter) {
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    // Preloads as many items on each side as the span between findFirstVisibleItemPosition() and findLastVisibleItemPosition().
                    // Example: first 5 and last 7 give delta 2, so 3 and 4 are preloaded, then 9
                    // and 8. When first equals last, delta is 0 and nothing is preloaded.
                    int delta = Math.abs(last - first);
                    // preload the left and right
                    for (int i = first - delta; i < first; i++) {
                        // Positions below 0 or beyond the list are passed through unchanged; the
                        // adapter's range check drops them.
                        adapter.preload(i);
                    }
                    for (int i = last + delta; i > last; i--) {
                        adapter.preload(i);
                    }
                    final int targetIndex = findFirstPlayablePosition(recyclerView, adapter,
                            layoutManager);
                    if (targetIndex >= 0) {
                        // force is false, so a chosen row that is already current is not
                        // restarted.
                        adapter.playAt(targetIndex, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step; pauseAt acts only when the chosen row differs from
                // the current one, and -1 from an empty view is ignored.
                final int targetIndex = findFirstPlayablePosition(recyclerView, adapter,
                        layoutManager);
                adapter.pauseAt(targetIndex, false);
            }
        });
    }

    public static void scheduleAutoPlay(RecyclerView view, final AutoPlayAdapter adapter) {
        // Only LinearLayoutManager is supported, since the visible-position lookups come from it.
        if (view == null || view.getLayoutManager() == null
                || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        final LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        // Runs once after 300 ms and plays only when findFirstVisibleItemPosition() reports 0. Otherwise nothing starts until
        // a scroll reaches state 0. Force restarts the item even if it is already current.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                int first = layoutManager.findFirstVisibleItemPosition();
                if (first == 0) {
                    int pos = adapter.findFirstVideo();
                    if (pos >= 0) {
                        adapter.playAt(pos, true);
                    }
                }
            }
        }, 300);
    }

    // Skips to the next position when the top child is mostly scrolled out or is not a video
    private static int findFirstPlayablePosition(RecyclerView view, AutoPlayAdapter adapter,
                                                 LinearLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        View top = view.getChildCount() > 0 ? view.getChildAt(0) : null;
        if (top != null) {
            // The top child counts only if at most 40% of its height is above the view and it is a
            // video. Example: height 500 and top -250 give 250 > 200, so the next position is
            // returned; top -150 gives 150 <= 200 and keeps it if it is a video. The next position
            // is not itself checked here.
            if (!(Math.abs(top.getTop()) <= top.getHeight() * 0.4F)
                    || !adapter.isVideoAt(first)) {
                first++;
            }
        } else {
            first = -1;
        }
        return first;
    }

    public static void handleFavorEvent(ToggleItem event, PraisePresenter presenter) {
        // Passes the count, the label and the inverse of enabled, so an enabled item sends false.
        presenter.praise(event.count, event.label, !event.enabled);
    }

    public static void handleFollowEvent(ToggleRecord event, FavorPresenter presenter) {
        // An enabled record is unfavored and a disabled one is favored, both called with label
        // first and count second.
        if (event.enabled) {
            presenter.unfavor(event.label, event.count);
        } else {
            presenter.favor(event.label, event.count);
        }
    }

    public static void dispatchClickSummary(BaseClickSummary base, AutoPlayAdapter adapter) {
        // Other summary types and null match neither branch and are ignored.
        if (base instanceof PraiseSummary) {
            adapter.onPraiseChanged((PraiseSummary) base);
        } else if (base instanceof FavorSummary) {
            adapter.onFavorChanged((FavorSummary) base);
        }
    }

    public static void dispatchResourceChanged(String resId, AutoPlayAdapter adapter) {
        if (adapter != null) {
            adapter.onResourceChanged(resId);
        }
    }
}
