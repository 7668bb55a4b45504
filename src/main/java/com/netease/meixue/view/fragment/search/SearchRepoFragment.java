/*
 * Lists keyword search results of RepoSearchSummary items page by page, with a StateView for
 * loading, empty and error states. A search starts from the keyword in the fragment's arguments
 * when the view is built, or from each RepoSearchEvent posted on the RxBus; both paths reset the
 * list, call adapter.e(), ask the presenter to search and show loading. Results arrive through
 * onSearchResult or onError, and onLoadMore, registered as the list's load-more listener, requests
 * the next page. The bus subscription sits in a CompositeSubscription that w() unsubscribes.
 */
package com.netease.meixue.view.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.event.RepoSearchEvent;
import com.netease.meixue.adapter.RepoSearchAdapter;
import com.netease.meixue.di.component.fragment.SearchFragmentComponent;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.presenter.RepoSearchPresenter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.SearchFooterView;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.view.SearchRepoView;

import javax.inject.Inject;

public class SearchRepoFragment extends BaseFragment implements LoadMoreRecyclerView.OnLoadMoreListener, SearchRepoView {

    private static String ARG_KEYWORD = "extra_key";

    @Inject
    RepoSearchPresenter repoPresenter;
    @Inject
    RepoSearchAdapter adapter;
    @BindView(R.id.rcv_search_repo_result)
    LoadMoreRecyclerView mRcvSearchRepoResult;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Keyword of the current query, set from the arguments in initViews and replaced by each bus
     * event; onLoadMore sends it so later pages stay on the same query.
     */
    private String keyword;
    private SearchFooterView footerView;
    /**
     * Holds the RxBus subscription; initViews subscribes only while it holds none, so building the
     * view again does not register a second handler.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public SearchRepoFragment() {
    }

    public static SearchRepoFragment newInstance(String keyword) {
        SearchRepoFragment f = new SearchRepoFragment();
        // Only a non-empty keyword is stored, since initViews starts a search only for a non-empty
        // one anyway.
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
        // Injection runs in onCreate, before onCreateView, because initViews uses the injected
        // presenter and adapter.
        getComponent(SearchFragmentComponent.class).inject(this);
    }

    @Override
    public void w() {
        super.w();
        // Unsubscribes only when a bus subscription was added, so later RxBus events no longer
        // reach this fragment's views.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_repo, container, false);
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
        repoPresenter.attachView(this);

        footerView = new SearchFooterView(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRcvSearchRepoResult.setLayoutManager(manager);
        mRcvSearchRepoResult.bindAdapter(adapter, footerView);
        mRcvSearchRepoResult.setLoadMoreListener(this);

        RxBus bus = RxBus.getInstance();
        if (!subscriptions.hasSubscriptions()) {
        subscriptions.a(bus.toObservable(RepoSearchEvent.class)
                .b(new rx.functions.Action1<RepoSearchEvent>() {
                    @Override
                    public void call(RepoSearchEvent event) {
                        if (event != null) {
                            mRcvSearchRepoResult.reset();
                            adapter.e();
                            mRcvSearchRepoResult.notifyDataChanged();
                            // The keyword is replaced before the search so a following onLoadMore
                            // asks for pages of the new query.
                            keyword = event.getKeyword();
                            repoPresenter.search(keyword);
                            mStateView.showLoading();
                        }
                    }
                }));
        }

        // Every view creation reads the keyword from the arguments again, overwriting any keyword
        // an earlier bus event set.
        keyword = getKeyword();

        mStateView.setEmptyView(R.drawable.empty_repo,
                o_(R.string.empty_repo));

        if (!TextUtils.isEmpty(keyword)) {
            mRcvSearchRepoResult.reset();
            adapter.e();
            repoPresenter.search(keyword);
            mStateView.showLoading();
        }
    }

    @Override
    public void onSearchResult(Pagination<RepoSearchSummary> page) {
        adapter.addItems(page.list);
        mRcvSearchRepoResult.notifyDataChanged();
        // A full page of 10 means more results may follow
        if (page.list.size() >= 10 && adapter.a() < page.total) {
            mRcvSearchRepoResult.finishLoadMore();
        } else {
            mRcvSearchRepoResult.noMoreData();
            footerView.showNoMore();
        }
        if (adapter.a() == 0) {
            mStateView.showState(99004);
        }
    }

    @Override
    public void showMessage(int resId) {
        showToast(o_(resId));
    }

    @Override
    public void onError(Throwable t) {
        // Every error goes to ErrorHandler with the state view, whether or not rows are already
        // listed.
        ErrorHandler.handle(t, mStateView);
    }

    @Override
    public void onLoadMore() {
        mRcvSearchRepoResult.startLoadMore();
        repoPresenter.loadMore(keyword, adapter.a());
    }
}
