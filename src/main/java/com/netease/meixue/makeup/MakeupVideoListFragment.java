/*
 * Shows one makeup category's videos as a paged, auto-playing list inside a parent
 * MakeupDetailsFragment. onAttach injects the three presenters. onCreate attaches the video
 * presenter to the category id and subscribes to item events on a private RxBus that the list
 * controller also receives. onCreateView builds the list and requests the first page, and the
 * presenter answers through the MakeupVideoView callbacks, which fill or extend the controller and
 * switch between loading, empty and error states. Playback follows visibility: the first show
 * schedules auto-play, and later changes resume or pause the controller.
 */
package com.netease.meixue.makeup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.autoplay.AutoPlayUtils;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.CardHolder;
import com.netease.meixue.event.ShareHolder;
import com.netease.meixue.event.ToggleItem;
import com.netease.meixue.event.ToggleRecord;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.model.label.LabelCount;
import com.netease.meixue.model.label.LabelFlagCount;
import com.netease.meixue.model.label.Placeholder;
import com.netease.meixue.makeup.adapter.MakeupVideoController;
import com.netease.meixue.makeup.model.SortOption;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.social.SocialAuthAdapter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.StateFragment;
import com.netease.meixue.view.toast.ToastManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

public class MakeupVideoListFragment extends StateFragment implements
        BaseClickPresenter.ClickListener<BaseClickSummary>,
        MakeupVideoPresenter.MakeupVideoView {

    /**
     * Created once per fragment, handed to the controller in initViews and listened on in
     * subscribeEvents, so item actions reach this fragment through typed events.
     */
    private RxBus helper;

    /**
     * Last value passed to setUserVisibleHint(boolean). It gates resume, pause and auto-play.
     */
    private boolean userVisible;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ptr_container)
    PtrFrameLayout ptrFrameLayout;

    /**
     * Null until initViews runs in onCreateView; updateAdapterVisibility, onVideosLoaded, onError
     * and onCardPage check for that, while onResume, onPause, onActivityCreated and onDestroy rely
     * on the view having been created.
     */
    private MakeupVideoController adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Taken from the parent's getStatsHelper() in onCreate, which runs before initViews passes it
     * to the controller; stays null when the parent is not a MakeupDetailsFragment.
     */
    private LivePlayerManager detailsPageInfo;
    /**
     * Holds every bus subscription made in subscribeEvents so onDestroy can drop them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Triggers load-more near the end of the list; onVideosAppended and onError call
     * resetLoadTriggered so a later scroll can ask for another page.
     */
    private EndlessScrollController listDataProvider;

    /**
     * Stays true until auto-play has been scheduled once; while true, becoming visible schedules
     * auto-play instead of resuming, and becoming hidden does not pause.
     */
    private boolean firstLoad = true;

    @Inject
    PraisePresenter praiseHelper;

    @Inject
    FavorPresenter collectHelper;
    @Inject
    MakeupVideoPresenter presenter;

    public MakeupVideoListFragment() {
        helper = RxBus.newInstance();
        // The footer model shown while more items load is built here with a fixed id.
        listDataProvider = new EndlessScrollController() {
            @Override
            public LoadMoreModelBase buildLoadingModel() {
                return new LoadMoreModel().withId(37546511L);
            }
        };
    }


    /**
     * The id is read back as the tag id in onCreate(Bundle).
     */
    public static MakeupVideoListFragment newInstance(String name, String id) {
        MakeupVideoListFragment f = new MakeupVideoListFragment();

        Bundle args = new Bundle();
        args.putString("key_id", id);
        args.putString("key_name", name);
        f.setArguments(args);

        return f;
    }

    // Reads the makeup id, attaches the presenters and subscribes to bus events.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to -1 only when there are no arguments; with arguments lacking key_id,
        // Bundle.getString returns null and that null reaches attach.
        String tagId = "-1";
        if (getArguments() != null) {
            tagId = getArguments().getString("key_id");
        }

        if (getParentFragment() instanceof MakeupDetailsFragment) {
            detailsPageInfo = ((MakeupDetailsFragment) getParentFragment()).getStatsHelper();
        }

        // The view and tag id are bound here, before onCreateView asks for the first page.
        presenter.attach(this, tagId);
        praiseHelper.setListener(this);
        collectHelper.setListener(this);
        subscribeEvents();
    }

    // Inflates and binds the layout, then starts the first load.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_makeup_video_list, container, false);
        ButterKnife.bind(this, view);
        initViews();

        // Shows state 99001 before the request; onVideosLoaded and onError hide it when the answer
        // arrives.
        stateManager.showState(99001);
        // true is passed for the initial load, pull-to-refresh and retry; false only from the
        // load-more listener in initViews.
        presenter.loadVideos(true);

        return view;
    }

    // Resumes playback while visible and not sharing.
    @Override
    public void onResume() {
        super.onResume();
        // While a share is open, resuming the activity keeps playback paused.
        if (userVisible && !presenter.isSharing()) {
            adapter.onResume(getFragmentActivity());
        }
        // The presenter's onStart and onStop follow the fragment's resume and pause whether or not
        // the page is visible.
        presenter.onStart();
    }

    // Pauses playback while visible.
    @Override
    public void onPause() {
        super.onPause();
        if (userVisible) {
            adapter.onPause(getFragmentActivity());
        }
        presenter.onStop();
    }

    // Stops playback and releases the presenters.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes the bus listeners but, unlike unsubscribe(), leaves the composite
        // usable.
        subscriptions.clear();
        // Pairs with adapter.onStart in onActivityCreated.
        adapter.onStop(getFragmentActivity());
        presenter.release();
        praiseHelper.clear();
        collectHelper.clear();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the controller built in initViews exists here.
        adapter.onStart(getFragmentActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets presenter, praiseHelper and collectHelper before onCreate
        // uses them.
        dagger.android.support.AndroidSupportInjection.inject(this);
    }

    // Tracks whether this page is visible to the user.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        updateAdapterVisibility(userVisible);
    }

    /**
     * Lets the parent show or hide this page; playback is wanted only when both the parent and the
     * user-visible hint agree. For example refreshVisibility(true) while userVisible is false is
     * treated as hidden and pauses, unless auto-play was never scheduled.
     */
    public void refreshVisibility(boolean visible) {
        updateAdapterVisibility(visible && userVisible);
    }

    /**
     * Does nothing before the controller exists. Visible on first use schedules auto-play and
     * clears firstLoad, visible later resumes, and hidden pauses only once auto-play has been
     * scheduled.
     */
    private void updateAdapterVisibility(boolean visible) {
        if (adapter != null) {
            if (visible) {
                if (firstLoad) {
                    AutoPlayUtils.scheduleAutoPlay(rvContent, adapter);
                    firstLoad = false;
                } else {
                    adapter.onResume(getFragmentActivity());
                }
            } else if (!firstLoad) {
                adapter.onPause(getFragmentActivity());
            }
        }
    }

    private void initViews() {
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        // The classic header is both set as the header view and registered for pull progress
        // updates.
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads from the first page.
                presenter.loadVideos(true);
            }
        });

        ptrFrameLayout.setScrollContentView(rvContent);
        // Starts in sort type 1 with pull-to-refresh off, the same settings changeSortOrder(true)
        // applies, but without its analytics event.
        presenter.setSortType(1);
        ptrFrameLayout.setEnabled(false);

        // The list scrolls vertically only; horizontal scrolling is turned off on the layout
        // manager.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvContent.setLayoutManager(layoutManager);
        adapter = new MakeupVideoController(helper, listDataProvider, rvContent, detailsPageInfo);
        rvContent.setAdapter(adapter);
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item except the one at adapter position 0 gets 10 dp of space below it.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.bottom = DeviceUtils.dpToPx(MakeupVideoListFragment.this.getContext(), 10.0F);
                }
            }
        });

        // Attaches the scroll listener that drives auto-play as the list moves.
        AutoPlayUtils.attachScrollListener(rvContent, layoutManager, adapter);

        // The state views attach to the pull container; tapping state 99003, which onError shows
        // for an empty list, shows 99001 again and reloads from the first page.
        stateManager.attach(ptrFrameLayout);
        stateManager.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateManager.showState(99001);
                presenter.loadVideos(true);
            }
        });

        // Reaching the end asks the presenter for the next page with loadVideos(false).
        listDataProvider.attachToLinearLayout(rvContent, adapter,
                (LinearLayoutManager) rvContent.getLayoutManager(),
                new EndlessScrollController.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.loadVideos(false);
                    }
                });
    }

    /**
     * Subscribes one handler per event type on the bus, each added to subscriptions so onDestroy
     * removes them together. No scheduler is set here, so handlers run on the thread that posts.
     */
    private void subscribeEvents() {
        subscriptions.add(helper
                .toObservable(LabelCount.class)
                .subscribe(new LoggingSubscriber<LabelCount>() {
                    @Override
                    public void onNext(LabelCount labelCount) {
                        handleLabelCount(labelCount);
                    }

                    public void handleLabelCount(LabelCount label) {
                        // Opens the tapped user's home and logs OnRecommendUser with the position,
                        // type 1 and the user id.
                        userRepository.openUserHome(MakeupVideoListFragment.this, label.userId);
                        AnalyticsTracker.trackEventWithAttrs(
                                "OnRecommendUser",
                                getParentPageId(), null,
                                ImmutableMap.of(
                                        "LocationValue",
                                        String.valueOf(label.position),
                                        "type",
                                        String.valueOf(1),
                                        "id", label.userId));
                    }
                }));

        subscriptions.add(helper
                .toObservable(LabelFlagCount.class)
                .subscribe(new LoggingSubscriber<LabelFlagCount>() {

                    @Override
                    public void onNext(LabelFlagCount labelFlagCount) {
                        handleLabelFlagCount(labelFlagCount);
                    }

                    public void handleLabelFlagCount(LabelFlagCount label) {
                        // Follow changes go through checkLogin first, so nothing is sent or logged
                        // when it returns false; the presenter gets the user id, the follow flag
                        // and the count, and the event name follows that flag.
                        if (checkLogin()) {
                            presenter.loadCardPage(label.userId, label.followed, label.count);
                            if (label.followed) {
                                AnalyticsTracker.trackEvent("OnFollow",
                                        getParentPageId());
                            } else {
                                AnalyticsTracker.trackEvent("OnFollowCancel",
                                        getParentPageId());
                            }
                        }
                    }
                }));

        subscriptions.add(helper
                .toObservable(Placeholder.class)
                .subscribe(new LoggingSubscriber<Placeholder>() {
                    @Override
                    public void onNext(Placeholder placeholder) {
                        handlePlaceholder(placeholder);
                    }

                    public void handlePlaceholder(Placeholder placeholder) {
                        userRepository.openRecommendFollow(MakeupVideoListFragment.this,
                                MakeupVideoListFragment.this.getString(com.netease.meixue.R.string.recommend_follow_oversea));
                    }

                }));

        subscriptions.add(helper
                .toObservable(CardHolder.class)
                .subscribe(new rx.functions.Action1<CardHolder>() {
                    @Override
                    public void call(CardHolder cardHolder) {
                        // Opens video details with the card's view, title, subtitle and link, then
                        // logs OnContent at location 20 with the title and position.
                        android.support.v4.app.FragmentActivity activity = MakeupVideoListFragment.this.getActivity();
                        getUserRepository().openVideoDetailsShared(activity, cardHolder.title,
                                cardHolder.subtitle, cardHolder.view, cardHolder.link, null, null);
                        AnalyticsTracker.trackLocationEvent(
                                "OnContent",
                                getParentPageId(),
                                20,
                                cardHolder.title, cardHolder.position);
                    }
                }));

        subscriptions.add(helper
                .toObservable(SortOption.class)
                .subscribe(new EmptySubscriber<SortOption>() {
                    @Override
                    public void onNext(SortOption sortOption) {
                        handleSortOption(sortOption);
                    }

                    public void handleSortOption(SortOption option) {
                        // Id 0 selects hot order; any other id selects time order.
                        changeSortOrder(option.id == 0);
                    }
                }));

        subscriptions.add(helper
                .toObservable(ToggleItem.class)
                .subscribe(new EmptySubscriber<ToggleItem>() {
                    @Override
                    public void onNext(ToggleItem toggleItem) {
                        handleToggleItem(toggleItem);
                    }

                    public void handleToggleItem(ToggleItem toggleItem) {
                        // An enabled item is logged as OnPraiseCancel and a disabled one as
                        // OnPraise, the reverse of how ToggleRecord maps enabled below.
                        AutoPlayUtils.handleFavorEvent(toggleItem, praiseHelper);
                        if (toggleItem.enabled) {
                            AnalyticsTracker.trackEvent("OnPraiseCancel",
                                    getParentPageId());
                        } else {
                            AnalyticsTracker.trackEvent("OnPraise",
                                    getParentPageId());
                        }
                    }
                }));
        subscriptions.add(helper
                .toObservable(ShareHolder.class)
                .subscribe(new rx.functions.Action1<ShareHolder>() {
                    @Override
                    public void call(final ShareHolder holder) {
                        // Playback is paused before sharing. onShareDismissed resumes it, and the
                        // isSharing() check in onResume() keeps it paused meanwhile.
                        adapter.onPause(MakeupVideoListFragment.this.getActivity());

                        presenter.share(holder.shareInfo, MakeupVideoListFragment.this.getContext(),
                                getParentPageId(), MakeupVideoListFragment.this.getChildFragmentManager(),
                                new SocialAuthAdapter() {
                                    @Override
                                    public void onComplete(String platform, int type) {
                                        // When a share completes, the controller is told that the
                                        // resource at holder.url changed.
                                        AutoPlayUtils.dispatchResourceChanged(holder.url, adapter);
                                    }
                                });

                        // Logged as soon as sharing starts, whether or not it completes.
                        AnalyticsTracker.trackEvent("onShare", getParentPageId());
                    }
                }));
        subscriptions.add(helper
                .toObservable(ToggleRecord.class)
                .subscribe(new rx.functions.Action1<ToggleRecord>() {
                    @Override
                    public void call(ToggleRecord toggleCollect) {
                        // An enabled record logs OnCollect, a disabled one OnCollectCancel.
                        AutoPlayUtils.handleFollowEvent(toggleCollect, collectHelper);
                        if (toggleCollect.enabled) {
                            AnalyticsTracker.trackEvent("OnCollect",
                                    getParentPageId());
                        } else {
                            AnalyticsTracker.trackEvent("OnCollectCancel",
                                    getParentPageId());
                        }
                    }
                }));
        subscriptions.add(helper
                .toObservable(UserEntry.class)
                .subscribe(new LoggingSubscriber<UserEntry>() {
                    @Override
                    public void onNext(UserEntry userEntry) {
                        handleUserEntry(userEntry);
                    }

                    public void handleUserEntry(UserEntry entry) {
                        // Events without an entry or user are ignored; otherwise the user's home
                        // opens and OnUser is logged at location 1 with the id and position.
                        if (entry != null && entry.user != null) {
                            userRepository.openUserHome(MakeupVideoListFragment.this, entry.user.id);
                            AnalyticsTracker.trackLocationEvent(
                                    "OnUser",
                                    getParentPageId(), 1,
                                    entry.user.id, entry.position);
                        }
                    }
                }));
    }

    @Override
    public void onVideosLoaded(List<ComposeVideo> videosList, List<User> bloggers, boolean more) {
        // The pull indicator and loading state are dismissed before any check, so they clear even
        // for an empty answer.
        ptrFrameLayout.refreshComplete();
        stateManager.hideAnimated(0L, 0L);

        // A null or empty result leaves the list as it is. State 99004 is shown only if there is
        // no adapter or adapter.isEmpty() is true.
        if (null == videosList || videosList.isEmpty()) {
            boolean listEmpty = adapter == null || adapter.isEmpty();
            if (listEmpty) {
                stateManager.showState(99004);
            }
            return;
        }

        // The controller receives the videos, the bloggers and the more flag in one call.
        adapter.setVideos(true, videosList, bloggers, more);
        // When the page is visible, auto-play is scheduled at once and firstLoad cleared; when
        // hidden, firstLoad keeps its value so the next show schedules it instead.
        if (userVisible) {
            AutoPlayUtils.scheduleAutoPlay(rvContent, adapter);
            firstLoad = false;
        }
    }

    @Override
    public void onVideosAppended(List<ComposeVideo> videosList, boolean more) {
        // The reset comes before the empty check, so an empty page still re-arms load-more; the
        // list itself is left unchanged.
        listDataProvider.resetLoadTriggered();
        if (null == videosList || videosList.isEmpty()) {
            return;
        }
        adapter.appendVideos(videosList, more);
    }

    @Override
    public void onError(Throwable error) {
        // Any failure re-arms load-more and ends the pull; state 99003 replaces the list only when
        // nothing is shown, otherwise the items stay and only a non-empty message is toasted.
        listDataProvider.resetLoadTriggered();
        ptrFrameLayout.refreshComplete();
        stateManager.hideAnimated(0L, 0L);
        boolean listEmpty = (adapter == null || adapter.isEmpty());
        if (listEmpty) {
            stateManager.showState(99003);
        }

        if (!TextUtils.isEmpty(error.getMessage())) {
            ToastManager.getInstance().show(error.getMessage());
        }
    }

    @Override
    public void onCardPage(String userId, boolean follow, int position) {
        // Updates that blogger's follow state in the controller; position is not used.
        if (adapter != null) {
            adapter.updateBloggers(follow, userId);
        }
    }

    @Override
    public void onShareDismissed() {
        // Resumes playback after the share closes, without checking userVisible.
        adapter.onResume(getActivity());
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean inProgress, String error) {
        // The failed summary is passed to the controller through AutoPlayUtils, and a non-empty
        // error text is toasted.
        AutoPlayUtils.dispatchClickSummary(summary, adapter);
        if (!TextUtils.isEmpty(error)) {
            ToastManager.getInstance().show(error);
        }
    }

    /**
     * Hot order uses sort type 1 with pull-to-refresh off; time order uses type 2 with it on. No
     * reload is requested here.
     */
    private void changeSortOrder(boolean hot) {
        if (hot) {
            presenter.setSortType(1);
            ptrFrameLayout.setEnabled(false);
            AnalyticsTracker.trackEvent("OnSortHot", getParentPageId());
        } else {
            presenter.setSortType(2);
            ptrFrameLayout.setEnabled(true);
            AnalyticsTracker.trackEvent("OnSortTime", getParentPageId());
        }
    }

    /**
     * Page id of the parent for analytics; falls back to an empty string when the parent is not a
     * MakeupDetailsFragment.
     */
    private String getParentPageId() {
        if (getParentFragment() instanceof MakeupDetailsFragment) {
            return ((MakeupDetailsFragment) getParentFragment()).getPageId();
        }
        return "";
    }
}
