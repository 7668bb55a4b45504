/*
 * Shows a paged list of users in a LoadMoreRecyclerView, with a StateView covering the loading,
 * empty and retry states. onCreateView injects the presenter and adapter, binds the views and
 * starts the first load with the user id from the arguments. UserListPresenter2 then calls back
 * through FanListView methods such as showFans and showError. Each page is appended to the
 * adapter, and reaching the end of the list calls onLoadMore, which calls loadUsers again with the
 * same user id. Tapping a row opens that user's home and logs a click event.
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

import com.netease.meixue.R;
import com.netease.meixue.adapter.FollowUsersAdapter;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.presenter.UserListPresenter2;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.FanListView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FollowsFragment extends BaseTrackingFragment implements FollowUsersAdapter.OnUserClickListener,FanListView, LoadMoreRecyclerView.LoadMoreListener{

    @Inject
    UserListPresenter2 presenter;

    @Inject
    FollowUsersAdapter adapter;

    @BindView(R.id.rcv_fans)
    LoadMoreRecyclerView mRcvFollowUsers;

    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * The id is stored under "argument_userid", and initViews, the retry listener and onLoadMore
     * read it back with no null check on getArguments(), so the fragment must be created through
     * this factory.
     */
    public static FollowsFragment newInstance(String userId) {
        FollowsFragment fragment = new FollowsFragment();
        Bundle args = new Bundle();
        args.putString("argument_userid", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // presenter is injected only in onCreateView, so onDestroyView may find it still null.
        if(presenter!=null){
            presenter.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_follows, container, false);
        // Injection must come before setView, and ButterKnife.bind before initViews, because
        // initViews uses both the presenter and the bound views.
        getComponent(AccountComponent.class).inject(this);
        presenter.setView(this);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
        // initParam runs only on this first load; the retry and load-more paths call loadUsers
        // alone.
        presenter.initParam();
        presenter.loadUsers(getArguments().getString("argument_userid"));
        // The empty image and text are configured here, but the loading state is shown last, so
        // the empty view appears only once showFans finds the adapter empty.
        mStateView.showEmpty(R.drawable.empty_friend, getString(R.string.empty_follows));
        // state codes: 99001 loading, 99003 retry, 99004 empty
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter.loadUsers(getArguments().getString("argument_userid"));
            }
        });
        mStateView.showState(99001);

    }

    private void initToolbar() {
        getBaseActivity().setIsToolbarVisible(true);
        getBaseActivity().setTitle(R.string.titlebar_my_follow_user);
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRcvFollowUsers.setPageTrackInfo(AnalyticsTracker.getPageId(this),getAppPageId());
        mRcvFollowUsers.setLayoutManager(llm);
        mRcvFollowUsers.setAdapter(adapter);
        mRcvFollowUsers.setLoadMoreListener(this);
        // The footer starts hidden and the load state is reset before the first page arrives.
        mRcvFollowUsers.setFooterVisibility(false);
        mRcvFollowUsers.resetLoadState();
        adapter.setListener(this);
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showFans(Pagination<User> userPagination) {
        // A null page, or one with hasNext false, ends paging through setLoadFinished. Any other
        // page calls onLoadComplete, which ends only this load.
        if (userPagination != null) {
            if (!userPagination.hasNext) {
                mRcvFollowUsers.setLoadFinished();
            } else {
                mRcvFollowUsers.onLoadComplete();
            }
            if (userPagination.list != null) {
                // Users are appended, never replaced, and then the whole list is redrawn.
                adapter.addUsers(userPagination.list);
                adapter.notifyDataSetChanged();
            }
        } else {
            mRcvFollowUsers.setLoadFinished();
        }

        // The empty check uses the adapter's total, not this page. Example: with 20 users loaded,
        // a last page of 0 users and hasNext false leaves the count at 20, so the StateView is
        // hidden.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.hide();
        }

    }

    @Override
    public void showFanCount(int position) {
        // Removes the row, reports the removal, then rebinds every row from position to the end so
        // they show their new positions. Example: with 10 rows and position 3, 9 rows remain and 9
        // - 3 = 6 rows, positions 3 to 8, are rebound.
        adapter.removeUser(position);
        mRcvFollowUsers.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position,adapter.getItemCount()-position);
    }

    @Override
    public void showMessage(final String msg) {
        ToastManager.getInstance().show(msg);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e) {
        // The pending load ends whatever the error is. The toast step runs only when
        // ErrorHandler.handle returns true, and it is told whether the list already has rows.
        mRcvFollowUsers.onLoadComplete();
        if(ErrorHandler.handle(e, getActivity())) {
            mStateView.handleToast(getContext(), adapter.getItemCount() != 0, e.getMessage());
        }
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void onLoadMore() {
        // Requests the next page with the same user id; showFans or showError then ends the load.
        presenter.loadUsers(getArguments().getString("argument_userid"));
    }

    @Override
    public void onUserClick(User user,int position) {
        if(user != null) {
            getNavigator().openUserHome(getActivity(), user.id);

            Map<String,String> paramsMap = new HashMap<>();
            // position is zero-based and LocationValue is one-based, so the first row logs "1".
            paramsMap.put("LocationValue",String.valueOf(position + 1));
            AnalyticsTracker.trackClickEvent("ToFollowInfo",AnalyticsTracker.getPageId(this),1,user.id,null,getAppPageId(),paramsMap);

        }

    }
}
