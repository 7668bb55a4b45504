/*
 * Shows a paged list of a user's fans, with follow buttons, and opens a user's home page when a
 * row is tapped. onCreateView injects dependencies and binds views. setupFragment then configures
 * the presenter, the adapter and the LoadMoreRecyclerView and starts the first load. The presenter
 * reports back through the FollowerView callbacks, which append users, update follow state and
 * switch the StateView. Further pages load when the list asks for more, and onDestroyView cancels
 * pending presenter requests.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.FansAdapter;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.presenter.UserListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.FollowerView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FansFragment extends BaseTrackingFragment
    implements FansAdapter.FollowListener, FansAdapter.UserClickListener,
          FollowerView, LoadMoreRecyclerView.LoadMoreListener{

    /**
     * The two keys are read back in setupFragment, the retry listener and onLoadMore, so they must
     * match exactly.
     */
    public static FansFragment newInstance(String uid, int enterPosition) {
        FansFragment fragment = new FansFragment();
        Bundle arguments = new Bundle();

        arguments.putString("argument_userid", uid);
        arguments.putInt("argument_usepos", enterPosition);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override public void getTitleArg() {

    }

    @Override public void getMessageArg() {

    }

    /**
     * These three are filled by the inject call in onCreateView, before setupFragment uses them.
     */
    @Inject UserListPresenter presenter;

    @Inject FansAdapter adapter;

    /**
     * Supplies the signed-in user's id in setupFragment.
     */
    @Inject AccountManager appComponent;

    @BindView(R.id.rcv_fans) LoadMoreRecyclerView mRcvFans;
    @BindView(R.id.state_view) StateView mStateView;

    @Override
    public String getPageId() {
        return "MyFansList";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Injection has to come before setupFragment, which uses the presenter, adapter and
        // account manager.
        getComponent(AccountComponent.class).inject(this);
        View view = inflater.inflate(R.layout.fragment_follows, container, false);
        ButterKnife.bind(this, view);
        setupFragment();
        return view;
    }

    /**
     * The filter is set twice. The adapter's source is read after the first set, so it gets the
     * signed-in user's id. The filter is then replaced by the uid argument before the first
     * loadPage.
     */
    private void setupFragment() {
        presenter.setFilter(appComponent.getUserId());
        adapter.setSource(presenter.getFilter());
        setupToolbar();
        setupRecyclerView();
        // The view is registered and the presenter's page state reset before the first load is
        // requested.
        presenter.setView(this);
        presenter.resetPageParam();
        presenter.setFilter(getArguments().getString("argument_userid"));
        presenter.loadPage(getArguments().getInt("argument_usepos"));
        // Empty content is configured up front; showFollowers switches to state 99004 when the
        // adapter ends up with no items.
        mStateView.showEmpty(R.drawable.empty_friend, getString(R.string.empty_no_fans));
        // A click on the StateView in state 99003 shows state 99001 again and retries the load
        // with the same position argument.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override public void onClick(View v) {
                mStateView.showState(99001);
                presenter.loadPage(getArguments().getInt("argument_usepos"));
            }
        });
        // Shown as the first request goes out; the retry path shows the same state.
        mStateView.showState(99001);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter's requests once the views are torn down.
        presenter.cancelRequests();
    }

    private void setupToolbar() {
        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setTitle(R.string.titlebar_my_fans);
    }

    private void setupRecyclerView() {
        LinearLayoutManager followingLayoutManager =
                new LinearLayoutManager(getContext());
        mRcvFans.setLayoutManager(followingLayoutManager);
        mRcvFans.setPageTrackInfo(getPageId(), getAppPageId());
        mRcvFans.setAdapter(adapter);
        mRcvFans.setLoadMoreListener(this);
        // With auto-loading on, the list calls onLoadMore, which requests a page with the same
        // position argument as the first load.
        mRcvFans.setAutoLoading(true);
        mRcvFans.resetLoadState();
        adapter.setFollowListener(this);
        adapter.setUserClickListener(this);
    }


    /**
     * Pages are appended to what the adapter already holds. For example, a first page with hasNext
     * false and an empty list adds nothing and calls setLoadFinished. With 0 items in the adapter,
     * it then shows state 99004.
     */
    @Override public void showFollowers(Pagination<User> followers) {
        // The StateView is hidden first, even when state 99004 is shown again below.
        mStateView.animateHide(0L, 0L);
        if (followers != null) {
            if (!followers.hasNext) {
                mRcvFans.setLoadFinished();
            } else {
                mRcvFans.onLoadComplete();
            }
            if (followers.list != null) {
                adapter.addUsers(followers.list);
                adapter.notifyDataSetChanged();
            }
        } else {
            mRcvFans.setLoadFinished();
        }

        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }

    }

    @Override public void showPage(int page) {
        adapter.setFollowed(page, false);
        mRcvFans.notifyDataChanged();
    }

    @Override public void showFollowerCount(int followerCount) {
        adapter.setFollowed(followerCount, true);
        mRcvFans.notifyDataChanged();
    }

    @Override public void showToast(String content) {
        ToastManager.getInstance().show(content);
    }

    @Override public void showEmpty() {

    }

    @Override public void showContent() {

    }

    /**
     * Ends the pending load state. The StateView shows a toast only when ErrorHandler.handle
     * returns true, and it is told whether the list already has items.
     */
    @Override public void showError(Throwable e) {
        mRcvFans.onLoadComplete();
        if (ErrorHandler.handle(e, getContext())) {
            mStateView.handleToast(getActivity(), adapter.getItemCount() != 0, e.getMessage());
        }
    }

    @Override public Context getViewContext() {
        return null;
    }

    @Override
    public void onLoadMore() {
        presenter.loadPage(getArguments().getInt("argument_usepos"));
    }

    /**
     * followed is the state before the click: true goes to toggleLike, false to toggleFollow, and
     * the tracked event name is chosen by the same flag.
     */
    @Override
    public void onFollowClick(String userId, boolean followed, int position) {
        if (followed) {
            presenter.toggleLike(userId, position);
        } else {
            presenter.toggleFollow(userId, position);
        }
        AnalyticsTracker.trackClickEvent(followed ? "OnFollowCancel" : "OnFollow",
                getPageId(), 0, null, null, getAppPageId(), null);
    }

    @Override
    public void onUserClick(User user, int position) {
        // A null user is ignored, with no navigation and no tracking.
        if (user != null) {
            getUserRepository().openUserHome(getContext(), user.id);
            Map<String, String> extra = new HashMap<>();
            // position is 0-based and the tracked location 1-based: the third row, position 2,
            // sends "3".
            extra.put("LocationValue", String.valueOf(position + 1));
            AnalyticsTracker.trackClickEvent(
                    "ToFansInfo",
                    getPageId(),
                    1,
                    user.id,
                    null,
                    getAppPageId(),
                    extra
            );
        }
    }
}
