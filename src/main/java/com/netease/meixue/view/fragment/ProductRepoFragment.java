/*
 * Lists a product's repos in a LoadMoreRecyclerView driven by RepoPresenter. onCreateView injects
 * and binds, then setupRepoList attaches the presenter, installs the adapter with a clickable
 * footer, registers load-more, reads the product id from the arguments and starts loading.
 * showRepos and showError set the state view, the load-more flag and the footer from the adapter's
 * item count, and onLoadMore uses that count as the next offset. onRepoClick tracks the click and
 * opens the repo details.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.RepoListAdapter;
import com.netease.meixue.adapter.RepoAdapter;
import com.netease.meixue.internal.di.components.ProductComponent;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.RepoFooterView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class ProductRepoFragment extends BaseFragment implements RepoListAdapter.RepoListListener, RepoPresenter.RepoView, LoadMoreRecyclerView.LoadMoreListener {

    @Inject
    RepoPresenter repoPresenter;

    @Inject
    RepoAdapter repoAdapter;

    @BindView(R.id.rcv_repo)
    LoadMoreRecyclerView mRcvRepo;
    @BindView(R.id.state_view)
    StateView mStateView;

    private String productId;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Argument key written by newInstance and read by getProductId.
     */
    public static String productIdExtraKey = "productid_extra_key";

    /**
     * A null or empty id stores no arguments, so getProductId later returns null.
     */
    public static ProductRepoFragment newInstance(String productId) {
        ProductRepoFragment fragment = new ProductRepoFragment();
        if (!TextUtils.isEmpty(productId)) {
            Bundle args = new Bundle();
            args.putString(productIdExtraKey, productId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    private String getProductId() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString(productIdExtraKey);
        }
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        repoPresenter.start();
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getComponent(ProductComponent.class).inject(this);
        View view = inflater.inflate(R.layout.fragment_product_repolist, container, false);

        ButterKnife.bind(this, view);

        setupRepoList();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public String getPageId() {
        return "Product_repolist";
    }

    private void setupRepoList() {
        repoPresenter.attachView(this);

        PreCacheLinearLayoutManager layoutManager = new PreCacheLinearLayoutManager(getActivity());

        mRcvRepo.setLayoutManager(layoutManager);

        mRcvRepo.init(getPageId(), getCurrentUserId());

        // The footer is built only while the field is null, so a recreated view reuses the
        // existing footer.
        if (footerView == null) {
            footerView = new RepoFooterView(getContext());
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A footer tap starts a load only when no load is running and more data
                    // remains.
                    if (!mRcvRepo.isLoadingMore() && !mRcvRepo.isNoMoreData()) {
                        mRcvRepo.startLoadingMore();
                        mRcvRepo.finishRefresh();
                        onLoadMore();
                    }
                }
            });
        }
        mRcvRepo.setAdapter(repoAdapter, footerView);
        repoAdapter.setListener(this);
        mRcvRepo.setLoadMoreListener(this);

        // Cached in a field so that onLoadMore and the retry action use the same id.
        productId = getProductId();

        repoPresenter.loadRepos(productId);
        // Retry from the error state
        mStateView.setStateAction(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.setState(99001);
                repoPresenter.loadRepos(productId);
            }
        });
        repoPresenter.loadRepos(productId);
        mStateView.setState(99001);

    }

    @Override
    public void showRepos(Pagination<RepoSummary> repoSummaryPagination) {
        mStateView.showContent(0L, 0L);
        repoAdapter.setData(repoSummaryPagination.list);
        mRcvRepo.finishLoadMore();
        // Load-more stays on while the adapter holds fewer items than the total and the page was
        // non-empty. For example, 20 of 25 shown after a 20-item page enables it, while an empty
        // page disables it even below the total. With zero items, another state is set after
        // showContent.
        if (repoAdapter.getCount() < repoSummaryPagination.total && repoSummaryPagination.list.size() != 0) {
            mRcvRepo.enableLoadMore();
        } else {
            mRcvRepo.disableLoadMore();
        }
        if (repoAdapter.getCount() == 0) {
            mStateView.setState(99004);
        }

    }

    @Override
    public void onLoadMore() {
        mRcvRepo.finishRefresh();
        // The adapter's current count is the offset for the next page: 20 items loaded requests
        // from 20.
        repoPresenter.loadMoreRepos(productId, repoAdapter.getCount());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    RepoFooterView footerView;

    @Override
    public void showError(Throwable throwable) {
        // Load-more is switched back on after a failure. With nothing loaded, the error fills the
        // page; otherwise the footer shows the error and the message is toasted.
        mRcvRepo.enableLoadMore();
        if (repoAdapter.getCount() == 0) {
            ErrorHandler.handle(throwable, mStateView);
        } else {
            mStateView.showContent(0L, 0L);
            footerView.showError();
            if (throwable != null) {
                ToastManager.getInstance().show(throwable.getMessage());
            }
        }
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onImagesClick(List<String> list) {

    }

    @Override
    public void onPraiseClick(int i, boolean b) {

    }

    @Override
    public void onUserClick(String s) {

    }

    @Override
    public void onHeaderClick() {

    }

    @Override
    public void onEmptyClick() {

    }

    @Override
    public void onTagClick(String s) {

    }

    @Override
    public void onRepoClick(RepoSummary repo) {

        Map<String, String> params = new HashMap<>(2);
        // The product id here is read from the arguments again rather than from the cached field.
        params.put("ProductId", getProductId());
        params.put("RepoId", repo.getId());
        AnalyticsTracker.trackEvent("OnRepo_product", getPageId(),
                3, repo.getId(), null, getCurrentUserId(), params);

        getNavigator().openRepoDetailsWithParams(getActivity(), repo.getId(), repo.getAbtest(), repo.getPvid());
    }

    @Override
    public void onFooterClick() {

    }
}
