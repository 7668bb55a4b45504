/*
 * Shows a paged list of verified users with pull-to-refresh, load-more paging and follow buttons,
 * and sends each click to analytics. onCreateView injects dependencies, binds views, attaches
 * itself to the presenter and starts the first load. Results come back through showResources,
 * showToast, showError, showPage and setTotal. The pendingRefresh flag decides whether a page
 * replaces the list or is appended to it. followPosition and followingUserId carry a follow
 * stopped by the login check over to the reload that follows a successful login.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.VerifiedUserAdapter;
import com.netease.meixue.adapter.holder.VerifiedUserHolder;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.di.component.RecommendFollowComponent;
import com.netease.meixue.presenter.UserResourcePresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.UserResourceView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.RecommendFollowFooterView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RecommendFollowVerifiedFragment extends BaseTrackingFragment
        implements VerifiedUserAdapter.Listener, UserResourceView{

    @BindView(R.id.swipe_refresh_layout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rcv_recommend_follow_verified)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;

    @Inject
    UserResourcePresenter verifiedUserPresenter;

    @Inject
    VerifiedUserAdapter adapter;

    @Inject
    AccountManager accountManager;

    RecommendFollowFooterView footerView;

    /**
     * Adapter position of a follow held back by the login check, or -1 when none is waiting.
     */
    private int followPosition = -1;
    /**
     * Id from the latest onFollowChanged. checkFollowStatus compares it with the row at
     * followPosition, so a retry does not hit a different user.
     */
    private String followingUserId;

    /**
     * True while a reload is outstanding. finishRefresh then clears the adapter and closes the
     * header, so the next page replaces the rows. Paging and follow requests set it false.
     */
    private boolean pendingRefresh;

    @Override
    public String getPageId() {
        // Page id used in every analytics event here and in the recycler view's tracking.
        return "VipRank";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_follow_verified, container, false);
        // Injection comes before any use of the adapter or presenter below.
        getComponent(RecommendFollowComponent.class).inject(this);
        ButterKnife.bind(this, view);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        // Retry from state 99003 is a refresh: pendingRefresh makes the next page replace the
        // adapter's contents.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingRefresh = true;
                mRecyclerView.resetLoadState();
                verifiedUserPresenter.loadResources(true);
            }
        });

        adapter.setListener(this);

        mRecyclerView.setPageTrackInfo(getPageId(), getAppPageId());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        footerView = new RecommendFollowFooterView(getActivity());
        mRecyclerView.bindAdapter(adapter, footerView);

        // Attached before the first loadResources, so the presenter holds this view when that load
        // starts.
        verifiedUserPresenter.attachView(this);

        // pendingRefresh is still false here, so the first page is added without a clear.
        mStateView.showState(99001);
        verifiedUserPresenter.loadResources(true);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                AnalyticsTracker.trackPageRefresh(RecommendFollowVerifiedFragment.this.getPageId(), RecommendFollowVerifiedFragment.this.getAppPageId());
                // Set before the request, so finishRefresh treats the answer as a replacement for
                // the list.
                pendingRefresh = true;
                mRecyclerView.resetLoadState();
                verifiedUserPresenter.loadResources(true);
            }
        });
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While mPtrFrameLayout.isRefreshing() is true, paging is skipped so it cannot clear the
                // pendingRefresh set by a refresh.
                if (!mPtrFrameLayout.isRefreshing()) {
                    pendingRefresh = false;
                    verifiedUserPresenter.loadResources(false);
                }
            }
        });
        return view;
    }

    @Override
    public void onVerifiedUserClick(String id,int type, int position) {

        Map<String, String> map = new HashMap<>(3);
        map.put("type", String.valueOf(type));
        map.put("UserId", id);
        // The map carries the row's type and a one-based position: position 0 is sent as "1".
        map.put("LocationValue", String.valueOf(position + 1));
        AnalyticsTracker.trackClickEvent("ToViphome", getPageId(), 1, id, null, getAppPageId(), map);
        getNavigator().openUserHome(this, id);
    }

    @Override
    public void onFollowChanged(String id, boolean followed, int positon) {

        // Stored before the login check, so a retry can confirm the same user is still at the
        // remembered position.
        followingUserId = id;

        // Remember the position so the follow can be retried once login (request code 1) finishes
        if (utilsHelper.interceptIfNotLoggedIn(RecommendFollowVerifiedFragment.this, 1, false)) {
            followPosition = positon;
        } else {

            // Clearing it stops checkFollowStatus from repeating a follow being sent now.
            followPosition = -1;
            // Keeps finishRefresh from clearing the list if a toast or page arrives while the
            // follow request is out.
            pendingRefresh = false;

            Map<String, String> map = new HashMap<>(2);
            map.put("UserId", id);
            map.put("LocationValue", String.valueOf(positon + 1));
            // followed is the row's current state: true sends unfollow, false sends follow.
            if (followed) {
                AnalyticsTracker.trackClickEvent("OnFollowCancel", getPageId(), 1, id, null, getAppPageId(), map);
                verifiedUserPresenter.unfollow(id, positon);
            } else {
                AnalyticsTracker.trackClickEvent("Onfollow_vip", getPageId(), 1, id, null, getAppPageId(), map);
                verifiedUserPresenter.follow(id, positon);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one passed to interceptIfNotLoggedIn.
        if(requestCode == 1) {
            getActivity();
            // After a successful login the list reloads as a refresh. followPosition is kept for
            // checkFollowStatus to retry the follow.
            if(resultCode == Activity.RESULT_OK) {
                pendingRefresh = true;
                mRecyclerView.resetLoadState();
                verifiedUserPresenter.loadResources(true);
            } else {
                // Any other result drops the waiting follow.
                followPosition = -1;
            }
        }
    }

    @Override
    public void showResources(Pagination<UserResource> pagination) {
        // Must run before addItems, or the clear would remove the page just added.
        finishRefresh();

        mStateView.hide();
        adapter.addItems(pagination.list);
        mRecyclerView.notifyDataChanged();

        // With no next page the recycler view is marked finished. Otherwise the current load is
        // marked complete.
        if (!pagination.hasNext) {
            mRecyclerView.setLoadFinished();
        } else {
            mRecyclerView.onLoadComplete();
        }
        // Runs after the new rows are in the adapter, because it reads the row at followPosition.
        checkFollowStatus();
    }

    /**
     * If the row at followPosition still has followingUserId and is not followed, onFollowChanged
     * is called again with followed false, which sends follow. Example: a tap at position 2 while
     * logged out is followed by login and a reload. If the same user is at position 2 and not
     * followed, follow(id, 2) is sent and followPosition returns to -1.
     */
    private void checkFollowStatus() {
        UserResource user = adapter.getUser(followPosition);
        if (user != null && user.getId().equals(followingUserId) && !user.isFollowed()) {
            onFollowChanged(followingUserId, false, followPosition);
        }
    }

    @Override
    public void showToast(String msg) {
        // Closes a pending refresh before showing the message.
        finishRefresh();
        ToastManager.getInstance().show(msg);
    }

    /**
     * Only a refresh clears old rows and closes the header. The initial page, load-more pages and
     * follow requests leave pendingRefresh false, so their rows are appended.
     */
    private void finishRefresh() {
        if (pendingRefresh) {
            adapter.clearItems();
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The header is closed on every error. The error state is shown only when the list is
        // empty, so loaded rows stay visible.
        mPtrFrameLayout.refreshComplete();
        if (adapter.getItemCount() == 0) {
            ErrorHandler.showError(throwable, mStateView);
        }
    }

    @Override
    public void showPage(int count) {
        // count is used as an adapter position. The model there is marked followed, then its row
        // is redrawn if it is on screen.
        adapter.setFollowed(count, true);
        updateItemFollowState(count,true);
    }

    @Override
    public void setTotal(int count) {
        // Same as showPage, but marks the row as not followed.
        adapter.setFollowed(count, false);
        updateItemFollowState(count,false);
    }

    private void updateItemFollowState(int count, boolean followed) {
        // When findViewByPosition(count) returns null, no holder is touched. The adapter state set just before
        // still holds.
        View itemView = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findViewByPosition(count);
        // The layout-manager cast holds because onCreateView installs a LinearLayoutManager. The
        // view found at that position is cast to VerifiedUserHolder.
        if (itemView != null) {
            ((VerifiedUserHolder) mRecyclerView.getChildViewHolder(itemView)).updateFollowStatus(followed);
        }
    }

    @Override
    public void onResume() {
        // Only defers to the base class. Nothing is reloaded on resume.
        super.onResume();
    }

}
