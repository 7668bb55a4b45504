/*
 * A tag page's product tab: a single-column list with brand rows first and then product rows, plus
 * an optional filter bar. loadData sends the current filters and price range to
 * TagProductPresenter, and onProductsLoaded feeds updateBrands, updateProducts and
 * setupTagSelector. A filter change clears the adapter, resets sectionAdded and reloads from
 * scratch. Scrolling to the end calls loadMoreProducts, and its results come back through
 * onProductsLoaded like the first page.
 */
package com.netease.meixue.tag.normal.subpage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.model.tag.TagDetail;
import com.netease.meixue.model.search.SearchProductBaseModel;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.adapter.ProductAdapter;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.TagSelector;

import java.util.List;

import javax.inject.Inject;

public class ProductListFragment extends TagListFragment implements TagProductPresenter.ProductCallback, LoadMoreRecyclerView.LoadMoreListener {
    @Inject
    TagProductPresenter presenter;

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.state)
    StateView stateView;
    @BindView(R.id.tag_selector)
    TagSelector tagSelector;

    ProductAdapter adapter;
    /**
     * Ensures the product header row is added only once per result set. A filter change resets it
     * to false.
     */
    boolean sectionAdded;

    /**
     * Keep the last page passed to updateProducts and updateBrands, not the full accumulated list.
     */
    List<TagContent.Product> products;
    List<TagContent.Brand> brands;
    /**
     * The current filter selection that loadData sends. Both stay null until the selector first
     * reports a change.
     */
    List<String> filters;
    String priceRange;

    /**
     * The TagDataInfo travels as a Parcelable in the arguments, so it survives fragment recreation
     * along with them.
     */
    public static ProductListFragment newInstance(TagDataInfo tagDataInfo) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_tag_data_info", tagDataInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return BaseApplication.me.getString(R.string.res_product);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTagComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ProductAdapter();
        adapter.setPresenter(getUserRepository());
        View view = inflater.inflate(R.layout.fragment_list_state, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);
        // The footer stays hidden until updateProducts first makes it visible.
        recyclerView.setFooterVisibility(false);

        adapter.setClickListener(new ProductAdapter.OnProductActionListener() {
            @Override
            public void onProductClick(TagContent.Product product) {
                TrackBuilder.create()
                        .fromSource(context)
                        .setEventName("OnTagProduct")
                        .setSourceTag(product.id)
                        .setEventIndex(4)
                        .putParam("type", String.valueOf(4))
                        .putParam("id", product.id)
                        .send();
                getUserRepository().openProduct(context, product.id);
            }

            @Override
            public void onBrandClick(TagContent.Brand brand) {
                TrackBuilder.create()
                        .fromSource(context)
                        .fromResource(context)
                        .setEventName("ToTagProduct_brand")
                        .setSourceTag(brand.id)
                        .setEventIndex(5)
                        .putParam("TagType", String.valueOf(tagDataInfo.type))
                        .putParam("TagId", tagDataInfo.id)
                        .putParam("type", String.valueOf(5))
                        .putParam("id", brand.id)
                        .send();
                getUserRepository().openBrandDetails(context, brand.id);
            }

            // This adapter callback only refreshes the list. Unlike the fragment's own onLoadMore,
            // it does not call the presenter.
            @Override
            public void onLoadMore() {
                recyclerView.notifyDataChanged();
            }
        });

        stateView.showEmpty(R.drawable.empty_product, "暂时还没有产品");
        // Tapping the view in state 99003 runs loadData again.
        stateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        presenter.setCallback(this);
        presenter.setTagDataInfo(tagDataInfo);
        return view;
    }

    @Override
    public void loadData() {
        // Nothing is requested and no state is shown while tagDataInfo is null.
        if (tagDataInfo != null) {
            stateView.showState(99001);
            presenter.loadProducts(tagDataInfo.id, filters, priceRange);
        }
    }

    @Override
    public void onProductsLoaded(List<TagContent.Brand> brands, List<TagContent.Product> products, TagDetail detail) {
        recyclerView.onLoadComplete();
        stateView.animateHide(0L, 0L);

        // State 99004 is shown only when nothing is displayed yet and both lists are null or
        // empty. Otherwise brands are added before products, then the filter bar is set up from
        // the detail.
        if (adapter.getItemCount() <= 0 && (brands == null || brands.isEmpty()) && (products == null || products.isEmpty())) {
            stateView.showState(99004);
        } else {
            updateBrands(brands);
            updateProducts(products);
            setupTagSelector(detail.filterNames, detail.price);
        }
    }

    private void setupTagSelector(final List<String> filterNames, String price) {
        // With no filter names and an empty price the selector is hidden and the list's margins
        // are zeroed. Otherwise the list gets a 50dp top margin for the selector and keeps its
        // other margins.
        if ((filterNames == null || filterNames.isEmpty()) && TextUtils.isEmpty(price)) {
            tagSelector.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        } else {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(((ViewGroup.MarginLayoutParams) params).leftMargin, DeviceUtils.dpToPx(AndroidApplication.me, 50.0F), ((ViewGroup.MarginLayoutParams) params).rightMargin, ((ViewGroup.MarginLayoutParams) params).bottomMargin);
                recyclerView.setLayoutParams(params);
            }

            tagSelector.updateTags(filterNames, price);
            tagSelector.setTagSelectedListener(new TagSelector.OnTagSelectedListener() {
                @Override
                public void onSelectionChanged(List<String> filterNames, String selectedPrice, String selectedName) {
                    // A new selection replaces the stored filters and price and empties the
                    // adapter. sectionAdded is reset so the product header is added again on the
                    // reload.
                    filters = filterNames;
                    priceRange = selectedPrice;
                    adapter.clear();
                    sectionAdded = false;

                    loadData();

                    AnalyticsTracker.trackDebugEvent("OnTagFilter");
                }
            });
        }
    }

    @Override
    public void onError(Throwable e) {
        recyclerView.onLoadComplete();
        stateView.animateHide(0L, 0L);
        stateView.showError(e);
    }

    public void updateProducts(List<TagContent.Product> products) {
        this.products = products;
        if (adapter == null) {
            return;
        }

        LoadMoreRecyclerView rv = recyclerView;
        // A null or empty page ends paging, but auto-loading is still switched on and the footer
        // shown.
        if (products == null || products.isEmpty()) {
            rv.setLoadFinished();
        }
        rv.setAutoLoading(true);

        List<SearchProductBaseModel> items = com.google.common.collect.Lists.newArrayList();
        // Example: a first page of 3 products adds 4 rows (the type 0 header plus 3 type 2 rows),
        // and a later page of 2 adds just 2 rows.
        if (!sectionAdded) {
            SearchProductBaseModel section = new SearchProductBaseModel();
            section.setType(0);
            section.setData(R.string.section_product);
            items.add(section);
            sectionAdded = true;
        }
        if (products != null) {
            for (int i = 0; i < products.size(); i ++) {
                SearchProductBaseModel model = new SearchProductBaseModel();
                model.setType(2);
                model.setData(products.get(i));
                items.add(model);
            }
            adapter.addItems(items);
            rv.notifyDataChanged();
        }
        rv.onLoadComplete();
        rv.setFooterVisibility(true);
    }

    public void updateBrands(List<TagContent.Brand> brands) {
        this.brands = brands;
        // Returns early on a null or empty list. Unlike the product header, the brand header has
        // no flag and is added on every call that gets past this check.
        if (adapter == null || this.brands == null || this.brands.isEmpty()) {
            return;
        }

        LoadMoreRecyclerView rv = recyclerView;
        List<SearchProductBaseModel> currentBrandModels = com.google.common.collect.Lists.newArrayList();
        List<SearchProductBaseModel> leftBrandModels = com.google.common.collect.Lists.newArrayList();

        SearchProductBaseModel section = new SearchProductBaseModel();
        section.setType(0);
        section.setData(R.string.section_brand);
        currentBrandModels.add(section);

        if (this.brands == null || this.brands.isEmpty()) {
            SearchProductBaseModel emptyBrand = new SearchProductBaseModel();
            emptyBrand.setType(4);
            currentBrandModels.add(emptyBrand);
        } else {
            // add brands
            for (int i = 0; i < this.brands.size(); i ++) {
                SearchProductBaseModel brandModel = new SearchProductBaseModel();
                brandModel.setType(1);
                brandModel.setData(this.brands.get(i));
                // Only the first three brands go in directly, and the rest are handed to
                // addPendingItems. Example: 5 brands give the header, 3 brand rows and a type 3
                // load-more row, with 2 brands pending.
                if (i < 3) {
                    currentBrandModels.add(brandModel);
                } else {
                    leftBrandModels.add(brandModel);
                }
            }

            // add load more brand models
            if (this.brands.size() > 3) {
                SearchProductBaseModel showMoreModel = new SearchProductBaseModel();
                showMoreModel.setType(3);
                showMoreModel.setData(R.string.load_more_brand);
                currentBrandModels.add(showMoreModel);
            }
        }
        adapter.addPendingItems(leftBrandModels);
        adapter.addItems(currentBrandModels);
        rv.notifyDataChanged();
        rv.onLoadComplete();
    }

    @Override
    public void onLoadMore() {
        // Filters are not passed here. The presenter call takes no arguments.
        presenter.loadMoreProducts();
    }
}
