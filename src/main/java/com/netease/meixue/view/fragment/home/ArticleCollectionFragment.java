/*
 * Shows a tag-filtered, paged list of repo items inside a pull-to-refresh container, with
 * CollectionPresenter3 doing the loading and calling back into showCollection, showError and
 * showLoading. onAttach injects the presenter and personalTags. onCreate starts the item-click and
 * read-count subscriptions. onCreateView binds the views, builds the RepoController around the
 * shared itemSubject, registers this view with the presenter and starts the first refresh. The tag
 * filter, the retry click and pull-to-refresh all search with selectedTag, so that field decides
 * what retries and refreshes ask for; onDestroy ends both subscriptions.
 */
package com.netease.meixue.view.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.epoxy.controllers.RepoController;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.event.QuestionState;
import com.netease.meixue.presenter.CollectionPresenter3;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.filter.TagFilterView;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.RepoCollectionView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class ArticleCollectionFragment extends HomeTabFragment implements RepoCollectionView {

    @Inject
    CollectionPresenter3 presenter;

    @BindView(R.id.rv_repos)
    LoadMoreRecyclerView mLoadMoreRecyclerView;

    @BindView(R.id.repos_refresh)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.state)
    StateView mState;

    @BindView(R.id.tags_filter)
    TagFilterView tagFilterView;

    /**
     * Null until onCreateView, which is why the RxBus subscriber created earlier in onCreate
     * checks it before use.
     */
    RepoController adapter;

    /**
     * Holds both subscriptions made in onCreate. After onDestroy unsubscribes it, an RxJava 1
     * CompositeSubscription unsubscribes anything added later at once, so it cannot be reused.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Passed to RepoController in onCreateView and subscribed in onCreate. Each RepoTrackData it
     * emits is tracked and then opens that repo.
     */
    private rx.subjects.PublishSubject<RepoTrackData> itemSubject = rx.subjects.PublishSubject.create();

    /**
     * Holds the last tag accepted by onTagSelected, or "" after the tags reload. Retry and
     * pull-to-refresh search with this value.
     */
    private String selectedTag = "";

    /**
     * Handed to tagFilterView in onCreateView as its source of personal tags.
     */
    @Inject
    CountRequest personalTags;

    /**
     * Used as the tracking page id for click, slide and refresh events and is also passed to the
     * list and the tag filter.
     */
    @Override
    public String getPageId() {
        return "HomeRepo";
    }

    @Override
    public void onVisible() {
        // do nothing
    }

    @Override
    public void onInvisible() {
        // do nothing
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Fills presenter and personalTags before onCreate and onCreateView use them.
        AndroidSupportInjection.inject(this);
    }

    // Subscribes to item clicks and to answer count change events.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drops any subscriptions from an earlier onCreate while keeping the composite usable, so
        // the two added below are the only live ones.
        subscriptions.clear();
        subscriptions.add(itemSubject
                .subscribe(new Action1<RepoTrackData>() {
                    @Override
                    public void call(RepoTrackData repoTrackData) {
                        RepoItem repoItem = repoTrackData.repoItem;

                        // A click may carry no RepoItem; the A/B-test, pvid and type values then
                        // fall back to empty strings.
                        final String abTest = repoItem == null ? "" : repoItem.abtest;
                        final String pvid = repoItem == null ? "" : repoItem.pvid;

                        // Position is zero-based in the list but reported one-based, so a click on
                        // the first item sends LocationValue "1".
                        TrackBuilder.create().fromSource((Object) getPageId())
                                .setEventName("OnRepolist")
                                .setSourceTag(repoTrackData.name)
                                .setEventIndex(3)
                                .putParam("LocationValue", String.valueOf(repoTrackData.position + 1))
                                .putParam("type", repoItem != null ? repoItem.type : "")
                                .send();

                        // Opens the clicked repo with the same abtest and pvid that were just
                        // tracked, marked with the source "homeListPage".
                        getUserRepository().openRepoDetailsFromSource(ArticleCollectionFragment.this, repoTrackData.name,
                                "homeListPage", abTest, pvid);
                    }
                })
        );

        subscriptions.add(RxBus.getInstance().toObservable(QuestionState.class)
                .filter(new Func1<QuestionState, Boolean>() {
                    @Override
                    public Boolean call(QuestionState questionState) {
                        // Only events with id 3 pass; other QuestionState events on the bus are
                        // ignored here.
                        return questionState.getId() == 3;
                    }
                })
                .subscribe(new Action1<QuestionState>() {
                    @Override
                    public void call(QuestionState questionState) {
                        // This subscription exists from onCreate, but adapter is set only in
                        // onCreateView, so events arriving before that are dropped.
                        if (adapter != null) {
                            adapter.onReadCountChanged(questionState);
                        }
                    }
                })
        );
    }

    // Releases the subscriptions.
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_home_repo_collection, container, false);

        // Fills the four @BindView fields; every view call below depends on this running first.
        ButterKnife.bind(this, fragmentView);

        // The adapter shares itemSubject, so its clicks reach the subscription made in onCreate.
        adapter = new RepoController(itemSubject);

        PreCacheLinearLayoutManager linearLayoutManager = new PreCacheLinearLayoutManager(getActivity());
        mLoadMoreRecyclerView.setLayoutManager(linearLayoutManager);
        mLoadMoreRecyclerView.setPageTrackInfo(getPageId(), getAppPageId());
        mLoadMoreRecyclerView.setAdapter(adapter);
        // LoadMoreRecyclerView decides when more rows are wanted; the presenter then fetches the
        // next page.
        mLoadMoreRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // Each finger lift over the list sends one slide event; returning false leaves the touch
        // unconsumed, so the list still scrolls and handles clicks normally.
        mLoadMoreRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
                    TrackBuilder.create().fromSource((Object) getPageId())
                            .setEventName("Slide_Repolist_down").send();
                }

                return false;
            }
        });

        // The adapter was created above, and refresh is issued only after the presenter holds both
        // this adapter and this view.
        presenter.bindViews(adapter, this);
        presenter.refresh();

        // State 99001 stays up until showCollection or showError hides it with animateHide.
        mState.showState(99001);
        // In state 99003 a click retries the search with the current selectedTag.
        mState.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.search(selectedTag);
            }
        });

        // The header is added both as the visible view and as a UI handler, so it is drawn and
        // also follows the pull; showLoading and showError close it with refreshComplete.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);

        mPtrFrameLayout.setScrollContentView(mLoadMoreRecyclerView);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                AnalyticsTracker.trackPageRefresh(getPageId(), getAppPageId());

                // Resets load-more state before the new search, the same step showCollection takes
                // when a refresh result arrives.
                mLoadMoreRecyclerView.resetLoadState();
                presenter.search(selectedTag);
            }
        });

        tagFilterView.setResType(3);
        tagFilterView.setGetPersonalTags(personalTags);
        tagFilterView.setPrefPrefix("home_repo");
        tagFilterView.setTrackEvent("OnHomeTag");
        tagFilterView.setPageId(getPageId());

        tagFilterView.setOnTagChangeListener(new TagFilterView.OnTagChangeListener() {
            @Override
            public void onTagSelected(String tagId, String name) {
                // Null ids and re-selecting the current tag are ignored, so picking tag "x" twice
                // runs one search, not two.
                if (tagId == null || tagId.equals(selectedTag)) {
                    return;
                }
                selectedTag = tagId;

                presenter.search(selectedTag);
                mState.showState(99001);
            }

            @Override
            public void onTagsNeedLoad() {
                // selectedTag is cleared here, so later retries and pull-to-refresh also search
                // without a tag.
                selectedTag = "";
                presenter.search(selectedTag);
                mState.showState(99001);
            }

            @Override
            public void onTagsChanged(List<Tag> tags) {
                // With tags, the pull-to-refresh frame gets a 42 dp top margin, converted to
                // pixels through DeviceUtils; with a null or empty list the top margin is 0. Left,
                // right and bottom margins are kept.
                if (tags == null || tags.isEmpty()) {
                    // hide tag view
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)mPtrFrameLayout.getLayoutParams();
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, 0,
                            marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                } else {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)mPtrFrameLayout.getLayoutParams();
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, DeviceUtils.dpToPx(AndroidApplication.me, 42.0F),
                            marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                }
            }
        });

        return fragmentView;
    }

    @Override
    public void showCollection(RepoCollection repoCollection, boolean refresh) {
        // Hidden first, so any 99004 state chosen below is the one left showing.
        mState.animateHide(0, 0);

        // A refresh result replaces the whole list and resets load state; otherwise the page is
        // appended to the rows already shown.
        if (refresh) {
            adapter.setRepos(true, repoCollection.list);
            mLoadMoreRecyclerView.resetLoadState();

            // 搜索结果为空处理
            if (adapter.getItemCount() <= 0) {
                mState.showState(99004);
            }

            if (adapter.getItemCount() > 0) {
                mLoadMoreRecyclerView.scrollToPosition(0);
            }
        } else {
            // An empty page shows 99004 only when nothing was loaded before; an empty page after
            // existing rows leaves them as they are.
            if (repoCollection.list == null || repoCollection.list.isEmpty()) {
                if (adapter == null || adapter.getItemCount() <= 0) {
                    mState.showState(99004);
                }
            } else {
                if (refresh) {
                    adapter.setRepos(true, repoCollection.list);
                } else {
                    int previousCount = adapter.getItemCount();
                    adapter.setRepos(false, repoCollection.list);
                    // More than one new item notifies an inserted range starting at the old end,
                    // e.g. 20 rows plus 10 new gives a range starting at 20 with 10 items; a
                    // single new item triggers a full data change instead.
                    if (repoCollection.list.size() > 1) {
                        mLoadMoreRecyclerView.notifyItemRangeInserted(previousCount,
                                repoCollection.list.size());
                    } else {
                        mLoadMoreRecyclerView.notifyDataChanged();
                    }

                    mLoadMoreRecyclerView.onLoadComplete();
                }
            }
        }

        // hasNext false marks the list finished, for refresh and append results alike; a null
        // collection skips this step.
        if (repoCollection != null && !repoCollection.hasNext) {
            mLoadMoreRecyclerView.setLoadFinished();
        }
    }

    @Override
    public void showLoading() {
        // Only closes the pull-to-refresh header; the state view is driven by showCollection and
        // showError.
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void showError(Throwable e, boolean refresh) {
        // Whatever failed, the state view is hidden and any pending load-more is marked complete.
        mState.animateHide(0, 0);

        mLoadMoreRecyclerView.onLoadComplete();

        // A failed refresh passes null to setRepos(true, ...) and resets load state, the same
        // calls a refresh result makes with its list.
        if (refresh) {
            adapter.setRepos(true, null);
            mLoadMoreRecyclerView.resetLoadState();
        }

        // When handleAuthError returns true, the state view shows the error and is told whether
        // the adapter still holds rows; when it returns false, only a toast with the exception
        // message appears.
        if (ErrorHandler.handleAuthError(e, getActivity())) {
            boolean hasData = adapter != null && adapter.getItemCount() > 0;
            mState.handleError(getContext(), hasData, e);
        } else {
            ToastManager.getInstance().show(e.getMessage());
        }

        mPtrFrameLayout.refreshComplete();
    }
}
