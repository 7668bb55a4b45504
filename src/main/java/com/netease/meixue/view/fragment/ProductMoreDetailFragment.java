/*
 * Shows a product's extended detail as one or two swipeable pages under a tab strip, with an
 * injected presenter loading the data and calling back into this fragment. The product and
 * selected SKU arrive as Parcelable arguments and are pushed into the presenter before its first
 * load. When the page is hidden, they are written back to the host activity's result. Injection in
 * onCreateView comes before binding and initViews, and the pager adapter is built once, on the
 * first loaded result, then reused.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductDetailPagerAdapter;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.di.component.ProductComponent;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.presenter.ProductMoreDetailPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.fragment.product.ProductBaseFragment;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

/**
 * The presenter's view callbacks (loaded detail, state changes, errors) all land in the overrides
 * below.
 */
public class ProductMoreDetailFragment extends ProductBaseFragment implements ProductMoreDetailPresenter.ProductMoreDetailView {

    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.tbl_product_tabs)
    ScrollTabLayout mTblProductTabs;
    @BindView(R.id.vp_product_detail)
    ViewPager mVpProductDetail;

    @Inject
    ProductMoreDetailPresenter presenter;

    @Inject
    SkuNoteMapper skuMapper;

    @Inject
    ProductMapper productMapper;

    /**
     * Stays null until the first result arrives in onMoreDetailLoaded, so that first result fixes
     * the page count for the fragment's lifetime.
     */
    ProductDetailPagerAdapter pagerAdapter;
    @Inject
    ActivityNavigator navigator;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Stores the values under the same keys that loadArguments reads and onPageHidden writes back,
     * so those key strings must stay in step.
     */
    public static ProductMoreDetailFragment newInstance(String productId, ProductV2 product, SkuDetail sku) {
        ProductMoreDetailFragment fragment = new ProductMoreDetailFragment();
        Bundle args = new Bundle();
        args.putString("product_id_extra_key", productId);
        args.putParcelable("product_v2_extra_key", product);
        args.putParcelable("selected_sku_extra_key", sku);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupToolbar() {
        getFragmentActivity().setIsToolbarVisible(true);

        getFragmentActivity().setTitle(R.string.title_complete_desc);
    }

    /**
     * The toolbar is set up only on a fresh creation; when restoring from saved state the call is
     * skipped.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            setupToolbar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Injection must come first, because presenter is used two lines below and would still be
        // null otherwise.
        getComponent(ProductComponent.class).injectProductMoreDetailFragment(this);
        View view = inflater.inflate(R.layout.fragment_product_moredetail,
                container, false);
        presenter.registerClickCallback(this);
        // Binding must precede setup and initViews, which both touch the bound views.
        ButterKnife.bind(this, view);
        setup(view, presenter, AnalyticsTracker.getPageId(this), savedInstanceState);
        initViews();
        return view;
    }

    private void initViews() {
        // The bottom bar stays hidden until onMoreDetailLoaded shows it with the first result.
        mLlBottom.setVisibility(View.GONE);
        presenter.registerClickCallback(this);
        // The arguments reach the presenter before load() so the first request uses the passed
        // product and SKU.
        loadArguments();
        presenter.load();

        // A click on the state view in state 99003 switches it to 99001, the same state
        // getTitleArg shows, and retries the load.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter.load();
            }
        });

        subscribeToBus();
    }

    private void loadArguments() {
        // Without arguments the presenter keeps whatever product and SKU it already holds, and the
        // channel layout is not updated.
        if (getArguments() != null) {
            Bundle args = getArguments();
            ProductV2 product = args.getParcelable("product_v2_extra_key");
            SkuDetail sku = args.getParcelable("selected_sku_extra_key");
            presenter.setProduct(product);
            presenter.setSku(sku);
            updateChannelLayout(product);
        }
    }

    @Override
    public void onMoreDetailLoaded(ProductMoreDetail result) {

        // The page count is chosen once: a non-empty usage gives two pages with visible tabs, a
        // null or empty usage gives one page with hidden tabs. For example, a first result with
        // usage "" yields one page, and a later result with usage set still reuses that one-page
        // adapter.
        if (pagerAdapter == null) {
            if (!TextUtils.isEmpty(result.usage)) {
                pagerAdapter = new ProductDetailPagerAdapter(getChildFragmentManager(), 2);
                mTblProductTabs.setVisibility(View.VISIBLE);
            } else {
                pagerAdapter = new ProductDetailPagerAdapter(getChildFragmentManager(), 1);
                mTblProductTabs.setVisibility(View.GONE);
            }
            mVpProductDetail.setAdapter(pagerAdapter);
            mTblProductTabs.setViewPager(mVpProductDetail);

        }
        // Every result is handed to the adapter before notifyDataSetChanged.
        pagerAdapter.setProduct(result);

        updateGrassView(presenter.isGrass(), false);
        mLlBottom.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows state 99001 on the state view.
     */
    @Override
    public void getTitleArg() {
        mStateView.showState(99001);
    }

    @Override
    public void getMessageArg() {
        // Hides the state view through animateHide with both arguments zero.
        mStateView.animateHide(0L, 0L);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e) {
        // A toast appears only when ErrorHandler.handle returns true; the boolean tells
        // handleToast whether detail data has already been loaded.
        if (ErrorHandler.handle(e, getActivity())) {
            mStateView.handleToast(getContext(), presenter.getMoreDetail() != null, e.getMessage());
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onPageHidden() {
        // set return result for detail fragment
        Intent intent = new Intent();
        // Hands back the presenter's current product and SKU, which may differ from the arguments,
        // under the keys newInstance used; nothing is set once the fragment is detached.
        intent.putExtra("product_v2_extra_key", presenter.getProduct());
        intent.putExtra("selected_sku_extra_key", presenter.getSku());
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
