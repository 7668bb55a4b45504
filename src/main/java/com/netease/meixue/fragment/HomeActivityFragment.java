/*
 * Shows hot activities in a single column, paged by HotActivityPresenter. The paginator's
 * load-more calls loadPage(false), the retry tap and loadData call loadPage(true), and results
 * come back through onPageResult and onPageError. Taps from HotActivitiesController arrive on the
 * private rxBus, open a tag page or a URL scheme, and are then logged. A StringHolder carrying
 * this class's name on the app-wide eventBus triggers a reload, and both page callbacks post
 * SelectedIndex to that bus when notifySelected is set.
 */
package com.netease.meixue.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HotActivitiesController;
import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.HotActivityItem;
import com.netease.meixue.event.SelectedIndex;
import com.netease.meixue.event.StringHolder;
import com.netease.meixue.presenter.HotActivityPresenter;
import com.netease.meixue.presenter.PaginationPresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.ScrollHelper;

import dagger.android.support.AndroidSupportInjection;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.Map;

import javax.inject.Inject;

/**
 * Single-column feed of hot activities. Injection, presenter wiring and event subscriptions happen
 * in onActivityCreated, not in onCreateView.
 */
public class HomeActivityFragment extends HomePageFragment implements PaginationPresenter.PaginationView<HomeHotActivity>, ScrollHelper.ScrollableViewProvider {

    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.state_view)
    StateView stateView;

    /**
     * The load-more and retry listeners set up in onCreateView use this field only when they fire
     * on user action, which is after injection has filled it.
     */
    @Inject
    HotActivityPresenter presenter;
    @Inject
    RxBus eventBus;

    private HotActivitiesController adapter;
    /**
     * Private bus shared with the adapter; only HotActivityItem is read from it.
     */
    private RxBus rxBus = RxBus.newInstance();
    /**
     * Cleared and refilled in onActivityCreated, and unsubscribed for good in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private EndlessScrollController paginator = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    /**
     * Gives every item 15 dp below it, and gives only the first item a top offset of a 0 dp value.
     * Other items keep the zeroed top that RecyclerView passes in.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        private int topSpacing = DeviceUtils.dpToPx(AndroidApplication.me, 0.0F);
        private int bottomSpacing = DeviceUtils.dpToPx(AndroidApplication.me, 15.0F);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view being removed can report NO_POSITION (-1); it gets only the bottom spacing.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = topSpacing;
            }

            outRect.bottom = bottomSpacing;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_activities, container, false);
        ButterKnife.bind(this, view);

        adapter = new HotActivitiesController(rxBus, paginator);

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(adapter);
        rvContent.addItemDecoration(itemDecoration);
        // Stops any fling as soon as the list starts settling, so the list moves only while a
        // finger drags it.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    rvContent.stopScroll();
                }
            }
        });

        // The cast holds because the manager set above is a LinearLayoutManager; switching to a
        // grid would throw ClassCastException here.
        paginator.attachToLinearLayout(rvContent, adapter, (LinearLayoutManager) rvContent.getLayoutManager(), new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadPage(false);
            }
        });

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes need no full relayout.
        rvContent.setHasFixedSize(true);

        // Tapping the state view in state 99003 shows state 99001 and reloads with loadPage(true).
        stateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showState(99001);
                presenter.loadPage(true);
            }
        });

        return view;
    }

    /**
     * Called only from onActivityCreated, after injection, so presenter and eventBus are non-null here.
     */
    private void subscribeEvents() {
        // Only TAG and URL_SCHEME open a page, but every non-null activity is still logged as
        // OnRecommendDetail with its position.
        subscriptions.add(rxBus.toObservable(HotActivityItem.class).subscribe(new LoggingSubscriber<HotActivityItem>() {
            @Override
            public void onNext(HotActivityItem hotActivityItem) {
                handleHotActivityItem(hotActivityItem);
            }

            private void handleHotActivityItem(HotActivityItem hotActivityItem) {
                if (hotActivityItem != null && hotActivityItem.activity != null) {
                    HomeHotActivity hotActivity = hotActivityItem.activity;
                    switch (hotActivity.resType) {
                        case ResourceType.TAG:
                            getUserRepository().openTagPage(HomeActivityFragment.this, hotActivity.id);
                            break;
                        case ResourceType.URL_SCHEME:
                            PushRouter.open(HomeActivityFragment.this, hotActivity.localUrl);
                            break;
                    }
                    trackItemClick("OnRecommendDetail", hotActivity, hotActivityItem.position);
                }
            }
        }));

        // Reload request addressed by class name: only a StringHolder whose value equals this
        // class's fully qualified name triggers loadPage(true), so StringHolders meant for other
        // fragments are ignored.
        subscriptions.add(eventBus.toObservable(StringHolder.class).subscribe(new Action1<StringHolder>() {
            @Override
            public void call(StringHolder holder) {
                if (HomeActivityFragment.class.getName().equals(holder.value)) {
                    presenter.loadPage(true);
                }
            }
        }));
    }

    /**
     * LocationValue is 1-based, so position 0 is sent as 1. url holds localUrl for URL_SCHEME
     * items and is empty for every other type.
     */
    protected void trackItemClick(String statEvent, HomeHotActivity item, int position) {
        Map<String, String> attrs = com.facebook.common.internal.ImmutableMap.of(
                "LocationValue", String.valueOf(position + 1),
                "TabName", getHomePageName(),
                "type", String.valueOf(item.resType),
                "id", item.id,
                "url", item.resType == ResourceType.URL_SCHEME ? item.localUrl : ""
        );
        AnalyticsTracker.trackEventWithAttrs(statEvent, AnalyticsTracker.getPageId(this), null, attrs);
    }

    /**
     * Injection comes first so presenter and eventBus exist, then setView, then clear before
     * resubscribing, so a repeated call does not double the handlers.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AndroidSupportInjection.inject(this);
        presenter.setView(this);
        subscriptions.clear();
        subscribeEvents();
    }

    /**
     * SelectedIndex is posted before the page is checked, whether or not it is empty. An empty
     * page shows state 99004 and does not reach the adapter.
     */
    @Override
    public void onPageResult(Pagination<HomeHotActivity> pagination, boolean reloaded, boolean notifySelected) {
        stateView.animateHide(0L, 0L);
        if (notifySelected) {
            eventBus.post(new SelectedIndex());
        }
        if (pagination.list.isEmpty()) {
            stateView.showState(99004);
        } else {
            adapter.setPage(pagination, reloaded);
        }
    }

    /**
     * State 99003, the retry state set up in onCreateView, is shown only when empty is true.
     * Otherwise the current list stays and only the message, if any, appears as a toast.
     */
    @Override
    public void onPageError(boolean empty, String message, boolean notifySelected) {
        stateView.animateHide(0L, 0L);
        if (empty) {
            stateView.showState(99003);
        }
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().show(message);
        }
        if (notifySelected) {
            eventBus.post(new SelectedIndex());
        }
    }

    @Override
    public View getScrollableView() {
        return rvContent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        presenter.reset();
    }

    /**
     * Shows state 99001 before requesting a reload.
     */
    @Override
    public void loadData() {
        stateView.showState(99001);
        presenter.loadPage(true);
    }

    /**
     * Handles linear and staggered managers even though this fragment installs a linear one. Any
     * other manager, or a call made before the view exists, does nothing.
     */
    @Override
    public void scrollToTop() {
        if (rvContent != null && rvContent.getLayoutManager() != null) {
            if (rvContent.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager)rvContent.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else if (rvContent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager)rvContent.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        }
    }
}
