/*
 * Shows the home recommendation feed in a pull-to-refresh list driven by HomeRecommendPresenter,
 * which requests pages and reports back through showRecommendPage, showPersonalRecommend,
 * showLoadError and showErrorMessage. The adapter shares a private RxBus with this fragment, and
 * onCreate subscribes handlers for click, praise, follow, reload and header events on it; these
 * handlers log analytics, call the presenter or open screens. Two more handlers listen on the
 * app-wide bus. onCreateView binds the views and attaches the presenter. onActivityCreated builds
 * the adapter and layout manager and then starts the first load, so any handler that uses those
 * fields depends on that order. The shown state of a floating update label is kept in the
 * "ne_beauty" preferences.
 */
package com.netease.meixue.view.fragment.home;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.VideoEntityDataMapper;
import com.netease.meixue.data.model.PersonalRecommend;
import com.netease.meixue.data.model.RecoGroupFollowEvent;
import com.netease.meixue.data.model.RecommendPage;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.DefaultLoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreFooter;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.recommend.HomeRecommendAdapter;
import com.netease.meixue.epoxy.recommend.HomeRecommendPresenter;
import com.netease.meixue.event.BannerInteractionEvent;
import com.netease.meixue.event.CommentClickEvent;
import com.netease.meixue.event.FlagClickEvent;
import com.netease.meixue.event.ItemUpdateEvent;
import com.netease.meixue.event.PraiseEvent;
import com.netease.meixue.event.RecoPageReloadEvent;
import com.netease.meixue.event.RecoTopViewInteractionEvent;
import com.netease.meixue.event.ShareClickEvent;
import com.netease.meixue.event.VideoClickEvent;
import com.netease.meixue.event.VisibleRangeEvent;
import com.netease.meixue.event.account.AccountEvent;
import com.netease.meixue.event.account.LoginEvent;
import com.netease.meixue.event.reco.MoreTopicsEvent;
import com.netease.meixue.injection.components.fragment.ViewLifecycle;
import com.netease.meixue.navigation.Navigator;
import com.netease.meixue.presenter.praise.PraiseCallbacks;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.activity.HomeActivity;
import com.netease.meixue.view.toast.ToastHelper;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * Implements the praise callback so that a failed praise can be pushed back into the list through
 * onFailure; onPraiseStart does nothing.
 */
public class HomeRecommendFragment extends BaseHomeFragment implements PraiseCallbacks.PraiseCallback<PraiseSummary> {

    /**
     * Pull-to-refresh container around the list. showRecommendPage, showPersonalRecommend and
     * showLoadError each call refreshComplete on it, which ends the pull state; showErrorMessage
     * does not.
     */
    @BindView(R.id.home_reco_ptr)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.home_reco_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Floating label for updated content. onActivityCreated scales its size to the screen width,
     * and its alpha is set both by the fade-in animator and by the pull distance in
     * setupPtrUiHandler.
     */
    @BindView(R.id.home_reco_update_label)
    View mUpdateLabel;

    /**
     * Put into state 99001 in onActivityCreated. showRecommendPage switches it to content and
     * showLoadError to an error view, and a click in state 99003 returns it to 99001 and reloads.
     */
    @BindView(R.id.home_reco_state)
    StateView mStateView;

    /**
     * Attached to this fragment in onCreateView, paused and resumed with the fragment, and
     * destroyed in onDestroy; it serves page loads, praise, follow and personal-recommendation
     * calls.
     */
    @Inject
    HomeRecommendPresenter recommendPresenter;

    @Inject
    Navigator navigator;

    /**
     * The three mappers are used only to hand to the adapter through setDataMappers in
     * onActivityCreated.
     */
    @Inject
    RepoEntityDataMapper repoEntityDataMapper;

    @Inject
    NoteEntityDataMapper noteEntityDataMapper;

    @Inject
    VideoEntityDataMapper videoEntityDataMapper;

    /**
     * Created in onActivityCreated, so it is null before that; onDestroy, onResume, onPause and
     * onFragmentHidden check it for null.
     */
    private HomeRecommendAdapter recommendAdapter;

    /**
     * Built in onCreate, but attached to the list only in onActivityCreated, where its listener
     * calls loadPage and logs the adapter's page index.
     */
    private LoadMoreFooter loadMoreFooter;

    /**
     * Holds the last fade-in animator so that a later showUpdateLabel call, or onDestroy, can
     * cancel one that is still running or waiting out its start delay.
     */
    private ValueAnimator updateLabelAnimator;

    /**
     * Bus owned by this fragment and passed to the adapter; onCreate subscribes to item events on
     * it and the scroll listener posts VisibleRangeEvent on it, while item-update and account
     * events arrive on RxBus.getDefault() instead.
     */
    private RxBus eventBus = RxBus.create();
    /**
     * Every handler registered in onCreate is passed to this holder; onDestroy calls unsubscribe() on it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Visible range seen by the previous onScrolled call. Both start at 0, and they decide whether
     * a new VisibleRangeEvent is posted.
     */
    private int firstVisiblePos, lastVisiblePos;

    /**
     * PreCacheLinearLayoutManager created in onActivityCreated. It is used for the visible-range
     * and top-of-list checks, and for the jump to the first item after a login or a topic change.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Modal progress dialog opened by showLoading when a title is given. Every result and error
     * callback dismisses it, as does onDestroy, and a new dialog replaces one that is still open.
     */
    private MaterialDialog loadingDialog;

    /**
     * Injection runs first because the handlers below use the injected presenter and navigator.
     * The load-more footer is built and every bus handler is subscribed before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent(ViewLifecycle.class).inject(this);

        // The footer model has a fixed id and the default load-more title; the reload handler puts
        // this same title back through the adapter.
        loadMoreFooter = new LoadMoreFooter() {
            @Override
            public LoadMoreModel createModel() {
                return new DefaultLoadMoreModel()
                        .id(37546511L)
                        .title(R.string.recommend_load_more_title);
            }
        };

        // Unsubscribes and removes anything already held before the handlers below are added.
        subscriptions.clear();

        subscriptions.a(eventBus
                .toObservable(ShareClickEvent.class)
                .c(new rx.functions.Action1<ShareClickEvent>() {
                    @Override
                    public void call(ShareClickEvent shareClickEvent) {
                        // A full repo logs OnSrepo, or OnContent with content id, type, abtest and
                        // pvid when isContent is set, and then opens repo details with source
                        // "homeList". A simpleRepo opens details without logging anything, and an
                        // event that has neither does nothing.
                        if (shareClickEvent.repo != null) {
                            if (!shareClickEvent.isContent) {
                                AnalyticsTracker.trackClickEvent("OnSrepo", "HomeRecommend", 3, shareClickEvent
                                        .repo
                                        .getId(), null, getSourcePage(), AnalyticsTracker.buildMap(new
                                        String[]{"LocationValue", String.valueOf(shareClickEvent.position)}));
                            } else {
                                AnalyticsTracker.trackClickEvent("OnContent", "HomeRecommend", 3,
                                        shareClickEvent.repo.getId(), null, getSourcePage(), AnalyticsTracker
                                                .buildMap("LocationValue", String.valueOf
                                                        (shareClickEvent.position), "ContentId", shareClickEvent
                                                        .contentId, "ContentType", String.valueOf
                                                        (shareClickEvent.contentType), "abtest",
                                                shareClickEvent.abtest, "pvid", shareClickEvent.pvid));
                            }
                            getNavigator()
                                    .openRepoDetailsFromSource(HomeRecommendFragment.this, shareClickEvent.repo.getId(),
                                            "homeList", shareClickEvent.abtest, shareClickEvent
                                            .pvid);
                        } else if (shareClickEvent.simpleRepo != null) {
                            getNavigator()
                                    .openRepoDetailsFromSource(HomeRecommendFragment.this, shareClickEvent.simpleRepo.getId(),
                                            "homeList", shareClickEvent.abtest, shareClickEvent
                                            .pvid);
                        }
                    }
                }));

        subscriptions.a(eventBus
                .toObservable(CommentClickEvent.class)
                .c(new rx.functions.Action1<CommentClickEvent>() {
                    @Override
                    public void call(CommentClickEvent commentClickEvent) {
                        // OnContent is logged only for content items, but note details open for
                        // any non-null event that carries an item, with abtest and pvid passed
                        // along.
                        if (commentClickEvent != null && commentClickEvent.item != null) {
                            if (commentClickEvent.isContent) {
                                AnalyticsTracker.trackClickEvent("OnContent", "HomeRecommend", 2, commentClickEvent
                                        .item.id, null, getSourcePage(), AnalyticsTracker.buildMap("LocationValue",
                                        String.valueOf(commentClickEvent.position), "ContentId",
                                        commentClickEvent
                                                .contentId, "ContentType", String.valueOf(commentClickEvent
                                                .contentType), "abtest", commentClickEvent.abtest,
                                        "pvid", commentClickEvent.pvid));
                            }
                            getNavigator().openNoteDetailsWithSource
                                    (HomeRecommendFragment.this, commentClickEvent.item.id, commentClickEvent
                                            .abtest, commentClickEvent.pvid);
                        }
                    }
                }));

        subscriptions.a(eventBus
                .toObservable(FlagClickEvent.class)
                .c(new rx.functions.Action1<FlagClickEvent>() {
                    @Override
                    public void call(FlagClickEvent event) {
                        // Logs ToFlag with event.id as the resource, then opens the tag page for
                        // event.topicId, so both fields need to be set.
                        AnalyticsTracker.trackClickEvent("ToFlag", "HomeRecommend", 3, event.id, null, getSourcePage(), AnalyticsTracker
                                .buildMap(new String[]{"LocationValue", String.valueOf(event.position)}));
                        getNavigator().openTagPage((Object) HomeRecommendFragment.this, event.topicId);
                    }
                }));

        // 点击赞
        subscriptions.add(eventBus
                .toObservable(PraiseEvent.class)
                .subscribe(new rx.functions.Action1<PraiseEvent>() {
                    @Override
                    public void call(PraiseEvent praiseEvent) {
                        // A null item leaves resourceId null and isToPublic false. Otherwise the
                        // item's current praised flag is passed as isToPublic; for example, item
                        // "n1" with praised true gives praise("n1", true), logged as OnZan_home
                        // with the event position.
                        if (praiseEvent != null) {
                            String resourceId = null;
                            if (praiseEvent.item != null) {
                                resourceId = praiseEvent.item.id;
                            }
                            boolean isToPublic = false;
                            if (praiseEvent.item != null) {
                                isToPublic = praiseEvent.item.praised;
                            }
                            recommendPresenter.praise(resourceId, isToPublic);
                            AnalyticsTracker.trackClickEvent("OnZan_home", "HomeRecommend", 2, resourceId, null,
                                    getSourcePage(), AnalyticsTracker.buildMap("LocationValue", String.valueOf(praiseEvent.position)));
                        }
                    }
                }));

        subscriptions.a(RxBus
                .getDefault()
                .toObservable(ItemUpdateEvent.class)
                .c(new rx.functions.Action1<ItemUpdateEvent>() {
                    @Override
                    public void call(ItemUpdateEvent itemUpdateEvent) {
                        // Arrives on the app-wide bus, so item changes posted anywhere in the app
                        // reach this list; the adapter finds the item by id and applies the state.
                        if (itemUpdateEvent != null) {
                            recommendAdapter.updateItem(itemUpdateEvent.getItemId(), itemUpdateEvent.getState());
                        }
                    }
                }));

        // 点击关注按钮
        subscriptions.add(eventBus
                .toObservable(RecoGroupFollowEvent.class)
                .subscribe(new rx.functions.Action1<RecoGroupFollowEvent>() {
                    @Override
                    public void call(RecoGroupFollowEvent event) {
                        // Anonymous users are sent to the login intercept and the follow is
                        // dropped.
                        if (!ensureLoggedIn()) {
                            return;
                        }
                        if (event != null) {
                            AnalyticsTracker.trackClickEvent(event.isFollowed ? "OnFollow_cancel_home" :
                                            "OnFollow_home", "HomeRecommend", event.type, event.id,
                                    null, getSourcePage(), AnalyticsTracker.buildMap("Type", String.valueOf(event.type), "id", event.id));
                            // The request inverts isFollowed. An already followed item logs
                            // OnFollow_cancel_home and calls follow(id, type, false); an
                            // unfollowed one logs OnFollow_home and calls follow(id, type, true).
                            recommendPresenter.follow(event.id, event.type, !event.isFollowed);
                        }
                    }
                }));

        // 登录事件
        subscriptions.add(RxBus
                .getDefault()
                .toObservable(AccountEvent.class)
                .subscribe(new rx.functions.Action1<AccountEvent>() {
                    @Override
                    public void call(AccountEvent accountEvent) {
                        // Of the account events, only LoginEvent leads to a reload: the parent
                        // banner is refreshed, the list jumps to its first item, and a refresh
                        // load runs under a dialog with the common title.
                        if (accountEvent != null && accountEvent instanceof LoginEvent) {
                            // 刷新Home banner
                            if (getParentFragment() != null && getParentFragment() instanceof HomeMainFragment) {
                                ((HomeMainFragment) getParentFragment()).refreshBanner();
                            }
                            // The jump to item 0 happens before the reload request.
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            // 页面loading
                            showLoading(true, true, getString(R.string.reco_loading_title_common));
                        }
                    }
                }));

        subscriptions.a(eventBus
                .toObservable(MoreTopicsEvent.class)
                .c(new rx.functions.Action1<MoreTopicsEvent>() {
                    // Runs the same sequence as a login, with the customize title, and also sets
                    // the is_show_personal_reco preference to false.
                    @Override
                    public void call(MoreTopicsEvent moreTopicsEvent) {
                        // 刷新Home banner
                        if (getParentFragment() != null && getParentFragment() instanceof HomeMainFragment) {
                            ((HomeMainFragment) getParentFragment()).refreshBanner();
                        }
                        // 消除保持的提示状态
                        if (getContext() != null) {
                            // Skipped when getContext() returns null; the reload below still runs.
                            getContext().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                                    .edit().putBoolean("is_show_personal_reco", false)
                                    .apply();
                        }
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        // 页面loading
                        showLoading(true, true,
                                getString(R.string.reco_loading_title_customize));
                    }
                }));

        // 点击reload
        subscriptions.a(eventBus
                .toObservable(RecoPageReloadEvent.class)
                .c(new rx.functions.Action1<RecoPageReloadEvent>() {
                    // Unlike showLoading, this does not call setRefreshing before loadPage, and it
                    // shows no dialog.
                    @Override
                    public void call(RecoPageReloadEvent recoPageReloadEvent) {
                        // 还原加载更多的标题
                        recommendAdapter.setLoadMoreTitle(R.string.recommend_load_more_title);
                        // 加载页面
                        recommendPresenter.loadPage();
                    }
                }));

        // reco页头部事件
        subscriptions.a(eventBus
                .toObservable(RecoTopViewInteractionEvent.class)
                .c(new rx.functions.Action1<RecoTopViewInteractionEvent>() {
                    @Override
                    public void call(RecoTopViewInteractionEvent recoTopViewInteractionEvent) {
                        // Type 1 removes the personal block from the adapter at once and then asks
                        // the presenter to delete it. Type 2 opens settings only if checkLogin
                        // passes, type 3 selects tab 1 of the parent home fragment, and type 4
                        // opens the video list. Any other value is ignored.
                        switch (recoTopViewInteractionEvent.type) {
                            case 1:
                                AnalyticsTracker.trackClickEvent("ToDelpersonal", "HomeRecommend", 0, null, null,
                                        getSourcePage(), null);
                                recommendAdapter.removePersonalReco();
                                recommendPresenter.deletePersonalReco();
                                break;
                            case 2:
                                AnalyticsTracker.trackClickEvent("ToSetpersonal", "HomeRecommend", 0, null, null,
                                        getSourcePage(), null);
                                // When this check fails, settings can still open later:
                                // onActivityResult opens them for request code 5431 once
                                // accountManager reports a logged-in user.
                                if (recommendPresenter.checkLogin(getNavigator())) {
                                    navigator.toPersonalRecoSetting(HomeRecommendFragment.this);
                                }
                                break;
                            case 3:
                                if (getParentFragment() != null && getParentFragment() instanceof HomeMainFragment) {
                                    ((HomeMainFragment) getParentFragment()).selectTab(1);
                                }
                                break;
                            case 4:
                                getNavigator().toVideoList(HomeRecommendFragment.this);
                                AnalyticsTracker.trackClickEvent("OnVideoMore", "HomeRecommend", 0, null, null,
                                        getSourcePage(), null);
                                break;
                            default:
                                break;
                        }
                    }
                }));

        // 视频item点击
        subscriptions.add(eventBus
                .toObservable(VideoClickEvent.class)
                .subscribe(new rx.functions.Action1<VideoClickEvent>() {
                    @Override
                    public void call(VideoClickEvent videoClickEvent) {
                        // The position is logged one-based here, so position 0 logs LocationValue
                        // "1". The share, comment, flag and praise handlers log the raw position.
                        if (videoClickEvent.video != null) {
                            getNavigator().openVideoDetailsById(HomeRecommendFragment.this, videoClickEvent.video.id, true);
                            AnalyticsTracker.trackClickEvent("OnVideo", "HomeRecommend", 20, videoClickEvent.video.id, null, getSourcePage(),
                                    AnalyticsTracker.buildMap(new String[]{"LocationValue",
                                            String.valueOf(videoClickEvent.position + 1)}));
                        }
                    }
                }));

        // Banner卡片按钮点击
        subscriptions.a(eventBus
                .toObservable(BannerInteractionEvent.class)
                .c(new rx.functions.Action1<BannerInteractionEvent>() {
                    @Override
                    public void call(BannerInteractionEvent bannerViewInteractionEvent) {
                        // Type 11 opens a fixed tag page and type 12 the video list; any other
                        // type is ignored.
                        switch (bannerViewInteractionEvent.type) {
                            case 11:
                                getNavigator().openTagPage((Object) HomeRecommendFragment.this, "12117");
                                AnalyticsTracker.trackClickEvent("OnTabTests", "HomeRecommend", 0, null, null, getSourcePage(), null);
                                break;
                            case 12:
                                getNavigator().toVideoList(HomeRecommendFragment.this);
                                AnalyticsTracker.trackClickEvent("OnTabVideos", "HomeRecommend", 0, null, null, getSourcePage(), null);
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * Binds the views and attaches the presenter; the adapter and layout manager are set up later,
     * in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        ButterKnife.bind(this, rootView);

        recommendPresenter.attachView(this);

        // 屏蔽item change动画
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof bd) {
            ((bd) animator).a(false);
        }

        // 下拉刷新
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        // The classic header is used both as the header view and as a UI handler, so it follows
        // the pull progress; the list is the scroll content the frame checks before it allows a
        // pull.
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        // getParentFragment() must return a HomeMainFragment here; unlike the other casts in this class, this one
        // is not guarded by instanceof.
        mPtrFrameLayout.setAppBarCollapseListener((HomeMainFragment) getParentFragment());
        // A pull sets the refreshing flag and reloads without a dialog.
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refresh
                showLoading(true, false, null);
            }
        });

        // Adds a second UI handler, which fades the update label while the list is pulled.
        setupPtrUiHandler();

        // 隐藏"更新"栏
        hideUpdateLabelOnScroll();
        // A tap logs OnScanDiy, hides the label and stores false, so the label stays hidden when
        // onActivityCreated runs again. The adapter's update position is passed to the layout
        // manager only when it is not -1.
        mUpdateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 为了数据统计
                AnalyticsTracker.trackClickEvent("OnScanDiy", "HomeRecommend", 0, null, null, getSourcePage(), null);
                mUpdateLabel.setVisibility(View.GONE);

                // 用户已经看过，结束标记
                getContext()
                        .getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_show_reco_update_label", false).apply();

                // 滚动到更新位置
                if (recommendAdapter.getUpdatePosition() != -1) {
                    layoutManager.b(recommendAdapter.getUpdatePosition(), 0);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Update label auto layout
        int updateLabellWidth = (int) ((float) DeviceUtils.getScreenWidth
                (getContext()) / 414.f * 290.f);
        ViewGroup.LayoutParams updateLabelParams = mUpdateLabel.getLayoutParams();
        updateLabelParams.width = updateLabellWidth;
        updateLabelParams.height = (int) ((float) updateLabellWidth / 210.f * 35.f);
        mUpdateLabel.setLayoutParams(updateLabelParams);

        // Stays null unless the activity is a HomeActivity; the adapter receives it together with
        // the pull frame.
        CoordinatorLayout home = null;
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            home = ((HomeActivity) getActivity()).getCoordinatorLayout();
        }

        recommendAdapter = new HomeRecommendAdapter(getContext(), eventBus, loadMoreFooter, recommendPresenter.getAccountManager(),
                mPtrFrameLayout, home);
        recommendAdapter.setDataMappers(repoEntityDataMapper, noteEntityDataMapper, videoEntityDataMapper);

        layoutManager = new PreCacheLinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A VisibleRangeEvent is posted only when either end of the range changes.
                // Scrolling from 0..3 to 1..4 posts (1, 4), while small scrolls inside the same
                // range post nothing.
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                if (firstItem != firstVisiblePos || lastItem != lastVisiblePos) {
                    eventBus.post(new VisibleRangeEvent(firstItem, lastItem));
                }
                firstVisiblePos = firstItem;
                lastVisiblePos = lastItem;
            }
        });
        mRecyclerView.setAdapter(recommendAdapter);
        // Attached after setAdapter; each load-more request calls loadPage and logs the adapter's
        // current page index.
        loadMoreFooter.attach(mRecyclerView, recommendAdapter, layoutManager,
                new LoadMoreFooter
                        .OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        recommendPresenter.loadPage();
                        AnalyticsTracker.trackClickEvent("Page_Load_More", "HomeRecommend", 0, null, null, getSourcePage(),
                                AnalyticsTracker.buildMap(new String[]{"pageIndex", String
                                        .valueOf(recommendAdapter.getPageIndex())}));
                    }
                });

        // A click while the view is in state 99003 sets it back to 99001 and starts a refresh load
        // with no dialog.
        mStateView.setStateClickListener(99003, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStateView.showState(99001);
                        showLoading(true, false, null);
                    }
                });
        mStateView.showState(99001);

        // The label is shown only if showUpdateLabel stored true and neither a tap nor a scroll
        // past the update position has cleared it; when the key is missing it defaults to hidden.
        boolean isShowLabel = getContext().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                .getBoolean("is_show_reco_update_label", false);
        mUpdateLabel.setVisibility(isShowLabel ? View.VISIBLE : View.GONE);

        // loading
        showLoading(false, false, null);
    }

    /**
     * The dialog appears only when isShowDialog is set and title is non-empty, and any earlier
     * dialog is dismissed first. The refreshing flag and loadPage are always applied. A login
     * gives (true, true, title), a pull gives (true, false, null) and the first load gives (false,
     * false, null).
     */
    private void showLoading(boolean isRefresh, boolean isShowDialog, String title) {

        if (isShowDialog && !TextUtils.isEmpty(title)) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = new MaterialDialog.Builder(getContext())
                    .progress(true, 0)
                    .content(title)
                    .build();
            loadingDialog.show();
        }
        recommendPresenter.setRefreshing(isRefresh);
        recommendPresenter.loadPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only for request code 5431, and only when accountManager exists and reports a
        // logged-in user; every other result is ignored.
        if (requestCode == 5431 && accountManager != null && accountManager.isLoggedIn()) {
            navigator.toPersonalRecoSetting(this);
        }
    }

    /**
     * A running fade is always cancelled first, so isShow false only cancels and never hides a
     * visible label. A new fade starts only while the label is not visible: after 1200 ms,
     * onAnimationStart makes it visible and alpha rises from 0 to 1 over 800 ms.
     */
    public void showUpdateLabel(boolean isShow) {

        if (updateLabelAnimator != null) {
            updateLabelAnimator.cancel();
        }

        if (isShow && mUpdateLabel.getVisibility() != View.VISIBLE) {

            updateLabelAnimator = ValueAnimator.ofFloat(0, 1);
            updateLabelAnimator.setStartDelay(1200);
            updateLabelAnimator.setDuration(800);
            updateLabelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float curValue = (Float) animation.getAnimatedValue();
                    mUpdateLabel.setAlpha(curValue);
                }
            });
            updateLabelAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                    mUpdateLabel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            updateLabelAnimator.start();

            // The flag is written when the fade starts, not when it ends, so a fade cancelled
            // later still leaves it true.
            getContext()
                    .getSharedPreferences("ne_beauty", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_show_reco_update_label", true)
                    .apply();
        }
    }

    /**
     * Dismisses the dialog, ends the pull refresh and switches the state view to content before
     * the adapter receives the page.
     */
    public void showRecommendPage(RecommendPage recommendPage) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        mPtrFrameLayout.refreshComplete();
        mStateView.showContent();

        recommendAdapter.setRecommendPage(recommendPage);
    }

    /**
     * Unlike showRecommendPage, this leaves the state view as it is. It restarts the adapter's
     * auto scroll after each delivery and passes islast through to the adapter.
     */
    public void showPersonalRecommend(PersonalRecommend personalRecommend, boolean islast) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        mPtrFrameLayout.refreshComplete();
        recommendAdapter.setPersonalRecommend(personalRecommend, islast);
        recommendAdapter.startAutoScroll();
    }

    /**
     * Forwards the flag state for topicId to the adapter.
     */
    public void updateItemState(String topicId, boolean isFlag) {
        recommendAdapter.updateFlag(topicId, isFlag);
    }

    public void showErrorMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // A message equal to either the expired-anonymous text or message_351 is replaced by the
        // need-login text, and the login intercept opens. Any other message, including null, goes
        // to the toast unchanged.
        if (message != null && (message.equals(getString(R.string.anonymous_user_expired))
                || message.equals(getString(R.string.message_351)))) {
            message = getString(R.string.action_need_login);
            getNavigator().openLoginIntercept(this);
        }
        ToastHelper.getInstance().show(message);
    }

    @Override
    protected boolean ensureLoggedIn() {
        // An anonymous account counts as logged out: the login intercept opens and false is
        // returned, which makes the follow handler return early.
        if (recommendPresenter.getAccountManager().isAnonymous()) {
            getNavigator().openLoginIntercept(this);
            return false;
        }
        return true;
    }

    public void showLoadError(Throwable throwable) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        mPtrFrameLayout.refreshComplete();
        // The error view appears only when handleAuthError returns true. Its second argument tells
        // the state view whether the adapter already holds items.
        if (ErrorHandler.handleAuthError(throwable, getActivity())) {
            mStateView.showError(getContext(), recommendAdapter.getItemCount() != 0, throwable);
        }
    }

    /**
     * The label is hidden and the stored flag cleared once the last fully visible item is past the
     * update position. With update position 5, the label goes when item 6 is fully visible;
     * positions 0 and -1 never trigger this.
     */
    public void hideUpdateLabelOnScroll() {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mUpdateLabel != null && mUpdateLabel.getVisibility() == View.VISIBLE &&
                        recommendAdapter.getUpdatePosition() > 0) {

                    int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastItem > recommendAdapter.getUpdatePosition()) {
                        mUpdateLabel.setVisibility(View.GONE);

                        getContext()
                                .getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                                .edit()
                                .putBoolean("is_show_reco_update_label", false)
                                .apply();
                    }
                }
            }
        });
    }

    public void setupPtrUiHandler() {

        // Only onUIPositionChange does any work; the other callbacks are required by the interface
        // and are left empty.
        mPtrFrameLayout.addPtrUIHandler(new in.srain.cube.views.ptr.PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {

            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                          in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator) {

                // 下拉时按下拉进度淡出"更新"栏
                if (mUpdateLabel != null && mUpdateLabel.getVisibility() == View.VISIBLE) {
                    // Alpha is 1 minus getCurrentPercent(), clamped to 0..1. getCurrentPercent() of 0.3 gives 0.7; getCurrentPercent() of 1.4
                    // gives 0.
                    float curHeight = ptrIndicator.getCurrentPercent();
                    float alpha = (1.f - curHeight);
                    if (alpha < 0) {
                        alpha = 0.f;
                    } else if (alpha > 1.f) {
                        alpha = 1.f;
                    }
                    mUpdateLabel.setAlpha(alpha);
                }
            }
        });
    }

    /**
     * Unsubscribing the holder also detaches the handlers on the app-wide bus, which lives longer
     * than this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        subscriptions.unsubscribe();

        if (recommendPresenter != null) {
            recommendPresenter.destroy();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (recommendAdapter != null) {
            recommendAdapter.stopAutoScroll();
        }

        if (updateLabelAnimator != null) {
            updateLabelAnimator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (recommendPresenter != null) {
            recommendPresenter.resume();
        }
        // Auto scroll restarts only when the list has items and its first visible item is position
        // 0, the same test that isAtTopWithItems makes.
        if (recommendAdapter != null && layoutManager != null && recommendAdapter.getItemCount() != 0 &&
                layoutManager.findFirstVisibleItemPosition() == 0) {
            recommendAdapter.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (recommendPresenter != null) {
            recommendPresenter.pause();
        }

        // Auto scroll stops while the fragment is paused; onResume starts it again only if the
        // list is at its top.
        if (recommendAdapter != null) {
            recommendAdapter.stopAutoScroll();
        }
    }

    @Override
    public void onPraiseStart(PraiseSummary model) {
        // Do nothing
    }

    @Override
    public void onFailure(PraiseSummary praiseSummary, boolean success, String errorMsg) {
        // The summary's isPositive value is applied to the item with that resource id, and
        // errorMsg then goes through showErrorMessage, which can turn it into a login prompt.
        recommendAdapter.updateItem(praiseSummary.getResourceId(), praiseSummary.isPositive());
        showErrorMessage(errorMsg);
    }

    /**
     * Returns false while the adapter or the layout manager is still null, that is, before
     * onActivityCreated has run.
     */
    private boolean isAtTopWithItems() {
        return recommendAdapter != null && recommendAdapter.getItemCount() != 0 && layoutManager != null &&
                layoutManager.findFirstVisibleItemPosition() == 0;
    }

    @Override
    public void refreshIfAtTop() {
        // Only starts the adapter's auto scroll, and only when the list is at its top with items;
        // no page is requested here.
        if (recommendAdapter != null && isAtTopWithItems()) {
            recommendAdapter.startAutoScroll();
        }
    }

    /**
     * Left empty; a pull refresh is handled by the PtrHandler set in onCreateView.
     */
    @Override
    public void onRefreshBegin() {

    }

    @Override
    public void onFragmentHidden() {
        // Auto scroll stops when the fragment is hidden. onResume, refreshIfAtTop and
        // showPersonalRecommend start it again.
        if (recommendAdapter != null) {
            recommendAdapter.stopAutoScroll();
        }
    }

    @Override
    public String getPageName() {
        // The same string is used as the category in every click event this class logs.
        return "HomeRecommend";
    }
}
