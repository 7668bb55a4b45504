/*
 * Runs a two-column staggered content feed for subclasses, which supply a ResourceContentPresenter
 * through bindPresenter and implement the three item hooks. onCreateView builds the grid, an
 * EndlessScrollController whose load-more calls presenter.load(), and a ResourceContentController
 * adapter that shares the fragment's private rxBus. subscribeEvents turns rxBus events into
 * navigation and the injected eventBus's ContentPageEvent into setting updates. The presenter
 * reports back through the ResourceContentView callbacks, which refresh the adapter and the state
 * view. bindPresenter must run before any scroll, retry tap or event, because each of these
 * dereferences presenter.
 */
package com.netease.meixue.fragment;

import android.app.SharedElementCallback;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ResourceContentController;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.UrlSchemaContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.resource.ResourceFlag;
import com.netease.meixue.resource.ResourceItem;
import com.netease.meixue.resource.ResourcePairHolder;
import com.netease.meixue.presenter.ResourceContentPresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.StaggeredSpacingDecoration;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.ScrollHelper;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is itself a ResourceContentView, but bindPresenter takes the view as a separate
 * argument of type T, so a subclass can pass itself with its narrower view type.
 */
public abstract class ContentFlowFragment extends HomePageFragment implements ResourceContentPresenter.ResourceContentView, ScrollHelper.ScrollableViewProvider {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_view)
    StateView stateView;

    /**
     * App-wide bus filled by injection; only ContentPageEvent is read from it here.
     */
    @Inject
    RxBus eventBus;

    /**
     * Per-fragment bus shared with the adapter; subscribeEvents listens on it for ResourceItem,
     * ResourcePairHolder and ResourceFlag.
     */
    protected RxBus rxBus = RxBus.newInstance();
    /**
     * Holds every subscription made in subscribeEvents. It is cleared before resubscribing, and it
     * is unsubscribed for good in onDestroy, after which RxJava unsubscribes anything added to it
     * at once.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    protected ResourceContentController adapter;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Assigned by bindPresenter; every listener and handler below assumes it is set.
     */
    ResourceContentPresenter presenter;

    /**
     * buildLoadingModel returns a model with the same fixed id on every call, so the loading row
     * keeps one identity each time it is rebuilt.
     */
    private EndlessScrollController paginator = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    /**
     * Stores the presenter and gives it the view it reports to; the shared type parameter T makes
     * a presenter and view of mismatched types fail to compile.
     */
    public <T extends ResourceContentPresenter.ResourceContentView> void bindPresenter(ResourceContentPresenter<T> presenter, T presenterView) {
        this.presenter = presenter;
        this.presenter.setView(presenterView);
    }

    /**
     * Called for every non-null tapped item that arrives as a ResourcePairHolder, before any page
     * is opened.
     */
    abstract void onResourceShown(ResourceContent content, int position);

    /**
     * Called from the ResourceFlag handler just before the presenter's setting for that item is
     * updated.
     */
    abstract void onResourceUpdated(ResourceContent content, boolean selected, int position);

    /**
     * Called for a ResourceItem whose content has an author, just before that author's home page
     * opens.
     */
    abstract void onAuthorResourceShown(ResourceContent content, int position);

    /**
     * Subclasses return true to keep the layout's own background; otherwise onCreateView paints
     * the root view white.
     */
    protected boolean hasCustomBackground() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // Turning off change animations makes changed items redraw in place instead of
        // cross-fading.
        if (recyclerView.getItemAnimator() instanceof android.support.v7.widget.SimpleItemAnimator) {
            ((android.support.v7.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Two vertical columns. The same manager instance is used by the paginator, the default
        // decoration and the scroll listener.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        paginator.setVisibleThreshold(6);

        // The adapter gets rxBus, whose events subscribeEvents handles, and the paginator that is
        // attached to it just below.
        adapter = new ResourceContentController(rxBus, paginator, getAppComponent());

        // On each load-more, the presenter loads the next batch and a Page_Load_More event is
        // logged with presenter.calculatePage(), read after load() has been called, as pageIndex.
        paginator.attachToStaggeredLayout(recyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.load();
                AnalyticsTracker.trackEventWithAttrs("Page_Load_More", AnalyticsTracker.getPageId(ContentFlowFragment.this),
                        getAppPageId(), AnalyticsTracker.buildMap(new String[]{"pageIndex", String.valueOf(presenter.calculatePage())}));
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // createItemDecoration is an overridable hook. It must run after layoutManager is
        // assigned, because the default decoration is built from that manager.
        recyclerView.addItemDecoration(createItemDecoration());

        // Preloads images up to the furthest visible item on every scroll.
        recyclerView.addOnScrollListener(new ContentFlowScrollListener());

        if (!hasCustomBackground()) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
        }

        // Tapping the state view in state 99003 switches it to state 99001 and hands recovery to
        // presenter.resetOffset().
        stateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showState(99001);
                presenter.resetOffset();
            }
        });

        // This runs last because the ContentPageEvent handler calls adapter.setContents, so the
        // adapter must already exist.
        subscribeEvents();
        return view;
    }

    /**
     * The default adds 15 dp above the first row. It reads layoutManager, so it is only valid once
     * onCreateView has set that field.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        StaggeredSpacingDecoration spacingDecoration = new StaggeredSpacingDecoration(layoutManager);
        spacingDecoration.setFirstRowTop(DeviceUtils.dpToPx(AndroidApplication.me, 15.0F));
        return spacingDecoration;
    }

    protected int getLayoutResId() {
        return R.layout.fragment_recommend_content;
    }

    /**
     * Pins the state view to full width and the given pixel height, and keeps its other layout
     * params.
     */
    protected void setStateViewHeight(int height) {
        ViewGroup.LayoutParams params = stateView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        stateView.setLayoutParams(params);
    }

    /**
     * clear() unsubscribes the old handlers but leaves the composite usable, so a second call to
     * this method replaces the handlers instead of adding duplicates.
     */
    protected void subscribeEvents() {
        subscriptions.clear();

        subscriptions.add(rxBus.toObservable(ResourceItem.class).subscribe(new LoggingSubscriber<ResourceItem>() {

            @Override
            public void onNext(ResourceItem resourceItem) {
                handleResourceItem(resourceItem);
            }

            private void handleResourceItem(ResourceItem resourceItem) {
                // Items without content or an author are dropped. The hook runs before navigation,
                // so a subclass sees each tap before the user's page opens.
                if (resourceItem != null && resourceItem.content != null && resourceItem.content.author != null) {
                    onAuthorResourceShown(resourceItem.content, resourceItem.position);
                    getUserRepository().openUserHome(ContentFlowFragment.this, resourceItem.content.author.id);
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(ResourcePairHolder.class).subscribe(new LoggingSubscriber<ResourcePairHolder>() {
            @Override
            public void onNext(ResourcePairHolder pair) {
                handlePairHolder(pair);
            }

            private void handlePairHolder(ResourcePairHolder pair) {
                // Every non-null content reaches onResourceShown, even when its resType matches no
                // case below and nothing is opened.
                if (pair != null && pair.content != null) {
                    ResourceContent content = pair.content;
                    onResourceShown(pair.content, pair.position);
                    switch (pair.content.resType) {
                        case ResourceType.REPO: {
                            RepoContent repo = (RepoContent) pair.content;
                            // The exit callback is installed only for repo taps, the only type
                            // opened here with a shared-element transition.
                            installSharedElementCallback();
                            // first is always passed as a shared-element pair; second is added
                            // only when it is set.
                            if (pair.second != null) {
                                getUserRepository().openRepoDetailsWithTransition(ContentFlowFragment.this, content.id, content.abtest, content.pvid, repo, new Pair[]{pair.first, pair.second});
                            } else {
                                getUserRepository().openRepoDetailsWithTransition(ContentFlowFragment.this, content.id, content.abtest, content.pvid, repo, new Pair[]{pair.first});
                            }
                            break;
                        }
                        case ResourceType.NOTE:
                            getUserRepository().openNoteDetailsWithSource(ContentFlowFragment.this, content.id, content.abtest, content.pvid);
                            break;
                        case ResourceType.VIDEO:
                            getUserRepository().openVideoDetailsFromSource(ContentFlowFragment.this, content.id, content.abtest, content.pvid);
                            break;
                        case ResourceType.QUESTION:
                            getUserRepository().openQuestionDetailFromSource(ContentFlowFragment.this, content.id, content.abtest, content.pvid);
                            break;
                        case ResourceType.TAG:
                            getUserRepository().openTagPage(ContentFlowFragment.this, content.id);
                            break;
                        case ResourceType.URL_SCHEME:
                            // A URL-scheme item is routed through PushRouter by its localUrl
                            // instead of a repository page.
                            PushRouter.open(ContentFlowFragment.this.getActivity(), ((UrlSchemaContent) content).localUrl, false);
                            break;
                    }
                }
            }

        }));

        subscriptions.add(eventBus.toObservable(ContentPageEvent.class).subscribe(new LoggingSubscriber<ContentPageEvent>() {
            @Override
            public void onNext(ContentPageEvent contentPageEvent) {
                handleContentPageEvent(contentPageEvent);
            }

            private void handleContentPageEvent(ContentPageEvent contentPageEvent) {
                // The setting change is applied to the presenter's data, and then the adapter is
                // reset to the presenter's full list so the change shows.
                if (contentPageEvent != null) {
                    presenter.updateSetting(contentPageEvent.getResourceId(), contentPageEvent.isPositive(), contentPageEvent.getType());
                    adapter.setContents(presenter.getContents());
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(ResourceFlag.class).subscribe(new LoggingSubscriber<ResourceFlag>() {
            @Override
            public void onNext(ResourceFlag resourceFlag) {
                handleResourceFlag(resourceFlag);
            }

            // Flags that are null or have no content are ignored.
            private void handleResourceFlag(ResourceFlag resourceFlag) {
                if (resourceFlag != null && resourceFlag.content != null) {
                    if (isNotLoggedIn()) {
                        onResourceUpdated(resourceFlag.content, resourceFlag.selected, resourceFlag.position);
                        presenter.updateSetting(resourceFlag.content.id, resourceFlag.selected, resourceFlag.content.resType);
                    }
                }
            }
        }));
    }

    /**
     * With optimistic set to true, the presenter receives the new praise state and the adapter
     * shows the result.
     */
    @Override
    public void onSuccess(PraiseSummary praiseSummary) {
        updatePraise(praiseSummary, true);
    }

    /**
     * On failure the praise state is only looked up again, not changed, and the adapter is redrawn
     * from it. A non-empty message is also shown as a toast.
     */
    @Override
    public void onFailure(PraiseSummary praiseSummary, boolean success, String message) {
        updatePraise(praiseSummary, false);
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().show(message);
        }
    }

    /**
     * When optimistic is true, presenter.updatePraise receives the positive flag; otherwise
     * findContent looks the item up by type and id. A null result leaves the adapter untouched,
     * and a null socialStat is sent as a count of 0, so content with praised true and no stats
     * shows as liked with 0 praises.
     */
    private void updatePraise(PraiseSummary resource, boolean optimistic) {
        ResourceContent content;
        if (optimistic) {
            content = presenter.updatePraise(resource.getType(), resource.getResourceId(), resource.isPositive());
        } else {
            content = presenter.findContent(resource.getType(), resource.getResourceId());
        }

        if (content != null) {
            adapter.updateLikeState(content.resType, content.id, content.praised, content.socialStat == null ? 0L : content.socialStat.praiseCount);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.loadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.refresh();
        subscriptions.unsubscribe();
    }

    /**
     * Hides the state view with zero delay and zero duration. The list scrolls to the top only on
     * reload, so appended pages keep the user's place.
     */
    @Override
    public void onContentsLoaded(ResourceContents contents, boolean reloaded, int category, boolean typeChangingInFlow) {
        stateView.animateHide(0L, 0L);
        if (reloaded) {
            layoutManager.scrollToPosition(0);
        }
        adapter.setCompact(typeChangingInFlow);
        adapter.setContents(contents);
    }

    public void showError(Throwable throwable) {
        if (ErrorHandler.handleAuthError(throwable, getActivity())) {
            stateView.handleError(getContext(), presenter.hasContent(), throwable);
        }
    }

    /**
     * Returns the grid for ScrollHelper; it is null until onCreateView binds it.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Empty and non-empty load errors both go through showError; the empty flag is not read here.
     */
    @Override
    public void onLoadError(boolean empty, Throwable throwable) {
        showError(throwable);
    }

    /**
     * Inner class, so it reads the fragment's current layoutManager and presenter.
     */
    class ContentFlowScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Passing null makes the manager allocate one entry per span, here 2. The loop keeps
            // the largest, so last visible positions {11, 12} give 12. A column with no visible
            // item reports -1 and is ignored, because maxPosition starts at 0.
            int[] pairs = layoutManager.findLastVisibleItemPositions((int[]) null);
            int maxPosition = 0;
            for (int i = 0; i < layoutManager.getSpanCount(); i++) {
                int position = pairs[i];
                if (position > maxPosition) {
                    maxPosition = position;
                }
            }
            presenter.preloadImages(maxPosition);
        }
    }

    /**
     * Acts only on Lollipop and later, and only while the fragment has an activity. The callback
     * replaces the activity's previous exit callback. When a shared-element transition ends, each
     * SimpleDraweeView among the shared views is made visible and laid out again on its next frame
     * via post.
     */
    private void installSharedElementCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (final View view : sharedElements) {
                        if (view instanceof SimpleDraweeView) {
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.setVisibility(View.VISIBLE);
                                    view.requestLayout();
                                }
                            });
                        }
                    }
                }
            });
        }
    }
}
