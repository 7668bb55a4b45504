/*
 * Shows the home recommendation feed in a pull-to-refresh RecyclerView and turns taps inside it
 * into navigation, analytics and praise calls. A per-fragment rxBus, created in the constructor
 * and handed to the adapter and the negative-feedback menu, carries item events. onCreate
 * subscribes to those events and to account and praise events on the app-wide EventBus, keeping
 * every subscription in one CompositeSubscription that onDestroy clears. onActivityCreated then
 * sizes the toolbar, wires the pull-to-refresh handler, adapter, load-more listener and scroll
 * listener, and calls homePresenter.start last. showHomeSource, loadPage and onLoadError push new
 * data or errors into the list and state view.
 */
package com.netease.meixue.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.R;
import com.netease.meixue.event.ToolbarEvent;
import com.netease.meixue.event.PraiseEvent;
import com.netease.meixue.event.IndexRefreshEvent;
import com.netease.meixue.event.TabJumpEvent;
import com.netease.meixue.event.account.AccountEvent;
import com.netease.meixue.event.account.LoginEvent;
import com.netease.meixue.event.home.HomePraiseEvent;
import com.netease.meixue.event.home.MainTabReselectEvent;
import com.netease.meixue.event.home.NegativeFeedbackEvent;
import com.netease.meixue.event.home.RecommendArticleEvent;
import com.netease.meixue.event.home.RecommendBannerEvent;
import com.netease.meixue.event.home.RecommendProductEvent;
import com.netease.meixue.event.home.RecommendPushEvent;
import com.netease.meixue.event.home.RecommendTopicEvent;
import com.netease.meixue.event.home.RecommendVideoEvent;
import com.netease.meixue.event.home.UserDetailEvent;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.adapter.HomeRecommendAdapter;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.FeedEpoxyController;
import com.netease.meixue.epoxy.AutoPlayEpoxyModel;
import com.netease.meixue.epoxy.EpoxyFeedModel;
import com.netease.meixue.epoxy.EpoxyFeedModelBuilder;
import com.netease.meixue.presenter.HomeRecommendPresenter;
import com.netease.meixue.presenter.common.PraisePresenter;
import com.netease.meixue.model.HomeSource;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.PtrStateListener;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.HomeNegativeFeedbackMenuView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the view of HomeRecommendPresenter and as its praise callback. The fragment's host must
 * be a MainActivity, because onCreateView casts getActivity() to it without a check.
 */
public class MainHomeFragment extends BaseFragment implements PraisePresenter.PraiseCallback<PraiseSummary> {

    @BindView(R.id.home_ptr)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.home_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_state)
    StateView mStateView;
    @BindView(R.id.toolbar)
    ViewGroup mToolbar;
    @BindView(R.id.home_toolbar_debug)
    View mDebugView;
    @BindView(R.id.home_new_label)
    View mNewLabel;

    @Inject
    HomeRecommendPresenter homePresenter;

    /**
     * Null until onActivityCreated; onResume checks for this before reading it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Built in onActivityCreated around rxBus, feedController and the pull-to-refresh layout. The
     * start and stop tracking methods guard against it being null.
     */
    private HomeRecommendAdapter homeAdapter;
    /**
     * Holds only the most recently opened feedback popup; each NegativeFeedbackEvent replaces it,
     * and onStop dismisses whatever it points to.
     */
    private PopupWindow negativeFeedbackPopup;
    private boolean isFirstLoad = true;
    /**
     * Fragment-local bus, separate from EventBus.getDefault(). Item events posted on it are
     * handled by the rxBus subscriptions made in onCreate.
     */
    private EventBus rxBus;
    /**
     * Collects the event-bus subscriptions and the refresh timer, so one clear() in onDestroy ends
     * all of them.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Feed controller whose buildFeedModel hands back a builder carrying a fixed id.
     */
    private FeedEpoxyController feedController = new FeedEpoxyController() {
        @Override
        public EpoxyFeedModel buildFeedModel() {
            return new EpoxyFeedModelBuilder().id(37546511L);
        }
    };

    /**
     * rxBus and subscriptions are created here rather than in onCreate, so they already exist when
     * onCreate starts subscribing.
     */
    public MainHomeFragment() {
        super();
        rxBus = EventBus.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because homePresenter is null until Dagger fills
        // it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        homePresenter.attachView(this);

        // CompositeSubscription.clear() unsubscribes and empties the set but leaves it usable, so
        // a repeated onCreate does not stack duplicate handlers.
        subscriptions.clear();
        // Only LoginEvent is acted on; other AccountEvent types and null events are ignored. After
        // a login the list is emptied and reloaded from page one. These handlers touch mStateView
        // and homeAdapter, which are set only once onCreateView and onActivityCreated have run.
        subscriptions.add(EventBus.getDefault().toObservable(AccountEvent.class).subscribe(new rx.functions.Action1<AccountEvent>() {
            @Override
            public void call(AccountEvent event) {
                if (event == null) {
                    return;
                }
                if (event instanceof LoginEvent) {
                    mStateView.showState(99001);
                    homePresenter.clearData();
                    homePresenter.resetPage();
                    homePresenter.loadLatest();
                }
            }
        }));
        // Praise changes that arrive on the app-wide bus are applied to the presenter's data
        // first, then the adapter is given the updated home source, then the change is confirmed.
        subscriptions.add(EventBus.getDefault().toObservable(PraiseEvent.class).subscribe(new rx.functions.Action1<PraiseEvent>() {
            @Override
            public void call(PraiseEvent praiseEvent) {
                homePresenter.applyPraise(praiseEvent.getResourceId(), praiseEvent.isPositive(), praiseEvent.getType());
                homeAdapter.setHomeSource(homePresenter.getHomeSource());
                homePresenter.confirmPraise(praiseEvent.getResourceId(), praiseEvent.isPositive(), praiseEvent.getType());
            }
        }));
        // Handles four jump types. Types 1 and 2 open a tab with this fragment as origin, type 3
        // opens a tab with the Context, and type 4 opens a URL. Any other type does nothing.
        subscriptions.a(rxBus.toObservable(TabJumpEvent.class).d(new rx.functions.Action1<TabJumpEvent>() {
            @Override
            public void call(TabJumpEvent tabEvent) {
                switch (tabEvent.type) {
                    case 1:
                        AnalyticsTracker.trackEvent("OnAnswer", getAnalyticsPage(), getPageSource());
                        getNavigator().toAnswerTab(MainHomeFragment.this);
                        break;
                    case 2:
                        AnalyticsTracker.trackEvent("OnTabVideos", getAnalyticsPage(), getPageSource());
                        getNavigator().toVideoTab(MainHomeFragment.this);
                        break;
                    case 3:
                        AnalyticsTracker.trackEvent("OnTabTests", getAnalyticsPage(), getPageSource());
                        getNavigator().toTestTab(getContext());
                        break;
                    case 4:
                        AnalyticsTracker.trackEvent("OnTrial", getAnalyticsPage(), getPageSource());
                        // The check ignores case: a url starting with HTTPS goes to openSimpleWeb.
                        // A null url, or any url not starting with http, goes to PushRouter.open.
                        if (tabEvent.url == null || !tabEvent.url.toLowerCase().startsWith("http")) {
                            PushRouter.open(getContext(), tabEvent.url);
                        } else {
                            getNavigator().openSimpleWeb(MainHomeFragment.this, tabEvent.url, null);
                        }
                        break;
                    default:
                        break;
                }
            }
        }));

        subscriptions.a(rxBus.toObservable(UserDetailEvent.class).d(new rx.functions.Action1<UserDetailEvent>() {
            @Override
            public void call(UserDetailEvent userDetailEvent) {
                AnalyticsTracker.trackEvent("OnUserDetail", getAnalyticsPage(), getPageSource());
                getNavigator().openUserHome(MainHomeFragment.this, userDetailEvent.userId);
            }
        }));

        // Every recommend-click handler below logs the same OnRecommendDetail event with the
        // item's list position, a type code for that kind of item, id, abtest and pvid, and then
        // passes id, abtest and pvid on to the destination.
        subscriptions.a(rxBus.toObservable(RecommendProductEvent.class).d(new rx.functions.Action1<RecommendProductEvent>() {
            @Override
            public void call(RecommendProductEvent productEvent) {
                AnalyticsTracker.trackEventWithParams("OnRecommendDetail", getAnalyticsPage(), getPageSource(),
                        AnalyticsTracker.buildParams("LocationValue", String.valueOf(productEvent.position), "type", String.valueOf(2), "id", productEvent.id, "abtest", productEvent.abtest, "pvid", productEvent.pvid));
                getNavigator().openProductBySource(MainHomeFragment.this, productEvent.id, productEvent.abtest, productEvent.pvid);
            }
        }));

        subscriptions.a(rxBus.toObservable(RecommendArticleEvent.class).d(new rx.functions.Action1<RecommendArticleEvent>() {
            @Override
            public void call(RecommendArticleEvent articleEvent) {
                AnalyticsTracker.trackEventWithParams("OnRecommendDetail", getAnalyticsPage(), getPageSource(),
                        AnalyticsTracker.buildParams("LocationValue", String.valueOf(articleEvent.position), "type", String.valueOf(20), "id", articleEvent.id, "abtest", articleEvent.abtest, "pvid", articleEvent.pvid));
                getNavigator().toArticleDetail(MainHomeFragment.this, articleEvent.id, true, articleEvent.abtest, articleEvent.pvid);
            }
        }));

        subscriptions.a(rxBus.toObservable(RecommendVideoEvent.class).d(new rx.functions.Action1<RecommendVideoEvent>() {
            @Override
            public void call(RecommendVideoEvent videoEvent) {
                AnalyticsTracker.trackEventWithParams("OnRecommendDetail", getAnalyticsPage(), getPageSource(),
                        AnalyticsTracker.buildParams("LocationValue", String.valueOf(videoEvent.position), "type", String.valueOf(3), "id", videoEvent.id, "abtest", videoEvent.abtest, "pvid", videoEvent.pvid));
                getNavigator().openVideoDetailsFromSource(MainHomeFragment.this, videoEvent.id, videoEvent.abtest, videoEvent.pvid);
            }
        }));

        subscriptions.a(rxBus.toObservable(RecommendBannerEvent.class).d(new rx.functions.Action1<RecommendBannerEvent>() {
            @Override
            public void call(RecommendBannerEvent bannerEvent) {
                String bannerId = bannerEvent.id;
                String jumpUri = bannerEvent.jumpUri;
                // Unlike the other recommend handlers, this one navigates before it logs.
                getNavigator().openAnswerDetails(MainHomeFragment.this, bannerId, 1, bannerEvent.abtest, bannerEvent.pvid, jumpUri);
                AnalyticsTracker.trackEventWithParams("OnRecommendDetail", getAnalyticsPage(), getPageSource(),
                        AnalyticsTracker.buildParams("LocationValue", String.valueOf(bannerEvent.position), "type", String.valueOf(35), "id", bannerEvent.id, "abtest", bannerEvent.abtest, "pvid", bannerEvent.pvid));
            }
        }));

        subscriptions.a(rxBus.toObservable(RecommendTopicEvent.class).d(new rx.functions.Action1<RecommendTopicEvent>() {
            @Override
            public void call(RecommendTopicEvent topicEvent) {
                AnalyticsTracker.trackEventWithParams("OnRecommendDetail", getAnalyticsPage(), getPageSource(),
                        AnalyticsTracker.buildParams("LocationValue", String.valueOf(topicEvent.position), "type", String.valueOf(6), "id", topicEvent.id, "abtest", topicEvent.abtest, "pvid", topicEvent.pvid));
                // TextUtils.isEmpty treats both null and "" as empty, so the tag page opens unless
                // a real commentId is present.
                if (!TextUtils.isEmpty(topicEvent.commentId)) {
                    getNavigator().toTopicComment(MainHomeFragment.this, topicEvent.id, topicEvent.commentId);
                } else {
                    getNavigator().openTagPage((Object) MainHomeFragment.this, topicEvent.id);
                }
            }
        }));

        subscriptions.a(rxBus.toObservable(MainTabReselectEvent.class).d(new rx.functions.Action1<MainTabReselectEvent>() {
            @Override
            public void call(MainTabReselectEvent reselectEvent) {
                // There is only a null check here: a non-null getActivity() is cast to MainActivity without
                // an instanceof test.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).handleTabReselect();
                }
            }
        }));

        subscriptions.a(rxBus.toObservable(RecommendPushEvent.class).d(new rx.functions.Action1<RecommendPushEvent>() {
            @Override
            public void call(RecommendPushEvent pushEvent) {
                AnalyticsTracker.trackEventWithParams("OnRecommendDetail", getAnalyticsPage(), getPageSource(),
                        AnalyticsTracker.buildParams("LocationValue", String.valueOf(pushEvent.position), "type", String.valueOf(11), "id", pushEvent.id, "abtest", pushEvent.abtest, "pvid", pushEvent.pvid));
                PushRouter.open(MainHomeFragment.this, pushEvent.uri);
            }
        }));

        // Praise taps inside the feed go to homePresenter.praise. The logged event is OnPraise
        // when positive is true and OnPraiseCancel when it is false.
        subscriptions.a(rxBus.toObservable(HomePraiseEvent.class).d(new rx.functions.Action1<HomePraiseEvent>() {
            @Override
            public void call(HomePraiseEvent event) {
                homePresenter.praise(event.resourceId, event.positive, event.type);
                AnalyticsTracker.trackEvent(event.positive ? "OnPraise" : "OnPraiseCancel", getAnalyticsPage(), getPageSource());
            }
        }));

        // Type 1 logs OnUserIndex and type 2 logs OnRefreshIndex. For any other type, eventName
        // stays null when passed to trackEvent. The list is then scrolled to the top and
        // refreshed, the same way backToTopAndRefresh does it.
        subscriptions.a(rxBus.toObservable(IndexRefreshEvent.class).d(new rx.functions.Action1<IndexRefreshEvent>() {
            @Override
            public void call(IndexRefreshEvent indexEvent) {
                String eventName = null;
                switch (indexEvent.type) {
                    case 1:
                        eventName = "OnUserIndex";
                        break;
                    case 2:
                        eventName = "OnRefreshIndex";
                    default:
                        break;
                }
                AnalyticsTracker.trackEvent(eventName, getAnalyticsPage(), getPageSource());
                layoutManager.scrollToPositionWithOffset(0, 0);
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mPtrFrameLayout.autoRefresh();
                    }
                });
            }
        }));

        //negative feedback
        subscriptions.a(rxBus.toObservable(NegativeFeedbackEvent.class).d(new rx.functions.Action1<NegativeFeedbackEvent>() {
            @Override
            public void call(final NegativeFeedbackEvent event) {
                AnalyticsTracker.trackEvent("OnClose", getAnalyticsPage(), getPageSource());
                // A new popup is built for each event, and the field is overwritten, so onStop can
                // only reach the latest popup.
                negativeFeedbackPopup = new PopupWindow(getContext());
                negativeFeedbackPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                negativeFeedbackPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    negativeFeedbackPopup.setElevation(DisplayUtils.dp2px(getContext(), 4));
                }
                HomeNegativeFeedbackMenuView negativeFeedbackMenuView = new HomeNegativeFeedbackMenuView(getContext());
                // The menu view is given the same fragment-local bus that the item views post on.
                negativeFeedbackMenuView.setRxBus(rxBus);
                negativeFeedbackMenuView.setMenuClickListener(new HomeNegativeFeedbackMenuView.MenuClickListener() {

                    @Override
                    public void onMenuClick() {
                        AnalyticsTracker.trackEvent("OnUninterested", getAnalyticsPage(), getPageSource());
                        // The listener keeps the final event, so it marks the item whose close
                        // button opened this popup.
                        homePresenter.markUninterested(event.id, event.type);
                        negativeFeedbackPopup.dismiss();
                    }
                });
                negativeFeedbackPopup.setContentView(negativeFeedbackMenuView);
                //for dismiss when outside touch
                negativeFeedbackPopup.setOutsideTouchable(true);
                // On API 21 and above, a white background is used together with the 4dp elevation;
                // older versions get a flat grey background instead.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    negativeFeedbackPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                } else {
                    negativeFeedbackPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#dedede")));
                }
                // Anchored below the tapped view, shifted 63dp to the left and 1dp up. dp2px
                // scales these for the screen density.
                negativeFeedbackPopup.showAsDropDown(event.anchorView, -DisplayUtils.dp2px(getContext(), 63), -DisplayUtils.dp2px(getContext(), 1));
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_layout, container, false);
        // Fills every @BindView field and wires toolbarClicks. These fields must be set before
        // onActivityCreated uses them.
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setDebugEntryVisibility(mDebugView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Worked example: on a screen 1080px wide the label is 1080/414*290 ≈ 756px wide, and its
        // height is 756/210*35 = 126px.
        updateNewLabelSize();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
            // The toolbar grows by the status bar height, and that height is added as top padding.
            // For example, with a toolbar of 168px and a status bar of 72px, the toolbar becomes
            // 240px tall with 72px of top padding, leaving 168px for its content.
            int heightPlus = StatusBarUtils.getToolbarHeight(getContext()) + StatusBarUtils.getStatusBarHeight(getContext());
            params.height = heightPlus;
            mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
            mToolbar.setLayoutParams(params);
        }

        // The classic header is both the visible header view and a UI handler, so it follows the
        // pull and refresh states.
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);

        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // There are three cases. A stale feed reloads the latest from page one. No cached
                // data loads recommendations from page one. Otherwise nothing is fetched, and the
                // pull is ended after one second by the same refreshComplete() call used when a load finishes.
                boolean hasCacheData = homePresenter.hasCacheData();
                if (homePresenter.needsRefresh()) {
                    homePresenter.resetPage();
                    homePresenter.loadLatest();
                } else {
                    if (!hasCacheData) {
                        homePresenter.resetPage();
                        homePresenter.loadRecommend(true);
                    } else {
                        // The timer is stored in subscriptions, so onDestroy cancels it if the
                        // fragment is destroyed before it fires.
                        subscriptions.add(rx.Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mPtrFrameLayout.refreshComplete();
                            }
                        }));
                    }
                }
            }
        });

        // Tabs are switched off while a refresh runs and back on when it completes. Both calls are
        // skipped when getActivity() is null or not a MainActivity.
        mPtrFrameLayout.addPtrUIHandler(new PtrStateListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setTabsEnabled(false);
                }
            }

            @Override
            public void onRefreshComplete(PtrFrameLayout frame) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setTabsEnabled(true);
                }
            }
        });

        feedController.setLoadMoreThreshold(3);

        layoutManager = new LinearLayoutManager(getContext());
        // The adapter receives the fragment-local rxBus, which is how item views reach the
        // handlers registered in onCreate.
        homeAdapter = new HomeRecommendAdapter(rxBus, feedController, mPtrFrameLayout);
        homeAdapter.setPageHelper(getPageHelper());
        homeAdapter.setNavigator(getNavigator());

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(homeAdapter);

        // attach runs after the adapter and layout manager are set on the RecyclerView. Load-more
        // asks for recommendations with false, whereas a pull with no cached data uses true after
        // resetPage. The page index is logged after the request is made.
        feedController.attach(mRecyclerView, homeAdapter, layoutManager, new FeedEpoxyController.FeedLoadMoreListener() {
            @Override
            public void onLoadMore() {
                homePresenter.loadRecommend(false);
                AnalyticsTracker.trackEventWithParams("Page_Load_More", getAnalyticsPage(), getPageSource(),
                        AnalyticsTracker.buildParams("pageIndex", String.valueOf(homePresenter.getPageIndex())));
            }
        });

        // Adds the scroll listener that updates auto-play items; it reads layoutManager and
        // homeAdapter, so it is called only after both exist.
        dispatchVisibleItems();
        // Retry for state 99003 shows state 99001 again and reloads the latest data from page one.
        mStateView.setRetryListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                homePresenter.resetPage();
                homePresenter.loadLatest();
            }
        });
        mStateView.showState(99001);
        // The presenter reloads from page one here only when needsRefresh() is true; otherwise the
        // callback does nothing.
        homePresenter.setRefreshCallback(new HomeRecommendPresenter.HomeRecommendCallback() {
            @Override
            public void onRefresh() {
                if (homePresenter.needsRefresh()) {
                    homePresenter.resetPage();
                    homePresenter.loadLatest();
                }
            }
        });
        // start is called last, once the adapter, load-more listener, state view and refresh
        // callback are all in place.
        homePresenter.start();
    }

    public void backToTopAndRefresh() {
        layoutManager.scrollToPositionWithOffset(0, 0);
        // The scroll is requested first, and autoRefresh is posted to the RecyclerView's message
        // queue so it runs on a later pass of the main thread rather than inside the current call.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh();
            }
        });
    }

    private void updateNewLabelSize() {
        int labelWidth = (int) ((DisplayUtils.getScreenWidth(getContext()) / 414f) * 290);
        ViewGroup.LayoutParams params = mNewLabel.getLayoutParams();
        params.width = labelWidth;
        params.height = (int) ((labelWidth / 210f) * 35);
        mNewLabel.setLayoutParams(params);
    }

    /**
     * Ends the pull-to-refresh and hides the state view before showing the data. With newItemCount
     * 5 the hint is set as setUpdateHint(isCache, true, 5); with 0 or a negative count no hint is
     * set.
     */
    public void showHomeSource(HomeSource homeSource, boolean isCache, int newItemCount) {
        mPtrFrameLayout.refreshComplete();
        mStateView.animateHide(0L, 0L);
        if (newItemCount > 0) {
            homeSource.setUpdateHint(isCache, true, newItemCount);
        }
        homeAdapter.setHomeSource(homeSource);
    }

    /**
     * Loads the cached page into the presenter, then gives the adapter the presenter's current
     * home source.
     */
    public void loadPage(String cachePage, int page) {
        homePresenter.loadCachePage(cachePage, page);
        homeAdapter.setHomeSource(homePresenter.getHomeSource());
    }

    /**
     * On every scroll, each auto-play model from position layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
     * inclusive gets updatePlayState.
     */
    private void dispatchVisibleItems() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                int itemCount = homeAdapter.a();

                // i starts at the first visible position and stops after the last visible one, and
                // also stops before reaching itemCount. Models that are not AutoPlayEpoxyModel are
                // skipped.
                for (int i = firstVisiblePos; i < itemCount && i <= lastVisiblePos; ++i) {
                    EpoxyModel epoxyModel = homeAdapter.h(i);
                    if (epoxyModel != null && epoxyModel instanceof AutoPlayEpoxyModel) {
                        ((AutoPlayEpoxyModel) epoxyModel).updatePlayState();
                    }
                }
            }
        });
    }

    /**
     * Each toolbar button posts a ToolbarEvent with its own code to the app-wide bus instead of
     * navigating itself. The binding class routes all three clicks here.
     */
    @OnClick({R.id.home_toolbar_search, R.id.home_toolbar_category, R.id.home_toolbar_debug})
    public void toolbarClicks(View view) {
        switch (view.getId()) {
            case R.id.home_toolbar_search:
                EventBus.getDefault().post(new ToolbarEvent(11));
                break;
            case R.id.home_toolbar_category:
                EventBus.getDefault().post(new ToolbarEvent(13));
                break;
            case R.id.home_toolbar_debug:
                EventBus.getDefault().post(new ToolbarEvent(12));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed before tracking restarts and before any reload is requested.
        homePresenter.resume();
        // layoutManager is null until onActivityCreated. Tracking restarts only when
        // layoutManager.findFirstVisibleItemPosition() is 0, while onPause always stops it.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
            startVisibleTracking();
        }
        if (!isFirstLoad && homePresenter.needsRefresh()) {
            homePresenter.resetPage();
            homePresenter.loadLatest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tracking stops on every pause, even if it was never restarted in onResume.
        homePresenter.pause();
        stopVisibleTracking();
    }

    @Override
    public void onStart() {
        super.onStart();
        isFirstLoad = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        homePresenter.stop();
        // The popup is null until the first feedback event; otherwise the latest popup is
        // dismissed so it does not outlive the visible fragment.
        if (negativeFeedbackPopup != null) {
            negativeFeedbackPopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribes every bus handler and any pending refresh timer before the fragment is torn
        // down.
        subscriptions.clear();
        super.onDestroy();
    }

    public void startVisibleTracking() {
        // homeAdapter is null before onActivityCreated, so an early call does nothing.
        if (homeAdapter != null) {
            homeAdapter.startTracking();
        }
    }

    public void stopVisibleTracking() {
        if (homeAdapter != null) {
            homeAdapter.stopTracking();
        }
    }

    @Override
    public void onSuccess(PraiseSummary summary) {
        // Confirms the praise state in the presenter. The adapter is not handed a new home source
        // here.
        homePresenter.confirmPraise(summary.getResourceId(), summary.isPositive(), summary.getType());
    }

    @Override
    public void onPraiseWithMessage(PraiseSummary summary, boolean isFollow, String message) {
        // A praise that comes back with a message is rolled back in the presenter, and the adapter
        // is refreshed from it. The message is shown only if it is non-null and non-empty.
        homePresenter.revertPraise(summary.getResourceId(), summary.isPositive(), summary.getType());
        homeAdapter.setHomeSource(homePresenter.getHomeSource());

        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().show(message);
        }
    }

    @Override
    public String getAnalyticsPage() {
        // Used as the page name in every analytics call in this fragment.
        return "HomeRecommend";
    }

    public void onLoadError(Throwable error) {
        // Ends both load-more and pull-to-refresh so the next attempt can start. When
        // homeAdapter.a() returns 0, the error goes to the state view through ErrorHandler.
        // Otherwise a non-null error's message is shown as a toast, and a null error shows
        // nothing.
        feedController.resetLoading();
        mPtrFrameLayout.refreshComplete();
        if (homeAdapter.a() == 0) {
            ErrorHandler.showError(error, mStateView);
        } else if (error != null) {
            ToastManager.getInstance().show(error.getMessage());
        }
    }
}
