/*
 * Shows a pull-to-refresh, endlessly scrolling list of users with follow toggles, loaded by
 * UserListPresenter3 into UserFollowController. Before pull-down, retry and post-login loads,
 * isRefreshing is set to true, and load-more sets it to false. showUsers reads it to decide
 * whether to clear the list before adding the new page. Row taps and follow toggles arrive as
 * ValueWrapper and UserFlag events on a private RxBus given to the adapter. subscribeEvents turns
 * those into navigation, follow or unfollow calls, and tracking. A follow needs a login, and a
 * successful login result with request code 1 reloads the list.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.di.component.RecommendFollowComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.UserFollowController;
import com.netease.meixue.event.UserFlag;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.presenter.UserListPresenter3;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.UserListView2;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RecommendFollowOverseaFragment extends BaseTrackingFragment implements UserListView2 {

    @Inject AccountManager userPresenter;
    @Inject UserListPresenter3 userListPresenter;
    @Inject UserFollowController userAdapter;

    @BindView(R.id.swipe_refresh_layout) PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.state_view) StateView stateView;

    @BindView(R.id.user_list) RecyclerView userListView;

    /**
     * Set just before each loadUsers call and read in showUsers. True drops the current users
     * before the new page is added; false appends.
     */
    private boolean isRefreshing;
    /**
     * Supplies a LoadMoreModel as the loading row; it is attached to the list with a load-more
     * callback and also handed to the adapter as its controller.
     */
    private EndlessScrollController itemFactory = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel();
        }
    };

    /**
     * A bus owned by this fragment and shared only with userAdapter, so row events reach the
     * handlers in subscribeEvents.
     */
    private RxBus viewConfig = RxBus.newInstance();

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public String getPageId() {
        return "OverseaUserList";
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_recommend_follow_oversea, container, false);

        // Must come before the injected presenter and controller are used further down.
        getComponent(RecommendFollowComponent.class).inject(this);

        ButterKnife.bind(this, view);

        PtrClassicDefaultHeader ptrDefaultHeader = new PtrClassicDefaultHeader(getContext());

        ptrFrameLayout.setHeaderView(ptrDefaultHeader);
        // The header is both the view drawn above the list and a UI handler, so it is told about
        // pull progress.
        ptrFrameLayout.addPtrUIHandler(ptrDefaultHeader);
        ptrFrameLayout.setScrollContentView(userListView);

        // 99003 is the error state; clicking it reloads from the first page
        stateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshing = true;
                userListPresenter.loadUsers(true);
            }
        });

        // The same manager is given to the RecyclerView and to the scroll controller, which needs
        // it to detect the end of the list.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        userListView.setLayoutManager(manager);
        userListView.setAdapter(userAdapter);

        itemFactory.attachToLinearLayout(userListView, userAdapter, manager,
                new EndlessScrollController.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                isRefreshing = false;
                userListPresenter.loadUsers(false);
            }
        });

        // Registered before the first loadUsers, so its results come back to showUsers or
        // showError here.
        userListPresenter.setView(this);

        userAdapter.setEventHandler(viewConfig);
        userAdapter.setController(itemFactory);
        stateView.showState(99001);

        // This first request does not touch isRefreshing, so it runs with whatever value the field
        // already has, false on a fresh fragment.
        userListPresenter.loadUsers(true);

        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                AnalyticsTracker.trackPageRefresh(getPageId(), getAppPageId());
                isRefreshing = true;
                userListPresenter.loadUsers(true);
            }
        });

        subscribeEvents();

        return view;
    }

    private void subscribeEvents() {

        // The subscriptions and the bus outlive the view, so clearing first keeps a repeated
        // onCreateView from stacking a second pair of handlers.
        subscriptions.clear();
        subscriptions.add(viewConfig.toObservable(ValueWrapper.class)
                .subscribe(new Action1<ValueWrapper>() {
                    @Override
                    public void call(ValueWrapper wrapper) {
                        int index = userAdapter.indexOfUser(wrapper.getValue());
                        // indexOfUser is zero-based and the tracked LocationValue adds one, so the
                        // first row reports "1".
                        AnalyticsTracker.trackClickEvent("OnUserDetail",
                                getPageId(), 1,
                                wrapper.getValue(), null, getAppPageId(),
                                ImmutableMap.of("LocationValue",
                                        String.valueOf(index + 1)));
                        getNavigator().openUserHome(RecommendFollowOverseaFragment.this,
                                wrapper.getValue());
                    }
                }));

        subscriptions.add(viewConfig.toObservable(UserFlag.class)
                .subscribe(new Action1<UserFlag>() {
                    @Override
                    public void call(UserFlag flag) {
                        // request code 1 returns to onActivityResult after a login
                        if (!utilsHelper.interceptIfNotLoggedIn(
                                RecommendFollowOverseaFragment.this,
                                1, false)) {
                            // A flag without a user yields a null userId, which is still passed to
                            // the presenter.
                            String userId = flag.user == null ? null : flag.user.id;
                            String event;
                            // followed true requests a follow and logs "OnFollow"; false unfollows
                            // and logs "OnFollowCancel".
                            if (flag.followed) {
                                event = "OnFollow";
                                userListPresenter.follow(userId);
                            } else {
                                event = "OnFollowCancel";
                                userListPresenter.unfollow(userId);
                            }
                            AnalyticsTracker.trackEventWithAttrs(event,
                                    getPageId(), getAppPageId(),
                                    ImmutableMap.of("UserId", userId, "LocationValue",
                                            String.valueOf(userAdapter
                                                    .indexOfUser(userId) + 1)));
                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1 reloads, and it reloads from the first page,
        // replacing the current list.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            isRefreshing = true;
            userListPresenter.loadUsers(true);
        }
    }

    @Override
    public void onDestroy() {
        // The bus subscriptions end here, before the presenter call and super.onDestroy().
        subscriptions.clear();
        // Called after the bus handlers are gone, so no row event can start new presenter work
        // during teardown.
        userListPresenter.refresh();
        super.onDestroy();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void getTitleArg() {
        // The state view changes only while userAdapter.getItemCount() is zero or less, the same guard as
        // getMessageArg.
        if (userAdapter.getItemCount() <= 0) {
            stateView.showState(99001);
        }
    }

    @Override
    public void showUsers(Pagination<User> response) {
        // Called on every result, whether or not a pull was in progress, so the refresh header
        // always collapses.
        ptrFrameLayout.refreshComplete();
        if (isRefreshing) {
            // After a pull-down, retry or login the old rows are dropped, so the first page
            // replaces them instead of duplicating them.
            userAdapter.clearUsers();
        }
        // The page's hasNext flag is passed along with its users.
        userAdapter.setUsers(response.list, response.hasNext);
    }

    @Override
    public void updateFollowState(String userId, boolean followingUser) {
        // Applies the follow state the presenter reports for userId to that user's row.
        userAdapter.setFollowed(userId, followingUser);
    }

    @Override
    public void showError(Throwable throwable) {
        // Collapses the refresh header on failure as well, so a failed pull does not leave it
        // spinning.
        ptrFrameLayout.refreshComplete();
        // Errors take over the screen only while userAdapter.getItemCount() is 0. Otherwise the throwable's
        // message is shown as a toast.
        if (userAdapter.getItemCount() == 0) {
            stateView.showError(throwable);
        } else {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    @Override
    public void getMessageArg() {
        // Hides the state view only while the list is empty.
        if (userAdapter.getItemCount() <= 0) {
            stateView.hide();
        }
    }

    @Override
    public void showEmpty() {
        
    }

    @Override
    public void showContent() {
        
    }
}
