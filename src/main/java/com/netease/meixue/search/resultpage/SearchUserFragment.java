/*
 * Shows users matching a search keyword, with follow buttons, recommended users when matches are
 * few or missing, and paged loading. onCreate injects the adapter and presenter. onCreateView
 * binds views and runs initViews, which registers the view with the presenter, wires the list,
 * subscribes to UrlHolder events on the global RxBus to restart the search, and starts the first
 * search. The presenter reports back through showUserResults, showSearchError and
 * showResultCount/showPageCount after follow and unfollow. recommendCount marks where recommended
 * users begin, so analytics can tell recommended clicks from ordinary ones.
 */
package com.netease.meixue.search.resultpage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Maps;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.UserSummaryAdapter;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.event.UrlHolder;
import com.netease.meixue.presenter.UserSearchPresenter;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.UserSearchView;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;

import java.util.Map;

import javax.inject.Inject;

@PageInfo(pageId = "SearchResult")
public class SearchUserFragment extends BaseTrackingFragment implements
        UserSummaryAdapter.Listener, UserSearchView, LoadMoreRecyclerView.LoadMoreListener {

    /**
     * newInstance stores the keyword under this key, and getKeyword reads it back.
     */
    private static String extraKey = "extra_key";
    private String keyword;
    @Inject
    UserSummaryAdapter adapter;
    @Inject
    UserSearchPresenter presenter;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();


    @BindView(R.id.rcv_search_user_result)
    LoadMoreRecyclerView mRcvSearchUserResult;

    @Inject
    AccountManager accountManager;

    @BindView(R.id.state_view)
    StateView mStateView;

    public static SearchUserFragment newInstance(String key) {
        SearchUserFragment f = new SearchUserFragment();
        // A null or empty key leaves the fragment without arguments, so getKeyword returns null
        // and initViews starts no search.
        if (!TextUtils.isEmpty(key)) {
            Bundle b = new Bundle();
            b.putString(extraKey, key);
            f.setArguments(b);
        }
        return f;
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    private String getKeyword() {
        Bundle args = getArguments();
        return args != null ? args.getString(extraKey) : null;
    }

    /**
     * -1 means no recommendation block is shown. Every comparison below requires it to be
     * positive, so the default always takes the ordinary analytics branch.
     */
    int recommendCount = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchComponent component = getComponent(SearchComponent.class);
        // Injection runs here, before onCreateView's initViews uses adapter and presenter.
        component.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        // clear() unsubscribes the contents but leaves the composite usable. When the view is
        // recreated, initViews can add a new UrlHolder subscription to it.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_user, container, false);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews() {
        presenter.setView(this);
        PreCacheLinearLayoutManager mLayoutManager = new PreCacheLinearLayoutManager(getActivity());
        mRcvSearchUserResult.setLayoutManager(mLayoutManager);
        mRcvSearchUserResult.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());
        adapter.setListener(this);
        mRcvSearchUserResult.setAdapter(adapter);
        mRcvSearchUserResult.setLoadMoreListener(this);

        // Each non-null UrlHolder on the global bus replaces the keyword with its url. It resets
        // paging, empties the list, searches again and shows state 99001.
        subscriptions.add(RxBus.getInstance().toObservable(UrlHolder.class).subscribe(new rx.functions.Action1<UrlHolder>() {
            @Override
            public void call(UrlHolder urlHolder) {
                if (urlHolder != null) {
                    mRcvSearchUserResult.resetLoadState();
                    keyword = urlHolder.getUrl();
                    adapter.clearItems();
                    mRcvSearchUserResult.notifyDataChanged();
                    presenter.searchUsers(keyword);
                    mStateView.showState(99001);
                }
            }
        }));

        keyword = getKeyword();
        // The empty placeholder is configured before any search starts, and state 99001 is shown
        // at the end regardless of the keyword.
        mStateView.showEmpty(R.drawable.empty_friend, getString(R.string.empty_user));
        if (!TextUtils.isEmpty(keyword)) {
            mRcvSearchUserResult.resetLoadState();
            adapter.clearItems();
            presenter.searchUsers(keyword);
        }
        // Tapping the view in state 99003 shows state 99001 again and repeats the search from the
        // start, but only when a keyword exists.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                if (!TextUtils.isEmpty(keyword)) {
                    mRcvSearchUserResult.resetLoadState();
                    adapter.clearItems();
                    presenter.searchUsers(keyword);
                }
            }
        });

        mStateView.showState(99001);
    }

    @Override
    public void showError(Throwable error) {
        if (isAdded()) {
            ToastManager.getInstance().show(error.getMessage());
        }
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showUserResults(SearchPagination<UserSummary> result) {
        String phrase = result.phrase;
        mStateView.animateHide(0L, 0L);
        // Search matches are always appended first; recommendations follow only in two cases. With
        // no matches, recommendCount becomes 1 and both headers precede recList. With 4 matches,
        // recommendCount becomes 4, and one header plus recList follow the fourth item. With 15
        // matches, no recommendations are added and recommendCount keeps its earlier value.
        adapter.addItems(result.list);
        if (result.recList != null && !result.recList.isEmpty()) {
            if (result.list == null || result.list.isEmpty()) {
                recommendCount = 1;
                adapter.addRecHeader(true, result.phrase);
                adapter.addEmptyHeader(true, result.phrase);
                adapter.addItems(result.recList);
            } else if (result.list.size() <= 10) {
                recommendCount = result.list.size();
                adapter.addEmptyHeader(true, result.phrase);
                adapter.addItems(result.recList);
            }
        }
        mRcvSearchUserResult.notifyDataChanged();
        // Paging stops when list is null, when the page has fewer than 20 entries, or when
        // adapter.getItemCount() reaches result.total. Otherwise load-more is reopened for the next page.
        if (result.list == null || result.list.size() < 20 || adapter.getItemCount() >= result.total) {
            mRcvSearchUserResult.setLoadFinished();
        } else {
            mRcvSearchUserResult.onLoadComplete();
        }

        // State 99004 is shown only when the adapter ends up with no items at all.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }
    }

    @Override
    public void showSearchError(Throwable error) {
        mStateView.animateHide(0L, 0L);
        mRcvSearchUserResult.onLoadComplete();
        // The state view's error display runs only when handleAuthError returns true. Its second
        // argument says whether items are already on screen.
        if (ErrorHandler.handleAuthError(error, getActivity())) {
            mStateView.handleError(getContext(), adapter.getItemCount() != 0, error);
        }
    }

    @Override
    public void showResultCount(int phraseCount) {
        // Marks the item at phraseCount as followed. The event is chosen by position: with
        // recommendCount 4, phraseCount 6 logs OnFollowRecommendUser, while 4 or 3 logs
        // OnFollow_Search.
        adapter.setFollowed(phraseCount, true);
        mRcvSearchUserResult.notifyDataChanged();

        if (recommendCount > 0 && phraseCount > recommendCount) {
            AnalyticsTracker.trackDebugEvent("OnFollowRecommendUser");
        } else {
            AnalyticsTracker.trackDebugEvent("OnFollow_Search");
        }
    }

    @Override
    public void showPageCount(int phraseCount) {
        // Same position rule as showResultCount, but it clears the followed mark and logs the
        // cancel events.
        adapter.setFollowed(phraseCount, false);
        mRcvSearchUserResult.notifyDataChanged();

        if (recommendCount > 0 && phraseCount > recommendCount) {
            AnalyticsTracker.trackDebugEvent("OnFollowRecommendUserCancel");
        } else {
            AnalyticsTracker.trackDebugEvent("OnFollowCancel");
        }
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(keyword) && adapter != null) {
            // The next page's offset is the adapter's current item count. No request is made while
            // the keyword is empty.
            presenter.searchUsersFrom(keyword, (long) adapter.getItemCount());
        }
    }

    @Override
    public void onUserClick(UserSummary item, int position) {
        Map<String, String> attrs = Maps.newHashMap();
        attrs.put("type", String.valueOf(4));
        attrs.put("id", item.getId());
        // LocationValue is 1-based: position 0 is logged as "1". The recommendation check compares
        // the raw position with recommendCount.
        attrs.put("LocationValue", String.valueOf(position + 1));
        attrs.put("pvid", item.pvid);
        attrs.put("abtest", item.abtest);

        if (recommendCount > 0 && position > recommendCount) {
            AnalyticsTracker.trackDebugWithAttrs("OnRecommendUser", attrs);
        } else {
            AnalyticsTracker.trackDebugWithAttrs("ToUserInfo_Search", attrs);
        }
        getUserRepository().openUserHome(getActivity(), item.getId());
    }

    @Override
    public void onSearchRecClick(String id, boolean isFollowed, int index) {
        // Stops here when the login interceptor reports the user is not logged in. Neither follow
        // nor unfollow is sent.
        if (utilsHelper.interceptIfNotLoggedIn(this, 0, false)) {
            return;
        }
        // isFollowed is the item's current state, so a followed user is unfollowed and vice versa.
        // The index is passed along for the callback that updates the adapter.
        if (isFollowed) {
            presenter.unfollowUser(id, index);
        } else {
            presenter.followUser(id, index);
        }
    }


}
