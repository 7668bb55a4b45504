/*
 * Shows product search results as one mixed list of SearchProductBaseModel rows, each tagged with
 * an int type. Type 0 rows are section headers, type 1 hold brands, type 2 hold products and type
 * 3 carry the load-more-brands text; types 4 and 5 are added when brands or products come back
 * empty. A keyword from the Bundle or a ProductSearchEvent starts ProductSearchPresenter.search.
 * The presenter then calls showBrands, showProducts and appendBrands. When no products are found,
 * an add-product banner appears; the banner and the list footer both open the add-product screen.
 */
package com.netease.meixue.view.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductResultAdapter;
import com.netease.meixue.di.component.fragment.SearchFragmentComponent;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.event.ProductSearchEvent;
import com.netease.meixue.model.search.SearchProductBaseModel;
import com.netease.meixue.navigation.AppRouter;
import com.netease.meixue.presenter.ProductSearchPresenter;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.SearchProductView;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.SearchFooterView;

import java.util.List;

import javax.inject.Inject;

public class SearchProductFragment extends BaseFragment implements View.OnClickListener, ProductResultAdapter.BrandItemListener, LoadMoreRecyclerView.OnLoadMoreListener, SearchProductView {

    /**
     * Bundle key under which newInstance stores the keyword and getKeyword reads it back.
     */
    private static String EXTRA_KEY = "extra_key";
    @BindView(R.id.rcv_search_product_result)
    LoadMoreRecyclerView mRcvSearchProductResult;
    @BindView(R.id.fl_add_product)
    FrameLayout mFlAddProduct;
    @BindView(R.id.search_add_product)
    TextView mTvAddProduct;

    @Inject
    ProductSearchPresenter presenter;
    @Inject
    ProductResultAdapter adapter;
    @Inject
    AppRouter navigator;

    /**
     * Current search term, set from the Bundle in initViews and replaced by every
     * ProductSearchEvent.
     */
    private String keyword;
    /**
     * Whether the product section header is already in the list for this search; reset before each
     * search so it is added exactly once.
     */
    private boolean headerAdded;

    private SearchFooterView footerView;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public static SearchProductFragment newInstance(String keyword) {
        SearchProductFragment searchProductFragment = new SearchProductFragment();
        // A Bundle is always created here; it holds the keyword only when the keyword is
        // non-empty.
        Bundle extras = new Bundle();
        if (!TextUtils.isEmpty(keyword)) {
            extras.putString(EXTRA_KEY, keyword);
        }
        searchProductFragment.g(extras);
        return searchProductFragment;
    }

    private String getKeyword() {
        Bundle extras = i();
        return extras != null ? extras.getString(EXTRA_KEY) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(SearchFragmentComponent.class).inject(this);
    }

    @Override
    public void w() {
        super.w();
        // Unsubscribes only when the composite actually holds a subscription.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews() {
        // Reset at every view creation, so the first showProducts after it adds the product header
        // again.
        headerAdded = false;
        presenter.setView(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRcvSearchProductResult.setLayoutManager(layoutManager);
        adapter.setListener(this);
        // The footer starts hidden; showProducts shows it once products exist, and clicking it is
        // handled in onClick.
        footerView = new SearchFooterView(getActivity());
        mRcvSearchProductResult.setAdapter(adapter, footerView);
        footerView.setOnClickListener(this);
        footerView.setVisibility(View.GONE);
        mRcvSearchProductResult.setLoadMoreListener(this);

        // Subscribes only once per fragment, so a recreated view does not start each search
        // several times.
        if (!subscriptions.hasSubscriptions()) {
        subscriptions.a(EventBus.getInstance().toObservable(ProductSearchEvent.class).b(new rx.functions.Action1<ProductSearchEvent>() {
            @Override
            public void call(ProductSearchEvent productSearchEvent) {
                if (productSearchEvent != null) {
                    mRcvSearchProductResult.resetLoadMore();
                    adapter.clear();
                    // Auto loading stays off until showProducts receives a full page and turns it
                    // back on.
                    mRcvSearchProductResult.setAutoLoading(false);
                    mRcvSearchProductResult.updateFooter();
                    keyword = productSearchEvent.getKeyword();
                    headerAdded = false;
                    presenter.search(keyword);
                }
            }
        }));
        }

        keyword = getKeyword();

        // first five characters and the rest of the hint get different colors
        SpannableStringBuilder tip = new SpannableStringBuilder(n().getString(R.string.search_not_find_product));
        // The spans cover indices 0 to 4 and 5 to the end, so the hint string must be at least
        // five characters long or setSpan throws.
        tip.setSpan(new ForegroundColorSpan(n().getColor(R.color.fontProductAddMore)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.setSpan(new ForegroundColorSpan(n().getColor(R.color.colorPrimary)), 5, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAddProduct.setText(tip);

        // The initial search repeats the event handler's reset: header flag, load-more state,
        // adapter and auto loading.
        if (!TextUtils.isEmpty(keyword)) {
            headerAdded = false;
            mRcvSearchProductResult.resetLoadMore();
            adapter.clear();
            mRcvSearchProductResult.setAutoLoading(false);
            presenter.search(keyword);
        }
    }

    @Override
    public void showProducts(Pagination<ProductSummary> productPagination) {
        List<ProductSummary> productSummaryList = productPagination.list;
        List<SearchProductBaseModel> items = Lists.newArrayList();
        if (productSummaryList != null) {
            if (!headerAdded) {
                SearchProductBaseModel headerModel = new SearchProductBaseModel<>();
                headerModel.setType(0);
                headerModel.setData(R.string.section_product);
                items.add(headerModel);
                headerAdded = true;
            }

            // Checking for existing type-2 rows means an empty later page does not add the empty
            // row once products are listed.
            if (productSummaryList != null && productSummaryList.size() == 0 && adapter.getCountOfType(2) == 0) {
                SearchProductBaseModel model = new SearchProductBaseModel();
                model.setType(5);
                items.add(model);

                mFlAddProduct.setVisibility(View.VISIBLE);
                mRcvSearchProductResult.setFooterVisibility(false);
            } else {
                mFlAddProduct.setVisibility(View.GONE);
                mRcvSearchProductResult.setFooterVisibility(true);
            }

            for (int i = 0; i < productSummaryList.size(); i++) {
                SearchProductBaseModel productModel = new SearchProductBaseModel<>();
                productModel.setType(2);
                productModel.setData(productSummaryList.get(i));
                items.add(productModel);
            }
            adapter.addItems(items);
        }

        mRcvSearchProductResult.updateFooter();

        // Only type-2 rows are compared with the total, so headers and brand rows do not make the
        // list seem complete early.
        if (productSummaryList != null && productSummaryList.size() >= 10 && adapter.getCountOfType(2) < productPagination.total) {

            mRcvSearchProductResult.loadMoreComplete();
            mRcvSearchProductResult.setAutoLoading(true);
        } else {

            mRcvSearchProductResult.setNoMore();
        }
    }

    @Override
    public void showBrands(Pagination<BrandSummary> brandPagination) {
        List<BrandSummary> brandSummaryList = brandPagination.list;
        List<SearchProductBaseModel> items = Lists.newArrayList();
        SearchProductBaseModel headerModel = new SearchProductBaseModel<>();
        headerModel.setType(0);
        headerModel.setData(R.string.section_brand);
        items.add(headerModel);

        if ((brandSummaryList == null || brandSummaryList.size() == 0) && adapter.getCountOfType(1) < 1) {
            SearchProductBaseModel emptyModel = new SearchProductBaseModel<>();
            emptyModel.setType(4);
            items.add(emptyModel);
        }

        if (brandSummaryList != null) {
            for (int i = 0; i < brandSummaryList.size(); i++) {
                SearchProductBaseModel brandModel = new SearchProductBaseModel<>();
                brandModel.setType(1);
                brandModel.setData(brandSummaryList.get(i));
                items.add(brandModel);
            }

            if (brandPagination.total > 3) {
                SearchProductBaseModel footerModel = new SearchProductBaseModel<>();
                footerModel.setType(3);
                footerModel.setData(R.string.load_more_brand);
                items.add(footerModel);
            }
        }

        adapter.addItems(items);

        mRcvSearchProductResult.updateFooter();

        // Releases the loading state even for empty brand results, so later product pages can
        // still load.
        mRcvSearchProductResult.loadMoreComplete();
    }

    @Override
    public void appendBrands(Pagination<BrandSummary> brandPagination) {
        List<SearchProductBaseModel> items = Lists.newArrayList();
        if (brandPagination.list != null) {
            for (int i = 0; i < brandPagination.list.size(); i++) {
                SearchProductBaseModel brandModel = new SearchProductBaseModel<>();
                brandModel.setType(1);
                brandModel.setData(brandPagination.list.get(i));
                items.add(brandModel);
            }
        }
        adapter.addBrandItems(items);
        adapter.notifyDataSetChanged();

        mRcvSearchProductResult.updateFooter();
    }

    @Override
    public void showMessage(int code) {
        showToast(getResString(code));
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void showNotice(String msg) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void loadMore() {
        // No keyword or offset is passed, so the presenter keeps its own paging state for the
        // current search.
        presenter.loadMore();
    }

    @Override
    public void onProductClick(ProductSummary product) {
        // Opens the product by id in the host activity.
        navigator.openProduct(getActivity(), product.getId());
    }

    @Override
    public void onBrandClick(BrandSummary brand) {
        navigator.openBrand(getActivity(), brand.getId());
    }

    /**
     * Fetches further brands, which come back through appendBrands.
     */
    @Override
    public void loadMoreBrands() {
        presenter.loadMoreBrands();
    }

    @Override
    public void onClick(View v) {
        // Only the list footer is handled here; the banner click goes through addProduct.
        if (v == footerView) {
            getRouter().openAddProduct(getActivity());
        }
    }

    @OnClick(R.id.fl_add_product)
    public void addProduct(View v) {
        getRouter().openAddProduct(getActivity());
    }

}
