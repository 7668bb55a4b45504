/*
 * Shows a list of users in a RecyclerView backed by an injected UsersAdapter, loading and
 * refreshing through an injected UserListPresenter4 that reports back through the UserListView
 * callbacks. The presenter is attached in onViewCreated and detached in onDestroyView, started and
 * stopped with onStart and onStop, and asked to refresh only when there is no saved state. A
 * progress layout covers loading; the retry button is shown for the empty case and hidden once
 * content is shown.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.adapter.UsersAdapter;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.presenter.UserListPresenter4;
import com.netease.meixue.model.UserModel;
import com.netease.meixue.view.UserListView;
import com.netease.meixue.view.toast.ToastManager;

import java.util.Collection;

import javax.inject.Inject;

/**
 * A fragment representing a list of Items.
 */
public class UserListFragment extends BaseTrackingFragment implements UserListView {

    @BindView(R.id.rv_users)
    RecyclerView mRvUsers;

    @BindView(R.id.bt_retry)
    Button mBtRetry;

    @BindView(R.id.rl_progress)
    RelativeLayout mRlProgress;

    @Inject
    UserListPresenter4 mPresenter;

    @Inject
    UsersAdapter mAdapter;


    public UserListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before onCreateView, where setupRecyclerView assigns mAdapter to
        // the list.
        getComponent(AccountComponent.class).inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_list, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.attachView(this);
        // A refresh is requested only on a fresh creation; after a state restore, no refresh is
        // requested here.
        if (savedInstanceState == null) {
            fetchUsers();
        }
    }

    private void fetchUsers() {
        mPresenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // start and stop follow the visible lifecycle, while attach and detach follow the view.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRvUsers.setAdapter(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.bt_retry)
    public void onClick() {
    }

    @Override
    public void showLoading() {
        mRlProgress.setVisibility(View.VISIBLE);
        // Uses getActivity(), so this and hideLoading need the fragment to be attached to an
        // activity.
        getActivity().setProgressBarIndeterminate(true);
    }

    @Override
    public void hideLoading() {
        mRlProgress.setVisibility(View.GONE);
        getActivity().setProgressBarIndeterminate(false);
    }

    @Override
    public void getTitleArg() {
        showLoading();
    }

    @Override
    public void getMessageArg() {
        hideLoading();
    }

    @Override
    public void showEmpty() {
        mBtRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        mBtRetry.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        ToastManager.getInstance().show(throwable.getMessage());
    }

    @Override
    public Context getViewContext() {
        // Returns the application context, which setupRecyclerView also uses to build the layout
        // manager.
        return getActivity().getApplicationContext();
    }

    private void setupRecyclerView() {
        mRvUsers.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mRvUsers.setAdapter(mAdapter);
    }

    @Override
    public void showUsers(Collection<UserModel> users) {
        // A null collection is ignored, so the adapter keeps the users it already has.
        if (users != null) {
            mAdapter.setUsers(users);
        }
    }

}
