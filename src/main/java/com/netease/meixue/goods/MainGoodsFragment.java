/*
 * Shows the goods tab as a pull-to-refresh RecyclerView fed by GoodsPresenter, which reports back
 * through the GoodsView methods with the first page, later pages, vote updates, vote results and
 * errors. In onCreate the fragment attaches to the presenter and subscribes to its own RxBus. In
 * onCreateView it binds views. In onViewCreated it builds the list, paging and refresh handlers
 * and asks for cached data, and the network load starts only the first time the tab becomes
 * visible. Item clicks, votes, reminders and buy taps posted by GoodsPageController arrive on the
 * bus, are reported to AnalyticsTracker and may open a URL through PushRouter. onDestroy resets
 * the presenter, dismisses any open dialog and drops every bus subscription.
 */
package com.netease.meixue.goods;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsPageInfo;
import com.netease.meixue.data.model.goods.VoteUpdateInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.goods.controller.GoodsPageController;
import com.netease.meixue.goods.event.GoodsBuyEvent;
import com.netease.meixue.goods.event.GoodsEvent;
import com.netease.meixue.goods.event.GoodsItemClickEvent;
import com.netease.meixue.goods.event.GoodsRemindEvent;
import com.netease.meixue.push.PushRegistrar;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.fragment.home.HomeTabFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.FocusClearLinearLayoutManager;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import javax.inject.Inject;

@PageInfo(pageId = "Goods")
public class MainGoodsFragment extends HomeTabFragment
        implements GoodsPresenter.GoodsView {

    /**
     * Scroll distance in pixels over which the header fades in, computed once from 150dp when the
     * class loads.
     */
    private static final int OVERFLOW_DISTANCE = DeviceUtils.dpToPx(150.0F);

    @Inject
    GoodsPresenter presenter;

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.view_header)
    View overflowHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ptr_container)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;

    private GoodsPageController adapter;

    /**
     * Stays true until the first visible-tab load in setUserVisibleHint has started, so that load
     * runs at most once per fragment instance.
     */
    private boolean needsLoad = true;

    /**
     * Shared with GoodsPageController, which posts item events on it; subscribeEvents listens to
     * the same bus.
     */
    private RxBus rxBus = RxBus.newInstance();
    /**
     * Collects every bus subscription so onDestroy can drop them all in one call.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Created lazily on the first successful vote and reused after that.
     */
    private MaterialDialog saleReminderDialog;

    /**
     * Calls presenter.loadNextPage near the end of the list. After each page result or error it
     * must be reset with resetLoadTriggered, or no further load can fire.
     */
    private EndlessScrollController pagingHelper = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            // Fixed id for the loading row model appended by the paging helper.
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached and events are subscribed here; the matching reset and
        // unsubscription happen in onDestroy().
        presenter.setView(this);
        subscribeEvents();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, which comes before onCreate, so presenter is already set
        // when onCreate calls setView.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_main_goods, container, false);
        ButterKnife.bind(this, contentView);

        // The loading, error and retry states are drawn over the refresh container.
        stateManager.attach(ptrFrameLayout);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();

        // Cached content is requested right away, and the network load waits for
        // setUserVisibleHint.
        stateManager.showState(99001);
        presenter.loadCache(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // first load is deferred until the tab becomes visible
        if (isVisibleToUser && needsLoad && isVisible()) {
            // The state shown in onViewCreated comes back only when the presenter reports an empty
            // page.
            if (presenter.isPageEmpty()) {
                stateManager.showState(99001);
            }
            presenter.loadGoods(false);
            presenter.loadVoteUpdate();
            // Cleared once the load has started, so later visibility changes do not reload;
            // pull-to-refresh and the retry click handle reloads after that.
            needsLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissSaleReminderDialog();

        presenter.reset();
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it at once, so
        // subscribeEvents must not run again on this instance.
        subscriptions.unsubscribe();
    }

    /**
     * Jumps to the top and refreshes. It does nothing while presenter has not been injected.
     */
    public void scrollToTop() {
        if (presenter != null) {
            // stopScroll ends any running fling first, and the jump is posted so it runs on a
            // later turn of the main loop, not inside the current scroll.
            recyclerView.stopScroll();
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(0);
                    // The refresh is skipped while a load is already running, so two first-page
                    // requests never overlap from here.
                    if (!presenter.isLoading()) {
                        presenter.loadGoods(true);
                    }
                }
            });
        }
    }

    private void initViews() {
        // From Lollipop on, the container is padded by the status bar height so the content starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rlContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        // The default header serves as both the visible header and a UI handler, so it follows the
        // pull progress.
        PtrClassicDefaultHeader ptrHeaderView = new PtrClassicDefaultHeader(getContext());
        ptrFrameLayout.setHeaderView(ptrHeaderView);
        ptrFrameLayout.addPtrUIHandler(ptrHeaderView);
        ptrFrameLayout.setScrollContentView(recyclerView);
        // A pull reloads the first page and the vote info. onGoodsLoaded or onLoadError ends the
        // pull animation with refreshComplete.
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadGoods(true);
                presenter.loadVoteUpdate();
            }
        });

        adapter = new GoodsPageController(rxBus, pagingHelper);

        final LinearLayoutManager layoutManager = new FocusClearLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        pagingHelper.setVisibleThreshold(4);
        pagingHelper.attachToLinearLayout(recyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });

        // fade in the header as the list scrolls away from the top
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running vertical offset of the list in pixels, built by summing dy and reset
            // whenever the first item is back at the top.
            int scrollOffset = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                View view = recyclerView.getChildAt(0);

                // When the first child is adapter position 0 and sits at or below the top padding,
                // the list is at its top, so the offset goes back to 0 and the error from summing
                // dy values does not build up.
                if (recyclerView.getChildAdapterPosition(view) == 0 && view.getTop() >= recyclerView.getPaddingTop()) {
                    scrollOffset = 0;
                } else {
                    scrollOffset += dy;
                }

                // Alpha grows linearly up to 0.96. With OVERFLOW_DISTANCE at 450px (150dp at
                // density 3), an offset of 225 gives 0.96 / 450 * 225 = 0.48, and any offset of
                // 450 or more gives 0.96.
                float alpha = Math.min(0.96f, 0.96f / OVERFLOW_DISTANCE * scrollOffset);
                overflowHeader.setAlpha(alpha);
            }
        });

        // Tapping the error state shows the loading state again and retries the same two loads as
        // pull-to-refresh.
        stateManager.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateManager.showState(99001);
                presenter.loadGoods(true);
                presenter.loadVoteUpdate();
            }
        });
    }

    @Override
    public void onGoodsLoaded(boolean isFirstPage, GoodsPageInfo info) {
        // Ends the pull animation whichever path started the load: pull, retry click, visible tab
        // or scrollToTop.
        ptrFrameLayout.refreshComplete();
        // The state overlay stays only while a load is still running and the page is still empty.
        // In every other case it is hidden.
        if (!presenter.isLoading() || !presenter.isPageEmpty()) {
            stateManager.hideState();
        }

        // A missing top section clears the title, so no text from an earlier load is left behind.
        if (info.goodsTopInfo == null) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(info.goodsTopInfo.title);
        }
        // The presenter's current vote info is passed along with the page, so votes that
        // onVoteUpdated skipped during loading are applied here.
        adapter.setPageInfo(info, presenter.getVoteUpdateInfo());

        // A newly loaded first page is shown from its top, but the jump is skipped while
        // RecyclerView is computing a layout.
        if (!recyclerView.isComputingLayout()) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onPageLoaded(GoodsPageInfo info) {
        // Releases the paging helper so the next page can be requested.
        pagingHelper.resetLoadTriggered();
        // adapter is created in initViews, so a page that arrives before the view exists is not
        // applied.
        if (adapter != null) {
            adapter.setPageInfo(info, presenter.getVoteUpdateInfo());
        }
    }

    @Override
    public void onLoadError(boolean isFirstPage, String error) {
        // Paging and the pull animation are both released so the user can retry.
        pagingHelper.resetLoadTriggered();
        ptrFrameLayout.refreshComplete();
        stateManager.hideAnimated(0L, 0L);
        // Only a failed first page switches to the retry state whose click handler is set in
        // initViews. A failed later page leaves the current list in place.
        if (isFirstPage) {
            stateManager.showState(99003);
        }
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(error)) {
            ToastManager.getInstance().show(error);
        }
    }

    @Override
    public void onVoteUpdated(VoteUpdateInfo voteUpdateInfo) {
        // Updates that arrive during a load are not applied here. onGoodsLoaded and onPageLoaded
        // pass the presenter's vote info along with the new page instead.
        if (!presenter.isLoading()) {
            adapter.updateVotes(voteUpdateInfo);
        }
    }

    @Override
    public void onVoteResult(long productId, boolean successful) {
        // The like state is updated for both outcomes, and only a success opens the reminder
        // dialog.
        adapter.updateLike(productId, successful);
        if (successful) {
            showSaleReminderDialog();
        }
    }

    private void subscribeEvents() {
        // For item clicks, source picks the analytics event. Every click with a non-empty url
        // opens it through PushRouter, even for sources outside 1 to 4, which send no analytics.
        subscriptions.add(rxBus.toObservable(GoodsItemClickEvent.class)
                .subscribe(new LoggingSubscriber<GoodsItemClickEvent>() {
                        @Override
                        public void onNext(GoodsItemClickEvent event) {

                            int source = event.source;

                            switch (source) {
                                case 1:
                                    // For source 1, type 11 is reported with the url as an
                                    // attribute instead of type and id.
                                    if (event.type == 11) {
                                        AnalyticsTracker.trackEventWithAttrs("OnPromotion",
                                                getPageId(),
                                                null,
                                                ImmutableMap.of("LocationValue",
                                                        String.valueOf(event.position + 1),
                                                        "url",
                                                        event.url));
                                    } else {
                                        // Positions are reported plus one, so the item at position
                                        // 0 is sent as location 1; the same holds for every
                                        // tracking call below.
                                        AnalyticsTracker.trackLocationEvent("OnPromotion",
                                                getPageId(),
                                                event.type,
                                                String.valueOf(event.id),
                                                event.position + 1);
                                    }
                                    break;

                                case 2:
                                    AnalyticsTracker.trackLocationEvent("OnSellOut",
                                            getPageId(),
                                            event.type,
                                            String.valueOf(event.id),
                                            event.position + 1);
                                    break;

                                case 3:
                                    AnalyticsTracker.trackLocationEventWithAttrs("OnTopic",
                                                    getPageId(),
                                                    event.type,
                                                    String.valueOf(event.id),
                                                    event.position + 1,
                                                    ImmutableMap.of("TopicName", event.extraText));
                                    break;

                                case 4:
                                    AnalyticsTracker.trackLocationEvent("OnGoods",
                                            getPageId(),
                                            event.type,
                                            String.valueOf(event.id),
                                            event.position + 1);
                                    break;
                            }
                            if (!TextUtils.isEmpty(event.url)) {
                                PushRouter.open(MainGoodsFragment.this.getContext(), event.url);
                            }
                        }
                    }));
        // Each vote event is tracked and then hands the vote flow to userRepository with this
        // fragment.
        subscriptions.add(rxBus.toObservable(GoodsEvent.class)
                .subscribe(new LoggingSubscriber<GoodsEvent>() {
                    @Override
                    public void onNext(GoodsEvent goodsEvent) {
                        AnalyticsTracker.trackEvent("OnVote", getPageId());
                        userRepository.openVote(MainGoodsFragment.this);
                    }
                }));

        subscriptions.add(rxBus.toObservable(GoodsRemindEvent.class)
                .subscribe(new LoggingSubscriber<GoodsRemindEvent>() {
                    @Override
                    public void onNext(GoodsRemindEvent remindEvent) {
                        // Every reminder tap is tracked before the checks below decide whether
                        // presenter.vote runs. The result of the vote comes back through
                        // onVoteResult.
                        AnalyticsTracker.trackLocationEvent("OnNotification",
                                getPageId(),
                                remindEvent.type,
                                String.valueOf(remindEvent.id),
                                remindEvent.position + 1);

                        if (isNotLoggedIn() && PushRegistrar.checkNotificationsEnabled(getPageId(),
                                MainGoodsFragment.this.getString(R.string.check_push_for_sale_reminder))) {
                            presenter.vote(remindEvent.id);
                        }
                    }
                }));

        subscriptions.add(rxBus.toObservable(GoodsBuyEvent.class)
                .subscribe(new LoggingSubscriber<GoodsBuyEvent>() {
                    @Override
                    public void onNext(GoodsBuyEvent buyEvent) {
                        // Buy taps are tracked under the same OnPromotion name as promotion clicks
                        // and open their url when one is present.
                        AnalyticsTracker.trackLocationEvent("OnPromotion",
                                getPageId(),
                                buyEvent.type,
                                String.valueOf(buyEvent.id),
                                buyEvent.position + 1);
                        if (!TextUtils.isEmpty(buyEvent.url)) {
                            PushRouter.open(MainGoodsFragment.this.getContext(), buyEvent.url);
                        }
                    }
                }));
    }

    private void showSaleReminderDialog() {
        // Built on first use and kept, so every later success reuses the same dialog.
        if (saleReminderDialog == null) {
            saleReminderDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.sale_reminder_dialog_title)
                    .content(R.string.sale_reminder_dialog_content)
                    .positiveText(R.string.confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                            dismissSaleReminderDialog();
                        }
                    })
                    .build();
        }
        // A dialog already on screen is not shown a second time, for example after two quick
        // successful votes.
        if (!saleReminderDialog.isShowing()) {
            saleReminderDialog.show();
        }
    }

    private void dismissSaleReminderDialog() {
        // Dismissal is skipped when the dialog is missing, not showing, or requireActivity() reports finishing.
        if (saleReminderDialog != null && saleReminderDialog.isShowing() && !requireActivity().isFinishing()) {
            saleReminderDialog.dismiss();
        }
    }

    @Override
    public String getPageId() {
        // Matches the pageId in the PageInfo annotation and is the page name in every analytics
        // call here.
        return "Goods";
    }

    /**
     * No work is needed here, because loading is driven by setUserVisibleHint.
     */
    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }
}
