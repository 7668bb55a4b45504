/*
 * Shows a paged list of new products and lets the user toggle a grow-grass flag on each row.
 * Dependencies are injected in onCreateView, the list is set up, and the presenter gets this
 * fragment as its callback before it is asked for the first page. Later pages are requested from
 * onLoadMore, and every page arrives in showProducts, which appends it to the adapter. A toggle is
 * drawn on the visible row and stored in the adapter first, then sent to the presenter; onFailure
 * writes the flag back when the request was not accepted, and toasts the message.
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
import com.netease.meixue.adapter.ProductListAdapter;
import com.netease.meixue.adapter.holder.ProductListHolder;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.di.component.ProductComponent;
import com.netease.meixue.presenter.GrowGrassPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.DividerItemDecoration;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NewProductFragment extends BaseTrackingFragment
        implements ProductListAdapter.ProductListener, GrowGrassPresenter.GrowGrassListView,
        LoadMoreRecyclerView.LoadMoreListener {

    @Inject
    ProductListAdapter productAdapter;

    @BindView(R.id.rcv_new_product)
    LoadMoreRecyclerView mRcvNewProduct;

    @Inject
    GrowGrassPresenter presenter;

    int page = 1;

    @Inject
    AccountManager appComponent;

    /**
     * Set to this fragment in onCreateView and passed to openProduct as the object that opens the
     * product page; it is null until the view has been created.
     */
    private Object host;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first, because initRecyclerView below uses the injected adapter
        // and presenter, which are null until this call.
        getComponent(ProductComponent.class).injectNewProductFragment(this);
        View view = inflater.inflate(R.layout.fragment_new_product, container, false);
        setupToolbar();
        // Binding has to happen before initRecyclerView, which dereferences mRcvNewProduct.
        ButterKnife.bind(this, view);
        initRecyclerView();

        host = this;

        return view;
    }

    private void setupToolbar() {
        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setTitle(R.string.titlebar_new_product);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initRecyclerView() {
        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRcvNewProduct.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());
        mRcvNewProduct.setLayoutManager(llm);
        // Load state is reset and the loading indicator shown before the first page is requested,
        // so the list starts out in its loading state.
        mRcvNewProduct.resetLoadState();
        mRcvNewProduct.showLoading();
        mRcvNewProduct.setLoadMoreListener(this);
        // The divider is 1 unit apart and is not drawn after the last item.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        dividerItemDecoration.setDividerSpacing(1);
        dividerItemDecoration.setDrawLast(false);
        mRcvNewProduct.addItemDecoration(dividerItemDecoration);
        mRcvNewProduct.setAdapter(productAdapter);
        mRcvNewProduct.notifyDataChanged();
        // With the listener set, row taps reach onProductClick and onProductAction.
        productAdapter.setListener(this);

        // The callback must be in place before loadFirstPage so that the result can come back
        // through showProducts.
        presenter.setCallback(this);
        presenter.loadFirstPage();

    }

    @Override
    public void showProducts(Pagination<ProductSummary> products) {

        // With no next page the list stops asking for more; otherwise only the current load is
        // ended, so further scrolling can call onLoadMore again.
        if (!products.hasNext) {
            mRcvNewProduct.setLoadFinished();
        } else {
            mRcvNewProduct.onLoadComplete();
        }

        // Items are appended rather than replaced, so page 1 followed by page 2 forms one list.
        productAdapter.addItems(products.list);

        mRcvNewProduct.notifyDataChanged();
    }

    /**
     * Only rows currently laid out have a view. For others llm.findViewByPosition returns null and they are
     * skipped, but the caller still updates the adapter flag.
     */
    private void updateItemState(boolean grassFlag, int pos, boolean animated) {
        LinearLayoutManager llm = (LinearLayoutManager) mRcvNewProduct.getLayoutManager();
        View itemView = llm.findViewByPosition(pos);
        if (itemView != null) {
            ((ProductListHolder) mRcvNewProduct.getChildViewHolder(itemView)).updateGrass(grassFlag, animated);
        }
    }

    // ProductListener
    @Override
    public void onProductClick(ProductSummary summary, int position) {
        if (!isNotLoggedIn()) {
            return;
        }

        SkuSummary skuSummary = summary.getSku();
        //赞选中的sku
        String skuId = null;
        if (skuSummary != null) {
            skuId = skuSummary.getId();
        }
        //不管是过赞了sku, 还是过赞了spu
        boolean target = (skuId == null && !summary.isGrassFlag())
                || (skuId != null && !skuSummary.isGrassFlag());
        // The target is the flipped flag of the chosen SKU when it has an id, and otherwise of the
        // product. For example, no SKU id and summary.isGrassFlag() false gives true, which leads
        // to an add; a SKU id whose flag is true gives false, which leads to an update. The row is
        // redrawn with animation before any request is sent.
        updateItemState(target, position, true);

        // The adapter flag is set as well, so a row that is recycled or scrolled back into view
        // keeps the new state.
        productAdapter.updateGrassFlag(position, target);

        // Only a switch to true is tracked. LocationValue is one-based, so position 0 is sent as
        // "1".
        if (target) {
            Map<String, String> args = new HashMap<>(2);
            args.put("ProductId", summary.getId());
            args.put("LocationValue", String.valueOf(position + 1));
            AnalyticsTracker.trackClickEvent("OnProductlist_WantBuy",
                    getPageId(), 4,
                    summary.getId(), null, getAppPageId(), args);

            // The position goes with the request so that the result can name the row; onFailure
            // reads it back through getPosition().
            presenter.addToGrowGrass(summary.getId(), skuId, position);
        } else {
            presenter.updateGrowGrass(summary.getId(), skuId, position);
        }

    }

    @Override
    public void onProductAction(ProductSummary summary, int position) {
        Map<String, String> args = new HashMap<>(2);
        args.put("ProductId", summary.getId());
        args.put("LocationValue", String.valueOf(position + 1));
        AnalyticsTracker.trackClickEvent("OnProductlist",
                getPageId(), 4, summary.getId(), null, getAppPageId(), args);

        getUserRepository().openProduct(host, summary.getId());
    }

    @Override
    public String getPageId() {
        return "ProductList";
    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onSuccess(GrowGrassSummary summary) {

    }

    @Override
    public void onFailure(GrowGrassSummary grotwSummary, boolean resultOK, String msg) {
        // When the change was not accepted, the summary's isPositive() value is written back into
        // the adapter and into the row if it is visible. The message is toasted whatever resultOK
        // is.
        if (!resultOK) {
            productAdapter.updateGrassFlag(grotwSummary.getPosition(), grotwSummary.isPositive());
            updateItemState(grotwSummary.isPositive(), grotwSummary.getPosition(), true);
        }
        showError(new ApiException(msg));
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(Throwable t) {
        ToastManager.getInstance().show(t.getMessage());
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onLoadMore() {
        // Each load-more signal asks the presenter for the next page; the page arrives in
        // showProducts.
        presenter.loadNextPage();
    }

}
