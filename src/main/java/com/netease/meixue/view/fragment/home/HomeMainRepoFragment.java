/*
 * Shows the repo tab as a paged list. The presenter is attached with both the adapter and this
 * fragment and loads the first page. LoadMoreRecyclerView asks it for more pages, and refresh or
 * retry call presenter.refresh. showRepos appends each page, clearing the adapter first when
 * refresh is true. An empty page disables load-more and shows state 99004. onRefreshComplete and
 * showError stop the spinner.
 */
package com.netease.meixue.view.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.RepoCollectionAdapter;
import com.netease.meixue.internal.di.components.FragmentComponent;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.RepoView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

public class HomeMainRepoFragment extends BaseHomeFragment implements RepoView {

    @Inject
    RepoPresenter presenter;
    @BindView(R.id.repos_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_repos)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.state)
    StateView mState;
    /**
     * A new adapter is created in each onCreateView and handed to the presenter with attach.
     */
    RepoCollectionAdapter adapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Only the default behaviour runs here. All setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        getComponent(FragmentComponent.class).inject(this);
        View rootView = inflater.inflate(R.layout.fragment_home_repo_collection, container, false);
        ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RepoCollectionAdapter();
        adapter.setContext(getAppContext());
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list asks the presenter for the next page.
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // The presenter receives the adapter as well as the view.
        presenter.attach(adapter, this);
        presenter.load();

        mState.showState(99001);
        mState.setAction(99002, 0, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Both retry actions and swipe-to-refresh call refresh rather than load.
                presenter.refresh();
            }
        });
        mState.setAction(99003, 0, new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                presenter.refresh();
            }

        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });

        return rootView;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onReselected() {

    }

    @Override
    public void onUnselected() {

    }

    public void showRepos(RepoCollection repoCollection, boolean refresh) {
        mState.hideState();
        // repoCollection must not be null, because only its list is checked. An empty page
        // disables further load-more and shows 99004, and rows already in the adapter are left in
        // place.
        if (repoCollection.list == null || repoCollection.list.isEmpty()) {
            recyclerView.disableLoadMore();
            mState.showState(99004);
        } else {
            if (refresh) {
                // The adapter is cleared only on refresh, so load-more pages are appended after
                // the existing rows.
                adapter.clear();
            }
            adapter.addData(repoCollection.list);
            // This ends the current load-more round and then allows the next one.
            recyclerView.finishLoadMore();
            recyclerView.enableLoadMore();
        }
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.setRefreshing(false);
        // The state view is reset once a refresh completes.
        mState.reset();
    }

    @Override
    public void showError(Throwable throwable) {
        ErrorHandler.handle(throwable, mState);
        // ErrorHandler picks the state shown, and the spinner is stopped afterwards.
        refreshLayout.setRefreshing(false);
    }
}
