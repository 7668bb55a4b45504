/*
 * Shows the recommended content feed on the first home tab. onCreate injects and binds
 * HomeRecommendPresenter. onCreateView loads cached content and adds two scroll listeners: one
 * closes the "not interested" popup, the other reports newly visible items. Event bus
 * subscriptions reset the presenter's offset when a StringHolder names this class, and open the
 * negative feedback popup inside the tapped item's container when a ResourceViewHolder arrives.
 * The popup's lifecycle is tracked through feedbackContainer and negativeFeedbackView. Exposure
 * reporting keeps reportedPositions across scroll callbacks and clears it on every refresh.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.UrlSchemaContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.content.HasResourceContent;
import com.netease.meixue.event.SelectedIndex;
import com.netease.meixue.event.StringHolder;
import com.netease.meixue.resource.ResourceViewHolder;
import com.netease.meixue.presenter.HomeRecommendPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.StaggeredSpacingDecoration;
import com.netease.meixue.widget.HomeNegativeFeedbackView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class HomeRecommendFragment extends ContentFlowFragment implements HomeRecommendPresenter.HomeRecommendView {

    @Inject
    HomeRecommendPresenter recommendPresenter;

    private ViewGroup feedbackContainer;
    private HomeNegativeFeedbackView negativeFeedbackView;
    /**
     * exposedPositions is scratch space for a single trackExposure pass. reportedPositions holds
     * the positions that were visible in the previous pass, so an item is not reported again while
     * it stays on screen.
     */
    private Set<Integer> exposedPositions = new HashSet<>();
    private Set<Integer> reportedPositions = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before bindPresenter, because recommendPresenter is null until this
        // call fills it.
        AndroidSupportInjection.inject(this);

        bindPresenter(recommendPresenter, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        stateView.showState(99001);

        // Cached contents are requested on every view creation, before any scroll listener exists.
        recommendPresenter.loadCache();

        recyclerView.setHasFixedSize(true);
        // Any scroll, in any direction, closes an open feedback popup with the fade animation.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                removeNegativeFeedback(true);
            }
        });
        // Exposure is recomputed on every onScrolled callback, however small the scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                trackExposure();
            }
        });
        return view;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        StaggeredSpacingDecoration decoration = new StaggeredSpacingDecoration(layoutManager);
        // A 0 dp top margin converts to 0 px, so the first row sits flush with the top of the
        // list.
        decoration.setFirstRowTop(DeviceUtils.dpToPx(AndroidApplication.me, 0.0F));   // set first row top space to 0
        return decoration;
    }

    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();

        subscriptions.add(eventBus.toObservable(StringHolder.class)
                .subscribe(new LoggingSubscriber<StringHolder>() {
                    @Override
                    public void onNext(StringHolder holder) {
                        handleSelection(holder);
                    }

                    public void handleSelection(StringHolder holder) {
                        // holder.value is compared with this class's fully qualified name, so only
                        // a StringHolder naming this fragment resets the offset.
                        if (HomeRecommendFragment.class.getName().equals(holder.value)) {
                            recommendPresenter.resetOffset();
                        }
                    }
                })
        );

        subscriptions.add(rxBus.toObservable(ResourceViewHolder.class)
                .subscribe(new LoggingSubscriber<ResourceViewHolder>() {
                    @Override
                    public void onNext(ResourceViewHolder holder) {
                        handleResource(holder);
                    }

                    public void handleResource(final ResourceViewHolder holder) {
                        // Events with no holder or no content are ignored, so trackEvent never
                        // gets a null content.
                        if (holder == null || holder.content == null) {
                            return;
                        }
                        trackEvent("OnClose", holder.content, holder.position);
                        // If a popup was still attached to the previous item, it is detached and
                        // the same view is reused. Otherwise a new view is created, which includes
                        // the very first time, when negativeFeedbackView is null.
                        if (!removeNegativeFeedback(false)) {
                            negativeFeedbackView = new HomeNegativeFeedbackView(getContext());
                        }
                        // The container must be recorded here, because removeNegativeFeedback only
                        // detaches the popup from feedbackContainer.
                        feedbackContainer = holder.container;
                        feedbackContainer.addView(negativeFeedbackView);
                        negativeFeedbackView.setLayout(holder.container);
                        negativeFeedbackView.playEntryAnimation();
                        negativeFeedbackView.setMenuClickListener(new HomeNegativeFeedbackView.FeedbackClickListener() {
                            @Override
                            public void onFeedbackClick() {
                                trackEvent("OnUninterested", holder.content, holder.position);
                                // After the dislike is sent, the popup is removed without
                                // animation. The removed item itself goes through removeContent.
                                recommendPresenter.dislikeContent(holder.content.id, holder.content.resType);
                                removeNegativeFeedback(false);
                            }

                            @Override
                            public void onDismiss() {
                                removeNegativeFeedback(true);
                            }
                        });
                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // The offset is reset on resume only when the presenter asks for an auto refresh.
        if (recommendPresenter.shouldAutoRefresh()) {
            recommendPresenter.resetOffset();
        }
    }

    @Override
    protected boolean hasCustomBackground() {
        return true;
    }

    @Override
    public void loadData() {
        // do nothing
    }

    @Override
    public void scrollToTop() {
        // Guards calls made before the view and its layout manager exist.
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        // Both layout manager types put item 0 at offset 0. Any other layout manager type is left
        // unscrolled.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    private boolean removeNegativeFeedback(boolean animate) {
        // Returns true only if the popup is currently a child of the recorded container. Clearing
        // feedbackContainer makes a second call return false, while negativeFeedbackView is kept
        // so it can be reused.
        if (feedbackContainer != null && negativeFeedbackView != null && negativeFeedbackView.getParent() == feedbackContainer) {
            // The fade is started on the view just before it is removed from its parent.
            if (animate) {
                AlphaAnimation animation = new AlphaAnimation(1f, 0);
                animation.setDuration(200);
                negativeFeedbackView.startAnimation(animation);
            }
            feedbackContainer.removeView(negativeFeedbackView);
            feedbackContainer = null;
            return true;
        }
        return false;
    }

    @Override
    public void removeContent(String contentId, int resType) {
        // The presenter drops the item, and the adapter is then reset with the presenter's full
        // updated list.
        recommendPresenter.removeContent(contentId, resType);
        adapter.setContents(recommendPresenter.getContents());
    }

    @Override
    public void onContentsLoaded(ResourceContents contents, boolean refresh, int totalElements, boolean lastPage) {
        // On refresh, the reported set is emptied so items visible after the refresh are reported
        // again. A SelectedIndex carrying the total is posted before the base class renders the
        // contents.
        if (refresh) {
            reportedPositions.clear();
            eventBus.post(new SelectedIndex(totalElements));
        }
        super.onContentsLoaded(contents, refresh, totalElements, lastPage);
    }

    @Override
    public void onLoadError(boolean refresh, Throwable e) {
        super.onLoadError(refresh, e);
        // A failed refresh still posts a SelectedIndex, built with no count.
        if (refresh) {
            eventBus.post(new SelectedIndex());
        }
    }

    @Override
    void onResourceShown(ResourceContent content, int position) {
        trackEvent("OnRecommendDetail", content, position);
    }

    @Override
    void onAuthorResourceShown(ResourceContent content, int position) {
        trackEvent("OnUserDetail", content, position);
    }

    @Override
    void onResourceUpdated(ResourceContent content, boolean added, int position) {
        // added true tracks "OnPraise", and false tracks "OnPraiseCancel".
        trackEvent(added ? "OnPraise" : "OnPraiseCancel",
                content, position);
    }

    /*  <----------------- Analytics Tracker -------------------> */

    // Reports items that became visible since the last scroll callback
    private void trackExposure() {
        // Example with 2 spans: first visible [4,5] and last visible [7,6] give the range 4 to 7,
        // and all four positions are reported. The next pass, with first [6,7] and last [9,8],
        // gives 6 to 9, and only 8 and 9 are new.
        exposedPositions.clear();
        int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions((int[]) null);
        int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions((int[]) null);
        int firstPosition = Integer.MAX_VALUE;
        int lastPosition = 0;
        for (int i = 0; i < layoutManager.getSpanCount(); i++) {
            // Spans with no visible item return NO_POSITION (-1). They are skipped for the
            // minimum, and since lastPosition starts at 0, -1 never wins the maximum. If every
            // span is empty, firstPosition stays at MAX_VALUE and the loop does not run.
            if (firstVisibleItemPositions[i] != RecyclerView.NO_POSITION) {
                firstPosition = Math.min(firstPosition, firstVisibleItemPositions[i]);
            }
            lastPosition = Math.max(lastPosition, lastVisibleItemPositions[i]);
        }
        // The loop is bounded by both the adapter size and lastPosition, so stale layout positions
        // past the end are never read.
        while (firstPosition < adapter.getItemCount()) {
            if (firstPosition <= lastPosition) {
                exposedPositions.add(firstPosition);
                if (!reportedPositions.contains(firstPosition)) {
                    com.airbnb.epoxy.EpoxyModel model = adapter.getItem(firstPosition);
                    // Only models that expose a ResourceContent are reported, but all visible
                    // positions are still recorded as exposed.
                    if (model != null && model instanceof HasResourceContent) {
                        ResourceContent resourceContent = ((HasResourceContent) model).getResourceContent();
                        AnalyticsTracker.trackRecommendClick(resourceContent.resType, resourceContent.id,
                                resourceContent.abtest, resourceContent.pvid);
                    }
                }
                firstPosition++;
            } else {
                break;
            }
        }
        // The set is replaced rather than added to. A position that scrolls out of view and comes
        // back is reported again.
        reportedPositions.clear();
        reportedPositions.addAll(exposedPositions);
    }

    protected void trackEvent(String action, ResourceContent content, int position) {
        // LocationValue is 1-based: position 0 is sent as "1". TabName comes from the fragment
        // arguments and is null if they were never set.
        Map<String, String> params = AnalyticsTracker.buildMap(
                "LocationValue", String.valueOf(position + 1),
                "TabName", getHomePageName(),
                "type", String.valueOf(content.resType),
                "id", content.id,
                "abtest", content.abtest,
                "pvid", content.pvid
        );
        // A url attribute is added only for UrlSchemaContent items.
        if (content instanceof UrlSchemaContent) {
            UrlSchemaContent urlSchemaContent = (UrlSchemaContent) content;
            params.put("url", urlSchemaContent.localUrl);
        }
        AnalyticsTracker.trackEventWithAttrs(action, AnalyticsTracker.getPageId(this), null, params);
    }

}
