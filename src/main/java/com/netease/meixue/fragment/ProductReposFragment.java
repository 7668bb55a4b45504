/*
 * Shows a product's repos in a pull-to-refresh list that loads more as it scrolls, and opens a
 * repo or user page when a row is tapped. onCreate injects the presenter, attaches this fragment
 * as its view and subscribes to the fragment's own RxBus. onCreateView binds the views and wires
 * refresh and retry. onActivityCreated builds the list controller on that bus, attaches load-more
 * and starts the first load. The presenter answers through showRepos or onError, and both end any
 * running refresh.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.RepoListController;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.NamedCount;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.presenter.RepoListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ProductReposFragment extends BaseTrackingFragment implements RepoListPresenter.RepoListView {

    private RepoListController adapter;
    /**
     * One bus per fragment, handed to RepoListController in onActivityCreated. Events posted by list rows are
     * handled by the subscriptions made in onCreate.
     */
    private RxBus rxBus = RxBus.newInstance();
    /**
     * Holds the bus subscriptions from onCreate. The unsubscribe in onDestroy is final: in RxJava
     * 1, anything added afterwards is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    @BindView(R.id.product_repos_ptr)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.product_repos_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.product_repos_state)
    StateView mStateView;

    @Inject
    RepoListPresenter presenter;
    /**
     * Supplies the loading row at the end of the list while more repos load; every such row gets
     * the same fixed id.
     */
    private EndlessScrollController loadMoreHelper = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        presenter.attachView(this);

        // clear drops earlier subscriptions but, unlike unsubscribe, leaves the composite able to
        // take the adds below.
        subscriptions.clear();
        subscriptions.add(
                rxBus.toObservable(NamedCount.class).subscribe(new Action1<NamedCount>() {
                    @Override
                    public void call(NamedCount namedCount) {
                        // LocationValue is one-based, so a row reported with count 0 is tracked as
                        // "1". The repo name is sent as both RepoId and id, and the product id is
                        // read from the arguments on each tap.
                        AnalyticsTracker.trackEventWithAttrs("OnRepo_product",
                                getPageId(),
                                getAppPageId(),
                                AnalyticsTracker.buildMap("LocationValue", String.valueOf(namedCount.count + 1),
                                        "RepoId", namedCount.name,
                                        "ProductId", getArguments().getString("key_product_id"),
                                        "type", String.valueOf(3),
                                        "id", namedCount.name));
                        getUserRepository().openRepoDetails(ProductReposFragment.this,
                                namedCount.name);
                    }
                })
        );
        subscriptions.add(rxBus.toObservable(UserEntry.class).subscribe(new Action1<UserEntry>() {
            @Override
            public void call(UserEntry userEntry) {
                // Entries without a user are ignored.
                if (userEntry.user != null) {
                    getUserRepository().openUserHome(ProductReposFragment.this, userEntry.user.id);
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_repos, container, false);
        // Fills mPtrFrameLayout, mRecyclerView and mStateView, which the steps below need.
        ButterKnife.bind(this, view);
        // The same two arguments are read again in onActivityCreated. Each set of handlers captures its own
        // final copies.
        final String productId = getArguments().getString("key_product_id");
        final String skuKey = getArguments().getString("key_sku_key");

        in.srain.cube.views.ptr.PtrClassicDefaultHeader headerView = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(headerView);
        // The header is both the visible pull indicator and a UI handler, so it receives the
        // callbacks it needs to draw its progress.
        mPtrFrameLayout.addPtrUIHandler(headerView);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull to refresh passes true, like the empty-state retry and the first load in
                // onActivityCreated. Load more from the list end passes false.
                presenter.loadRepos(productId, skuKey, true);
            }
        });

        // retry from the empty state
        mStateView.setClickListener(99004, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadRepos(productId, skuKey, true);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final String productId = getArguments().getString("key_product_id");
        final String skuKey = getArguments().getString("key_sku_key");

        // The controller gets the same bus that the onCreate subscriptions listen on, which is how
        // row taps reach them. Because it is created here, showRepos and onError rely on this
        // method having run.
        adapter = new RepoListController(rxBus, loadMoreHelper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        loadMoreHelper.attachToLinearLayout(mRecyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadRepos(productId, skuKey, false);
            }
        });

        // loading state
        mStateView.showState(99001);

        // Either showRepos or onError replaces the state shown just above.
        presenter.loadRepos(productId, skuKey, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscriptions end before the presenter's refresh is called.
        subscriptions.unsubscribe();
        presenter.refresh();
    }

    @Override
    public void showRepos(List<RepoSimple> repos, boolean hasMore) {
        mPtrFrameLayout.refreshComplete();

        // A null or empty result shows the state that carries the retry listener and leaves the
        // controller's rows as they were.
        if (repos == null || repos.size() == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.animateHide(0L, 0L);
            adapter.setRepos(repos, hasMore);
        }
    }

    @Override
    public void onError(Throwable e) {
        mPtrFrameLayout.refreshComplete();

        // The error state replaces the list only when no repos are shown. With rows already
        // loaded, a failed refresh or load-more keeps them and only shows the toast.
        if (adapter.getRepoCount() <= 0) {
            mStateView.showError(e);
        }

        // An error with a null or empty message shows no toast.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    @Override
    public String getPageId() {
        return "ProductRepoList";
    }
}
