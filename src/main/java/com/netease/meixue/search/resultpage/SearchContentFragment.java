/*
 * Fragment that shows content search results in a two-column staggered grid, with a tag filter bar
 * above it and a state view for empty and error states. The keyword comes from the argument bundle
 * set by newInstance; onCreate injects the presenter and rxBus, and onCreateView binds the views
 * and runs initViews, which builds the ResourceController, attaches endless scrolling that calls
 * presenter.loadMore, starts the first search and subscribes to events. The presenter answers
 * through showContent, which replaces the list and rebuilds the tag bar, showPagination, which
 * appends a page, showError, and the praise callbacks. Three buses are used: the global
 * RxBus.getInstance() for keyword changes, the fragment's own eventBus for item clicks and praise
 * toggles from the adapter, and the injected rxBus for praise changes made elsewhere;
 * onDestroyView clears all these subscriptions and releases the presenter.
 */
package com.netease.meixue.search.resultpage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ResourceController;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.SearchContentResult;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.LabelHolder;
import com.netease.meixue.resource.ResourceFlag;
import com.netease.meixue.resource.ResourceItem;
import com.netease.meixue.resource.ResourcePairHolder;
import com.netease.meixue.presenter.SearchContentPresenter;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.StaggeredSpacingDecoration;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.TagSelector;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import javax.inject.Inject;

@PageInfo(pageId = "SearchResult")
public class SearchContentFragment extends BaseTrackingFragment implements SearchContentPresenter.SearchContentView {

    @BindView(R.id.rcv_search_content_result)
    RecyclerView recyclerView;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.tag_selector)
    TagSelector tagSelector;

    private String keyword;

    /**
     * Argument key for the keyword; getKeyword reads it back and yields null when no arguments
     * were set.
     */
    private static String KEYWORD_KEY = "extra_key";

    /**
     * Fragment-local bus handed to the ResourceController; the ResourceItem, ResourcePairHolder
     * and ResourceFlag subscriptions listen on it. It is a new instance per fragment, separate
     * from the injected rxBus and the global instance.
     */
    RxBus eventBus;

    ResourceController adapter;

    private EndlessScrollController recyclerHelper = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            // The loading footer gets a fixed id so Epoxy sees it as the same item each time it is
            // added.
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Inject
    SearchContentPresenter presenter;

    @Inject
    RxBus rxBus;

    private CompositeSubscription subscriptions;

    /**
     * Both objects exist before injection or view creation, so onDestroyView() can use subscriptions even if
     * no view was made.
     */
    public SearchContentFragment() {
        eventBus = RxBus.newInstance();
        subscriptions = new CompositeSubscription();
    }

    public static SearchContentFragment newInstance(String key) {
        SearchContentFragment searchContentFragment = new SearchContentFragment();

        // With a null or empty key no arguments are set, so getKeyword returns null and initViews
        // starts no search.
        if (!TextUtils.isEmpty(key)) {
            Bundle bundle = new Bundle();
            bundle.putString(KEYWORD_KEY, key);
            searchContentFragment.setArguments(bundle);
        }
        return searchContentFragment;
    }

    private String getKeyword() {
        return getArguments() != null ? getArguments().getString(KEYWORD_KEY) : null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because initViews and onDestroyView use
        // presenter and rxBus.
        getComponent(SearchComponent.class).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!subscriptions.isUnsubscribed()) {
            // clear() unsubscribes the current subscriptions but leaves the container usable, so a
            // recreated view can add new ones through subscribeEvents.
            subscriptions.clear();
        }
        presenter.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_content, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }


    private void initViews() {
        recyclerHelper.setVisibleThreshold(6);
        adapter = new ResourceController(eventBus, recyclerHelper, getAppComponent());
        // The view is set before the presenter is queried for isGifAutoPlay and before any search
        // is started.
        presenter.setView(this);
        adapter.setCompact(presenter.isGifAutoPlay());

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The same two-column layout manager is passed to the scroll helper and set on the
        // RecyclerView below; the helper's load-more callback asks the presenter for the next
        // page.
        recyclerHelper.attachToStaggeredLayout(recyclerView, adapter, layoutManager,
                new EndlessScrollController.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.loadMore();
                    }
                });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new StaggeredSpacingDecoration(layoutManager));

        keyword = getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            // The first search is made with null tags and label, as are the retry and
            // keyword-change searches.
            presenter.search(keyword, null, null);
        }

        mStateView.showEmpty(R.drawable.empty_content, getString(R.string.empty_repo_note));
        // Retry from the state view: the list is emptied with a fresh ResourceContents and the
        // current keyword is searched again without tag filters; nothing happens when keyword is
        // empty.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                if (!TextUtils.isEmpty(keyword)) {
                    adapter.setContents(new ResourceContents());
                    presenter.search(keyword, null, null);
                    mStateView.showState(99001);
                }
            }
        });

        subscribeEvents();

        mStateView.showState(99001);
    }

    protected void subscribeEvents() {
        // Clearing first keeps a second call from leaving two sets of handlers attached.
        subscriptions.clear();
        // A new keyword posted on the global bus resets the tag selector, empties the list and
        // searches from scratch with no filters; null holders are ignored.
        subscriptions.add(RxBus.getInstance().toObservable(LabelHolder.class)
                .subscribe(new Action1<LabelHolder>() {
                    @Override
                    public void call(LabelHolder holder) {
                        if (holder != null) {
                            keyword = holder.getLabel();
                            tagSelector.reset();
                            adapter.clearItems();
                            adapter.notifyModelsChanged();
                            presenter.search(keyword, null, null);
                            mStateView.showState(99001);
                        }
                    }
                }));

        subscriptions.add(eventBus.toObservable(ResourceItem.class)
                .subscribe(new Action1<ResourceItem>() {
                    @Override
                    public void call(ResourceItem resourceItem) {
                        // An author tap opens that user's home page only when the item, its
                        // content and its author are all present.
                        if (resourceItem != null && resourceItem.content != null
                                && resourceItem.content.author != null) {
                            AnalyticsTracker.trackEventWithId("OnUserDetail",
                                    getPageId(), getAppPageId());
                            getUserRepository().openUserHome(getFragmentActivity(), resourceItem.content.author.id);
                        }
                    }
                }));

        subscriptions.add(eventBus.toObservable(ResourcePairHolder.class)
                .subscribe(new Action1<ResourcePairHolder>() {
                    @Override
                    public void call(ResourcePairHolder resourceContent) {
                        if (resourceContent != null && resourceContent.content != null) {
                            // Default event name, kept for any resType other than NOTE, REPO,
                            // QUESTION or VIDEO; for those other types nothing is opened but the
                            // event is still tracked. Example: a NOTE tap opens the note details
                            // and is tracked as OnNote_Search with LocationValue set to the
                            // holder's position.
                            String event = "OnRecommendDetail";
                            final ResourceContent resourceNote = resourceContent.content;
                            switch (resourceContent.content.resType) {
                                case ResourceType.NOTE:
                                    event = "OnNote_Search";
                                    getUserRepository()
                                            .openNoteDetailsWithSource(getFragmentActivity(), resourceNote.id, resourceNote.abtest, resourceNote.pvid);
                                    break;
                                case ResourceType.REPO: {
                                    event = "OnRepo_Search";
                                    getUserRepository()
                                            .openRepoDetailsWithParams(getFragmentActivity(), resourceNote.id, resourceNote.abtest, resourceNote.pvid);
                                    break;
                                }
                                case ResourceType.QUESTION: {
                                    event = "OnQuestion";
                                    getUserRepository()
                                            .openQuestionDetailFromSource(getFragmentActivity(), resourceNote.id, resourceNote.abtest, resourceNote.pvid);
                                    break;
                                }
                                case ResourceType.VIDEO: {
                                    event = "OnVideo";
                                    getUserRepository()
                                            .openVideoDetailsFromSource(getFragmentActivity(), resourceNote.id, resourceNote.abtest, resourceNote.pvid);
                                    break;
                                }

                            }
                            AnalyticsTracker.trackEventWithAttrs(event,
                                    getPageId(),
                                    getAppPageId(),
                                    AnalyticsTracker.buildMap(
                                            "LocationValue", String.valueOf(resourceContent.position),
                                            "type", String.valueOf(resourceNote.resType),
                                            "id", resourceNote.id,
                                            "abtest", resourceNote.abtest,
                                            "pvid", resourceNote.pvid));
                        }
                    }
                }));

        subscriptions.add(rxBus.toObservable(ContentPageEvent.class).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object object) {
                // onNext receives Object and casts each item to ContentPageEvent before updating
                // praise.
                this.a((ContentPageEvent) object);
            }

            public void a(ContentPageEvent event) {
                // Praise changes made on other pages update the item with the matching type and id
                // in this list.
                adapter.updatePraise(event.getType(), event.getResourceId(), event.isPositive());
            }
        }));

        subscriptions.add(eventBus.toObservable(ResourceFlag.class)
                .subscribe(new Action1<ResourceFlag>() {
                    @Override
                    public void call(ResourceFlag resourceFlag) {
                        if (resourceFlag != null && resourceFlag.content != null) {
                            // The presenter update and the praise tracking run only when
                            // isNotLoggedIn() returns true; the tracked name follows the new
                            // selected flag.
                            if (isNotLoggedIn()) {
                                presenter.updateSearchState(resourceFlag.content.id,
                                        resourceFlag.selected, resourceFlag.content.resType);
                                String event = resourceFlag.selected ? "OnPraise" : "OnPraiseCancel";
                                AnalyticsTracker.trackEventWithId(event, getPageId(), getAppPageId());
                            }
                        }

                    }
                }));

    }

    @Override
    public void showContent(SearchContentResult result) {
        // Filter names are null when the result or its content is null, which makes
        // setupTagSelector hide the tag bar.
        List<String> getFilterNames = result == null ? null : result.content == null ? null : result.content.filterNames;
        setupTagSelector(getFilterNames, null);
        mStateView.animateHide(0, 0);
        // The list is replaced, not appended to; later pages arrive through showPagination.
        adapter.clearItems();
        adapter.setContents(presenter.toResourceContents(result));
        adapter.notifyModelsChanged();
        // Counted after notifyModelsChanged, so the empty state shows when the converted result
        // has no items.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }
    }

    /**
     * With any selection names or a non-empty label, the RecyclerView's top margin is set to 50dp
     * to make room for the tag bar, the tags are filled in and a selection listener is set;
     * otherwise the bar is hidden and all four margins are set to zero. Margins change only when
     * the layout params are MarginLayoutParams.
     */
    private void setupTagSelector(List<String> selections, String lables) {
        if ((selections != null && !selections.isEmpty())
                || !TextUtils.isEmpty(lables)) {

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
                // Left, right and bottom margins are kept; only the top changes, converted from
                // 50dp to pixels for the device density.
                lp.setMargins(lp.leftMargin, DeviceUtils.dpToPx(AndroidApplication.me, 50.0F), lp.rightMargin, lp.bottomMargin);
                recyclerView.setLayoutParams(lp);
            }

            tagSelector.updateTags(selections, lables);
            tagSelector.setTagSelectedListener(
                    new TagSelector.OnTagSelectedListener() {
                        @Override
                        public void onSelectionChanged(List<String> tags, String label, String triggerLabel) {
                            adapter.clearItems();
                            adapter.notifyModelsChanged();
                            // Each selection change clears the list and searches the current
                            // keyword with the chosen tags and label, rather than filtering the
                            // items already shown.
                            presenter.search(keyword, tags, label);
                            mStateView.showState(99001);
                            if (tags != null && triggerLabel != null) {
                                // Whether the change added or removed triggerLabel is read from
                                // the new tag list: tags ["a", "b"] with trigger "b" gives OnTag,
                                // while tags ["a"] with trigger "b" gives OnTagCancel.
                                String eventId = tags.contains(triggerLabel) ? "OnTag" : "OnTagCancel";
                                AnalyticsTracker.trackEventWithAttrs(eventId, getPageId(), getAppPageId(), ImmutableMap.of(
                                        "text", AnalyticsTracker.toJson(tags.toArray(new String[tags.size()])),
                                        "TextTag", triggerLabel));
                            }
                        }
                    });

        } else {
            tagSelector.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()));
                lp.setMargins(0, 0, 0, 0);
            }

        }
    }

    @Override
    public void showPagination(SearchPagination<JsonElement> searchPagination) {
        // Builds one page from the presenter's list with hasNext and total copied over, then hands
        // it to adapter.appendContents().
        List<ResourceContent> getResourceNotes = presenter.buildPaginationList(searchPagination);

        ResourceContents resourceContents = new ResourceContents();
        resourceContents.list = getResourceNotes;
        resourceContents.hasNext = searchPagination.hasNext;
        resourceContents.total = searchPagination.total;
        // Appended to the current list instead of replacing it, as showContent does.
        adapter.appendContents(resourceContents);

    }

    @Override
    public void showError(Throwable error) {
        // Hidden before the error is handled, so when handleAuthError returns false the list stays
        // visible with no error state.
        mStateView.animateHide(0, 0);
        // hasData is true when items are already listed. It is passed on only when ErrorHandler.handleAuthError
        // returns true.
        final boolean hasData = adapter.getItemCount() != 0;
        if (ErrorHandler.handleAuthError(error, getActivity())) {
            mStateView.handleError(getContext(), hasData, error);
        }
    }

    @Override
    public void onSuccess(PraiseSummary praise) {
        // Both praise callbacks apply the summary's isPositive() to the matching item; onFailure
        // also shows msg as a toast.
        updatePraise(praise, true);
    }

    @Override
    public void onFailure(PraiseSummary praise, boolean success, String msg) {
        updatePraise(praise, false);
        ToastManager.getInstance().show(msg);
    }

    private void updatePraise(PraiseSummary praise, boolean praiseHappened) {
        adapter.updatePraise(praise.getType(), praise.getResourceId(), praise.isPositive());
    }

}
