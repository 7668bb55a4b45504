/*
 * Shows search results for a keyword as one mixed list of brand rows and product rows, with
 * optional recommended products and a tag filter bar. BrandSearchPresenter runs the searches and
 * calls back into the show methods. Those methods turn each page into SearchProductBaseModel rows,
 * and each row's integer type selects how the adapter draws it. A new search can start from
 * initViews, a CodeHolder on the bus, the retry click or a tag change. Each of these clears the
 * adapter, resets sectionShown and recommendStart, and calls searchBrands from offset 0. More
 * pages come through onLoadMore and onLoadMoreBrands.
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

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.SearchProductAdapter2;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.event.CodeHolder;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.search.SearchProductBaseModel;
import com.netease.meixue.presenter.BrandSearchPresenter;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.SearchResultView;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.TagSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@PageInfo(pageId = "SearchResult")
public class SearchProductFragment extends BaseTrackingFragment implements SearchProductAdapter2.Listener, SearchResultView,
    LoadMoreRecyclerView.LoadMoreListener {
    /**
     * Argument key for the keyword. newInstance writes it only when the keyword is non-empty.
     */
    private static String extraKey = "extra_key";

    @Inject
    BrandSearchPresenter presenter;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.rcv_search_product_result)
    LoadMoreRecyclerView recyclerView;

    @BindView(R.id.tag_selector)
    TagSelector tagSelector;

    @Inject
    SearchProductAdapter2 adapter;

    @Inject
    ActivityNavigator navigator;

    /**
     * True once the product section header row (type 0) exists for the current search, so later
     * pages never add a second one.
     */
    private boolean sectionShown;

    private String keyword;

    /**
     * Holds the bus subscription made in initViews. onDestroyView clears it so that events stop
     * reaching an unbound view.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Stays -1 until a page brings recommendations. It then holds adapter.getItemCount() from just before the
     * recommended rows were added, and onProductClick uses it to tell them apart.
     */
    int recommendStart = -1;

    public static SearchProductFragment newInstance(String keyword) {
        SearchProductFragment fragment = new SearchProductFragment();
        Bundle data = new Bundle();
        if (!TextUtils.isEmpty(keyword)) {
            data.putString(extraKey, keyword);
        }
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Returns null when there are no arguments or when the keyword was left out.
     */
    private String getKeywordArg() {
        String value = null;
        Bundle data = getArguments();
        if (data != null) {
            value = data.getString(extraKey);
        }
        return value;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Injection runs here, before onCreateView, because initViews uses presenter and adapter
        // at once.
        getComponent(SearchComponent.class).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the presenter and clearing the subscriptions stops results and bus events from
        // touching views that are being unbound.
        presenter.detach();
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_product, container, false);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    /**
     * presenter.setView comes first, so the searches started below have a view to report to. The
     * method ends by showing state 99001, which showProductResults and showSearchError hide again.
     */
    private void initViews() {
        sectionShown = false;
        presenter.setView(this);
        PreCacheLinearLayoutManager layoutManager = new PreCacheLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);

        // Each CodeHolder replaces the keyword with its code and restarts from scratch. Load
        // state, tags and rows are cleared and the list is redrawn before the new request goes
        // out.
        subscriptions.add(RxBus.getInstance().toObservable(CodeHolder.class)
                .subscribe(new Action1<CodeHolder>() {
                    @Override
                    public void call(CodeHolder codeHolder) {
                        if (codeHolder != null) {
                            recyclerView.resetLoadState();
                            tagSelector.reset();
                            adapter.clearModels();
                            recyclerView.notifyDataChanged();
                            keyword = codeHolder.getCode();
                            sectionShown = false;
                            // Reset together with sectionShown, so the new results get their own
                            // header and click tracking drops the old recommendation boundary.
                            recommendStart = -1;
                            presenter.searchBrands(keyword, null, null, 0);
                            mStateView.showState(99001);
                        }
                    }
                }));

        keyword = getKeywordArg();
        // With no keyword argument, nothing is searched until a CodeHolder event supplies a
        // keyword.
        if (!TextUtils.isEmpty(keyword)) {
            sectionShown = false;
            recommendStart = -1;
            recyclerView.resetLoadState();
            adapter.clearModels();
            presenter.searchBrands(keyword, null, null, 0);
        }

        // A click on state 99003 reruns the current keyword's search from offset 0. With an empty
        // keyword it only shows state 99001.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                if (!TextUtils.isEmpty(keyword)) {
                    sectionShown = false;
                    recommendStart = -1;
                    recyclerView.resetLoadState();
                    adapter.clearModels();
                    presenter.searchBrands(keyword, null, null, 0);
                }
            }
        });
        mStateView.showState(99001);
    }

    /**
     * Appends one page of products, plus a type 7 end row when this page is the last, plus the
     * recommendation header (type 6) and recommended rows when they are allowed. Example on an
     * empty adapter: 8 products, hasNext false and 3 recommendations give the header, 8 rows, the
     * end row and the recommendation header. That makes recommendStart 11, and the recommended
     * rows sit at positions 11 to 13.
     */
    @Override
    public void showProductResults(SearchPagination<ProductSummary> pagination) {
        mStateView.animateHide(0, 0);

        updateTagSelector(pagination.filterNames, pagination.price);

        // A null list is handled as an empty page.
        List<ProductSummary> list = pagination.list != null ? pagination.list : new ArrayList<ProductSummary>();
        List<SearchProductBaseModel> productItems = Lists.newArrayList();
        // recList stays null when recommendations are not allowed, and that skips the
        // recommendation block below.
        List<ProductSummary> recList = null;
        // Recommendations are only offered while no products are shown and the page has at most ten results.
        if (adapter.countItemsOfType(2) == 0 && list.size() <= 10) {
            recList = pagination.recList != null ? pagination.recList : new ArrayList<ProductSummary>();
        }
        buildProductItems(list, productItems, false);
        adapter.addProducts(productItems);
        // The last page gets a type 7 row that carries the keyword, and the list is marked as
        // finished loading.
        if (!pagination.hasNext) {
            SearchProductBaseModel<String> endModel = new SearchProductBaseModel<>();
            endModel.setData(keyword);
            endModel.setType(7);
            adapter.addProduct(endModel);
            recyclerView.setLoadFinished();
        }
        if (recList != null && recList.size() > 0) {
            SearchProductBaseModel<String> recHeaderModel = new SearchProductBaseModel<>();
            recHeaderModel.setType(6);
            recHeaderModel.setData(pagination.phrase);
            adapter.addProduct(recHeaderModel);
            ArrayList<SearchProductBaseModel> recItems = new ArrayList<>(recList.size());
            // Recommended rows also get type 2, so once added they count as products and block
            // recommendations on later pages of the same search.
            buildProductItems(recList, recItems, true);
            // position from which the adapter holds recommended products
            recommendStart = adapter.getItemCount();
            adapter.addProducts(recItems);
        }
        // No type 2 rows means neither this page nor any recommendation held a product. In that
        // case a type 7 row is added only if the last-page branch did not add one, followed by a
        // type 5 row.
        if (adapter.countItemsOfType(2) == 0) {
            if (!sectionShown) {
                SearchProductBaseModel baseModel = new SearchProductBaseModel<String>();
                baseModel.setType(0);
                baseModel.setData(R.string.section_product);
                adapter.addProduct(baseModel);
                sectionShown = true;
            }
            if (adapter.countItemsOfType(7) == 0) {
                SearchProductBaseModel<String> endModel = new SearchProductBaseModel<>();
                endModel.setData(keyword);
                endModel.setType(7);
                adapter.addProduct(endModel);
            }
            SearchProductBaseModel emptyModel = new SearchProductBaseModel();
            emptyModel.setType(5);
            adapter.addProduct(emptyModel);
        } else {
            recyclerView.setFooterVisibility(true);
        }

        recyclerView.onLoadComplete();
        recyclerView.notifyDataChanged();
    }

    /**
     * Shows the tag bar only when the page has filter names or a non-empty price value. When the
     * bar is shown, the list's top margin becomes 50dp, converted to pixels by dpToPx, and the
     * other margins are kept. When the bar is hidden, all four margins are set to zero.
     */
    private void updateTagSelector(List<String> facets, String sortBy) {
        tagSelector.setVisibility(View.VISIBLE);
        if ((facets == null || facets.isEmpty())
                && TextUtils.isEmpty(sortBy)) {
            tagSelector.setVisibility(View.GONE);

            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            if (lp != null && (lp instanceof ViewGroup.MarginLayoutParams)) {
                ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }

        } else {
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            if (lp != null && (lp instanceof ViewGroup.MarginLayoutParams)) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                        DeviceUtils.dpToPx(AndroidApplication.me, 50),
                        marginLayoutParams.rightMargin,
                        marginLayoutParams.bottomMargin);
                recyclerView.setLayoutParams(marginLayoutParams);
            }

            tagSelector.updateTags(facets, sortBy);
            // The listener is set again on every page. A tag change clears the list and searches
            // the same keyword with the chosen tags and sort, starting from offset 0.
            tagSelector.setTagSelectedListener(new TagSelector.OnTagSelectedListener() {
                @Override
                public void onSelectionChanged(List<String> currentSelect, String currentSort, String tagString) {
                    recyclerView.resetLoadState();
                    adapter.clearModels();
                    recyclerView.notifyDataChanged();
                    sectionShown = false;
                    recommendStart = -1;
                    presenter.searchBrands(keyword, currentSelect, currentSort, 0);
                    mStateView.showState(99001);
                }
            });
        }
    }

    /**
     * Wraps each summary as a type 2 row in productItems. For ordinary results it first adds the
     * product header once per search. With isRec true it neither adds a header nor sets
     * sectionShown.
     */
    private void buildProductItems(List<ProductSummary> list, List<SearchProductBaseModel> productItems, boolean isRec) {
        if (!sectionShown && !isRec) {
            SearchProductBaseModel baseModel = new SearchProductBaseModel<String>();
            baseModel.setType(0);
            baseModel.setData(R.string.section_product);
            productItems.add(baseModel);
            sectionShown = true;
        }
        for (int i = 0; i < list.size(); i++) {
            SearchProductBaseModel productModel = new SearchProductBaseModel();
            productModel.setType(2);
            productModel.setData(list.get(i));
            productItems.add(productModel);
        }
    }

    /**
     * A null or empty brand list adds no rows, but the list is still redrawn and its load state
     * completed.
     */
    @Override
    public void showBrandEntityResults(SearchPagination<BrandSummaryEntity> pagination) {
        List<BrandSummaryEntity> list = pagination.list;
        int total = pagination.total;
        List<SearchProductBaseModel> brandItems = Lists.newArrayList();
        buildBrandItems(list, brandItems, total);
        adapter.addProducts(brandItems);
        recyclerView.notifyDataChanged();
        recyclerView.onLoadComplete();
    }

    /**
     * Builds a brand header row, one type 1 row per brand and, when total is above 3, a type 3 row
     * holding R.string.load_more_brand. With total 5 and 3 brands this gives the header, 3 brand
     * rows and the type 3 row. With total 3 there is no type 3 row.
     */
    private void buildBrandItems(List<BrandSummaryEntity> list, List<SearchProductBaseModel> brandItems, int total) {
        if (list != null && !list.isEmpty()) {
            SearchProductBaseModel baseModel = new SearchProductBaseModel();
            baseModel.setType(0);
            baseModel.setData(R.string.section_brand);
            brandItems.add(baseModel);

            for (int i = 0; i < list.size(); i++) {
                SearchProductBaseModel model = new SearchProductBaseModel();
                model.setType(1);
                model.setData(list.get(i));
                brandItems.add(model);

            }
            if (brandItems.size() < 1
                    && adapter.countItemsOfType(1) < 1) {
                SearchProductBaseModel emptyModel = new SearchProductBaseModel();
                emptyModel.setType(4);
                brandItems.add(emptyModel);
            }
            if (total > 3) {
                SearchProductBaseModel model = new SearchProductBaseModel();
                model.setType(3);
                model.setData(R.string.load_more_brand);
                brandItems.add(model);
            }
        }
    }

    /**
     * Further brands go through addBrands rather than addProducts, followed by expandBrands. A
     * null list passes an empty list on.
     */
    @Override
    public void showBrandResults(SearchPagination<BrandSummary> pagination) {
        List<SearchProductBaseModel> brands = Lists.newArrayList();
        if (pagination.list != null) {
            for (int i = 0; i < pagination.list.size(); i++) {
                SearchProductBaseModel model = new SearchProductBaseModel();
                model.setType(1);
                model.setData(pagination.list.get(i));
                brands.add(model);
            }
        }
        adapter.addBrands(brands);
        adapter.expandBrands();
        recyclerView.notifyDataChanged();
    }

    @Override
    public void onLoadMoreBrands() {
        // No keyword or offset is passed, so the paging position lives in the presenter.
        presenter.loadBrands();
    }

    /**
     * The error goes to the state view only when the adapter is empty. When rows are already shown
     * they are kept and a toast reports the failure. In both cases onLoadComplete runs first.
     */
    @Override
    public void showSearchError(Throwable e) {
        recyclerView.onLoadComplete();
        mStateView.animateHide(0, 0);
        if (adapter.getItemCount() <= 0) {
            mStateView.animateHide(0, 0);
            mStateView.showError(e);
        } else {
            ToastManager.getInstance().show(getString(R.string.error_search_product_fail));
        }
    }

    @Override
    public void onProductClick(ProductSummary productSummary, int position) {
        Map<String, String> attrs = Maps.newHashMap();
        attrs.put("type", String.valueOf(4));
        attrs.put("id", productSummary.getId());
        attrs.put("ProductId", productSummary.getId());
        attrs.put("LocationValue", String.valueOf(position));
        attrs.put("pvid", productSummary.getPvid());
        attrs.put("abtest",productSummary.getAbtest());
        if (recommendStart > 0 && position >= recommendStart) {
            AnalyticsTracker.trackDebugWithAttrs("OnRecommendProduct", attrs);
        } else {
            AnalyticsTracker.trackDebugWithAttrs("OnProduct_Search", attrs);
        }

        navigator.openProductDetail(getActivity(), productSummary.getId(), productSummary.skuId, false, false);
    }

    @Override
    public void onBrandClick(BrandSummaryEntity brandSummary, int position) {
        Map<String, String> attrs = Maps.newHashMap();
        attrs.put("type", String.valueOf(4));
        attrs.put("id", brandSummary.id);
        attrs.put("BrandId", brandSummary.id);
        attrs.put("LocationValue", String.valueOf(position));
        attrs.put("pvid", brandSummary.pvid);
        attrs.put("abtest",brandSummary.abtest);
        AnalyticsTracker.trackDebugWithAttrs("OnBrand_Search", attrs);
        navigator.openBrandDetails(getActivity(), brandSummary.id);
    }

    /**
     * These view callbacks are left empty. This fragment updates its UI through the show…Results
     * methods and showSearchError.
     */
    @Override
    public void showResultCount(int count) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public Context getViewContext() {
        return null;
    }

    /**
     * Takes no offset, so the presenter keeps the product paging position.
     */
    @Override
    public void onLoadMore() {
        presenter.loadProducts();
    }
}
