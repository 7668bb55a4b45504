/*
 * Lists repository search results for a keyword, with paged loading. Results come either
 * ready-made from the arguments or from RepoSearchPresenter, whose pages arrive in
 * showRepoSearchResults and are appended to the adapter. onLoadMore asks for the next page using
 * the current row count as the offset. A SubtitleHolder on the bus starts a fresh search for its
 * subtitle, and onDestroyView stops both the presenter and the bus subscription.
 */
package com.netease.meixue.search.resultpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.SearchRepoAdapter;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.event.SubtitleHolder;
import com.netease.meixue.presenter.RepoSearchPresenter;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.RepoSearchView;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SearchRepoFragment extends BaseTrackingFragment implements RepoSearchView,
        LoadMoreRecyclerView.LoadMoreListener {
    private static String extraKey = "extra_key";

    @Inject
    RepoSearchPresenter presenter;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.rcv_search_repo_result)
    LoadMoreRecyclerView mRcvSearchRepoResult;

    @Inject
    SearchRepoAdapter adapter;

    private ArrayList<RepoSearchSummary> repos;

    private String keyword;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The bundle is used as given. It should carry the keyword under extra_key_search and,
     * optionally, the repos under extra_key_repos.
     */
    public static SearchRepoFragment newInstance(Bundle data) {
        SearchRepoFragment fragment = new SearchRepoFragment();
        if (data != null) {
            fragment.setArguments(data);
        }
        return fragment;
    }

    private String getKeywordArg() {
        String value = null;
        Bundle data = getArguments();
        if (data != null) {
            value = data.getString("extra_key_search");
        }
        return value;
    }

    private ArrayList<RepoSearchSummary> getReposArg() {
        ArrayList<RepoSearchSummary> value = null;
        Bundle data = getArguments();
        if (data != null) {
            value = data.getParcelableArrayList("extra_key_repos");
        }
        return value;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing the presenter and clearing the bus subscription stop callbacks into views
        // that are about to be unbound.
        presenter.unsubscribe();
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, before initViews needs presenter and adapter, rather than in
        // onCreate.
        getComponent(SearchComponent.class).inject(this);

        View v = inflater.inflate(R.layout.fragment_search_repo, container, false);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public String getPageId() {
        return "Repolist_Search";
    }

    private void initViews() {
        presenter.setView(this);

        PreCacheLinearLayoutManager layoutManager = new PreCacheLinearLayoutManager(getActivity());
        mRcvSearchRepoResult.setLayoutManager(layoutManager);
        mRcvSearchRepoResult.setPageTrackInfo(getPageId(), getAppPageId());
        mRcvSearchRepoResult.setAdapter(adapter);
        mRcvSearchRepoResult.setLoadMoreListener(this);

        // A SubtitleHolder clears the rows and load state and searches its subtitle as the new
        // keyword. The state view is hidden while that search runs.
        Subscription subscription = RxBus.getInstance().toObservable(SubtitleHolder.class)
                .subscribe(new Action1<SubtitleHolder>() {
                    @Override
                    public void call(SubtitleHolder subtitleHolder) {
                        if (subtitleHolder != null) {
                            mRcvSearchRepoResult.resetLoadState();
                            adapter.clearItems();
                            mRcvSearchRepoResult.notifyDataChanged();
                            keyword = subtitleHolder.getSubtitle();
                            presenter.search(keyword);
                            mStateView.hide();
                        }
                    }
                });

        subscriptions.add(subscription);


        keyword = getKeywordArg();
        repos = getReposArg();

        // The toolbar is made visible, with the argument keyword as its title.
        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setTitle(keyword);

        // The empty image and text are set before any data arrives. showRepoSearchResults later
        // shows state 99004 when the adapter stays empty.
        mStateView.showEmpty(R.drawable.empty_content, getString(R.string.empty_repo));

        // Repositories passed in the arguments are shown without a new search.
        if (repos != null && !repos.isEmpty()) {
            // This Pagination has only its list set, so total keeps Pagination's default value.
            // That total decides in showRepoSearchResults whether load-more stays open.
            Pagination<RepoSearchSummary> results = new Pagination<>();
            results.list = repos;
            showRepoSearchResults(results);
        } else if (!TextUtils.isEmpty(keyword)) {
            mRcvSearchRepoResult.resetLoadState();
            adapter.clearItems();
            presenter.search(keyword);
            mStateView.hide();
        }
    }

    @Override
    public void showRepoSearchResults(Pagination<RepoSearchSummary> searchRepoPagination) {
        adapter.addItems(searchRepoPagination.list);
        mRcvSearchRepoResult.notifyDataChanged();
        // Load-more stays open only while adapter.getItemCount() is below total and the last page had items.
        // With total 25, 20 rows keep it open, while an empty page closes it even below total.
        if (adapter.getItemCount() < searchRepoPagination.total && searchRepoPagination.list.size() != 0) {
            mRcvSearchRepoResult.onLoadComplete();
        } else {
            mRcvSearchRepoResult.setLoadFinished();
        }
        // An adapter still empty after this page switches the state view to state 99004.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }
    }

    @Override
    public void showResultCount(int count) {
        if (isAdded()) {
            ToastManager.getInstance().show(getString(count));
        }
    }

    @Override
    public void showSearchError(Throwable e) {
        mRcvSearchRepoResult.onLoadComplete();
        mStateView.animateHide(0, 0);

        if (ErrorHandler.handleAuthError(e, getActivity())) {
            mStateView.handleError(getContext(), adapter.getItemCount() != 0, e);
        }

    }

    @Override
    public void onLoadMore() {
        mRcvSearchRepoResult.showLoading();
        // The offset is adapter.getItemCount(), so with 20 rows shown the next request is searchFrom(keyword,
        // 20).
        presenter.searchFrom(keyword, adapter.getItemCount());
    }


}
