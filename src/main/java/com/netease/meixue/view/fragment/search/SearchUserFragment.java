/*
 * Lists keyword search results of UserSummary items page by page, lets each row open a user's home
 * or toggle following, and shows loading, empty and error states in a StateView. A search starts
 * from the keyword in the fragment's arguments when the view is built, or from each
 * UserSearchEvent posted on the RxBus. Results come back through the callbacks onSearchResult,
 * onError, onFollowed and onUnfollowed. Follow and unfollow go out only for a logged-in account;
 * otherwise openLoginForResult is called. The bus subscription sits in a CompositeSubscription
 * that w() unsubscribes.
 */
package com.netease.meixue.view.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.UserSearchAdapter;
import com.netease.meixue.di.component.fragment.SearchFragmentComponent;
import com.netease.meixue.event.UserSearchEvent;
import com.netease.meixue.AccountManager;
import com.netease.meixue.domain.interactor.user.SearchUserUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.presenter.UserSearchPresenter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.widget.DividerDecoration;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.SearchFooterView;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.view.SearchUserView;

import javax.inject.Inject;

/**
 * 搜索-用户
 */
public class SearchUserFragment extends BaseFragment implements UserSearchAdapter.UserActionListener, LoadMoreRecyclerView.OnLoadMoreListener, SearchUserView {

    /**
     * Bundle key shared by newInstance, which writes the keyword, and getKeyword, which reads it.
     */
    private static String ARG_KEYWORD = "extra_key";

    @Inject
    SearchUserUseCase userUseCase;
    @Inject
    UserSearchAdapter adapter;
    @Inject
    UserSearchPresenter userPresenter;
    /**
     * Checked in onFollowClick to choose between a follow request and the login screen.
     */
    @Inject
    AccountManager accountManager;
    @BindView(R.id.rcv_search_user_result)
    LoadMoreRecyclerView mRcvSearchUserResult;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Current query; onLoadMore sends no request while it is null or empty.
     */
    private String keyword;
    private SearchFooterView footerView;
    /**
     * Holds the RxBus subscription; initViews subscribes only while it holds none, so building the
     * view again does not add a second handler.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public SearchUserFragment() {
    }

    public static SearchUserFragment newInstance(String keyword) {
        SearchUserFragment f = new SearchUserFragment();
        // Only a non-empty keyword is stored, since initViews starts a search only for a non-empty
        // one.
        if (!TextUtils.isEmpty(keyword)) {
            Bundle args = new Bundle();
            args.putString(ARG_KEYWORD, keyword);
            f.g(args);
        }
        return f;
    }

    private String getKeyword() {
        Bundle bundle = i();
        return bundle != null ? bundle.getString(ARG_KEYWORD) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate so the presenter, adapter and account manager exist before
        // onCreateView runs initViews.
        getComponent(SearchFragmentComponent.class).inject(this);
    }

    @Override
    public void w() {
        super.w();
        // Unsubscribes only when a subscription was added, so later RxBus events stop reaching
        // this fragment's views.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_user, container, false);
        ButterKnife.bind(this, view);
        // initViews uses the @BindView fields, so it runs only after ButterKnife.bind has been given
        // the inflated view.
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }

    private void initViews() {
        // Attached before any search starts below, so the presenter has a target for its
        // callbacks.
        userPresenter.attachView(this);

        footerView = new SearchFooterView(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRcvSearchUserResult.setLayoutManager(manager);
        // The listener is set before the adapter is bound, so row clicks reach onUserClick and
        // onFollowClick.
        adapter.setListener(this);
        mRcvSearchUserResult.bindAdapter(adapter, footerView);
        mRcvSearchUserResult.a(new DividerDecoration(getActivity(), 1));

        mRcvSearchUserResult.setLoadMoreListener(this);

        if (!subscriptions.hasSubscriptions()) {
        subscriptions.a(RxBus.getInstance().toObservable(UserSearchEvent.class)
                .b(new rx.functions.Action1<UserSearchEvent>() {
                    @Override
                    public void call(UserSearchEvent event) {
                        if (event != null) {
                            mRcvSearchUserResult.reset();
                            // The keyword is set before the search so later onLoadMore calls page
                            // the new query.
                            keyword = event.getKeyword();
                            adapter.e();
                            mRcvSearchUserResult.notifyDataChanged();
                            userPresenter.search(keyword);
                            mStateView.showLoading();
                        }
                    }
                }));
        }

        // Each view creation reads the keyword from the arguments again, overwriting any keyword
        // an earlier bus event set.
        keyword = getKeyword();

        mStateView.setEmptyView(R.drawable.empty_friend,
                o_(R.string.empty_user));

        // Without a keyword no search runs until a UserSearchEvent arrives.
        if (!TextUtils.isEmpty(keyword)) {
            mRcvSearchUserResult.reset();
            adapter.e();
            userPresenter.search(keyword);
            mStateView.showLoading();
        }
    }

    @Override
    public void onSearchResult(Pagination<UserSummary> page) {
        // Paging continues only for a page of at least 20 items while adapter.getItemCount() is below
        // page.total. For example, 20 items with adapter.getItemCount() at 20 and a total of 45 keep paging,
        // while a page of 12 ends paging.
        adapter.addItems(page.list);
        mRcvSearchUserResult.notifyDataChanged();
        // A full page of 20 means more results may follow
        if (page.list.size() >= 20 && adapter.getItemCount() < page.total) {
            mRcvSearchUserResult.finishLoadMore();
        } else {
            mRcvSearchUserResult.noMoreData();
            footerView.showNoMore();
        }

        // State 99004 is shown whenever adapter.getItemCount() is still 0 after the page is added.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }
    }

    @Override
    public void onError(Throwable t) {
        // The error state is shown only while adapter.getItemCount() is 0. Otherwise nothing is shown here
        // and the rows already listed stay.
        if (adapter.getItemCount() == 0) {
            ErrorHandler.handle(t, mStateView);
        }
    }

    @Override
    public void onUserClick(String id) {
        getNavigator().openUserHome(getActivity(), id);
    }

    @Override
    public void onFollowClick(String id, boolean followed, int position) {
        if (accountManager.isLoggedIn()) {
            if (followed) {
                userPresenter.unfollow(id, position);
            } else {
                userPresenter.follow(id, position);
            }
        } else {
            getNavigator().openLoginForResult(this, 0, false);
        }
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFollowed(int position) {
        // Marks the row at position as followed and redraws the list so the row shows the new
        // state.
        adapter.setFollowed(position, true);
        mRcvSearchUserResult.notifyDataChanged();
    }

    @Override
    public void onUnfollowed(int position) {
        // Same as onFollowed but marks the row as not followed.
        adapter.setFollowed(position, false);
        mRcvSearchUserResult.notifyDataChanged();
    }

    @Override
    public void onLoadMore() {
        // Nothing is requested without a keyword; the item count is cast to long for loadMore.
        if (!TextUtils.isEmpty(keyword) && adapter != null) {
            userPresenter.loadMore(keyword, (long) adapter.getItemCount());
        }
    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String toastStr) {
        showToast(toastStr);
    }

    @Override
    public void showRetry() {

    }
}
