/*
 * Turns one ProductMoreDetail into an ordered list of typed row models for a RecyclerView, and
 * handles taps on those rows. The detail comes either through showDetail or, when this page's view
 * is built later, from the parent ProductMoreDetailFragment's presenter. buildModels decides which
 * rows appear; each small factory wraps one piece of data with the type code the adapter uses to
 * choose a row. showDetail passes the list to the adapter and keeps the product id. Brand,
 * category, link and text taps log an analytics click that carries that id, then open the matching
 * page.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.Category;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.data.model.Property;
import com.netease.meixue.data.model.Vendor;
import com.netease.meixue.data.model.product.Ingredient;
import com.netease.meixue.model.product.ProductPagerBaseModel;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.utils.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDataFragment extends BaseTrackingFragment implements ProductMoreDetailAdapter.ProductMoreDetailListener {
    /**
     * Created in initRecyclerView; showDetail uses it, so it cannot run before onCreateView.
     */
    private ProductMoreDetailAdapter adapter;

    public static ProductDataFragment newInstance() {
        return new ProductDataFragment();
    }

    /**
     * Set by showDetail and sent with every click event. It is null until a detail has been shown.
     */
    private String productId;

    @BindView(R.id.rcv_product_moredetail)
    RecyclerView mRcvProductMoredetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_data, container, false);
        // Binding has to come before initRecyclerView, which uses mRcvProductMoredetail.
        ButterKnife.bind(this, view);
        initRecyclerView();
        // A page the pager makes after the detail arrived takes it from its host here.
        ProductMoreDetail detail = ((ProductMoreDetailFragment) getParentFragment()).presenter.getMoreDetail();
        // If the host has no detail yet, the list stays empty until showDetail is called.
        if (detail != null) {
            showDetail(detail);
        }
        return view;
    }

    private void initRecyclerView() {
        adapter = new ProductMoreDetailAdapter();
        adapter.setListener(this);
        mRcvProductMoredetail.setAdapter(adapter);

        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        mRcvProductMoredetail.setLayoutManager(llm);
    }

    /**
     * Key-value rows use type 2 and the detailed key-value rows use type 4. Only the type differs,
     * and the adapter decides how each one looks.
     */
    private ProductPagerBaseModel createKeyValueModel(String key, String value) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<Pair<String, String>>();
        model.setType(2);
        model.setData(new Pair<>(key, value));
        return model;
    }

    private ProductPagerBaseModel createKeyValueDetailModel(String key, String value) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<Pair<String, String>>();
        model.setType(4);
        model.setData(new Pair<>(key, value));
        return model;
    }

    private ProductPagerBaseModel createTextModel(String text) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<String>();
        model.setType(3);
        model.setData(text);
        return model;
    }

    private ProductPagerBaseModel createDetailModel(ProductMoreDetail detail) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<ProductMoreDetail>();
        model.setType(1);
        model.setData(detail);
        return model;
    }

    /**
     * Joins the entries that StringUtils2.isNotEmpty accepts, with ", " between them. For example,
     * if "99" and "120" both pass, the loop appends "99" with no separator and then ", 120",
     * giving "99, 120".
     */
    private String joinNonEmpty(String[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (StringUtils2.isNotEmpty(data[i])) {
                // A separator is written only after something has been appended, so rejected
                // leading entries do not leave a stray ", " at the start.
                if (i != 0 && sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(data[i]);
            }
        }
        return sb.toString();
    }

    private ProductPagerBaseModel createSpecsModel(ProductMoreDetail detail) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<ProductMoreDetail>();
        model.setType(5);
        model.setData(detail);
        return model;
    }

    private ProductPagerBaseModel createIngredientHeaderModel() {
        ProductPagerBaseModel model = new ProductPagerBaseModel<>();
        model.setType(12);
        return model;
    }

    private ProductPagerBaseModel createIngredientModel(Ingredient ingredient) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<Ingredient>();
        model.setType(13);
        model.setData(ingredient);
        return model;
    }

    private ProductPagerBaseModel createBrandModel(BrandSummary brand) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<BrandSummary>();
        model.setType(6);
        model.setData(brand);
        return model;
    }

    private ProductPagerBaseModel createCategoryModel(Category category) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<Category>();
        model.setType(7);
        model.setData(category);
        return model;
    }

    private ProductPagerBaseModel createTaggedPairModel(String key, String value) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<Pair<String, String>>();
        model.setType(8);
        model.setData(new Pair<>(key, value));
        return model;
    }

    private ProductPagerBaseModel createVendorModel(Vendor vendor) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<Vendor>();
        model.setType(9);
        model.setData(vendor);
        return model;
    }

    private ProductPagerBaseModel createPropertiesModel(List<Property> properties) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<List<Property>>();
        model.setType(10);
        model.setData(properties);
        return model;
    }

    /**
     * Row order is fixed. The detail header comes first, then brand, series, category, location,
     * vendor, release date, prices, property groups, introduction and ingredients, with the specs
     * row last. Each optional row is skipped when its data is null or empty, while the header and
     * specs rows are always added.
     */
    private List<ProductPagerBaseModel> buildModels(ProductMoreDetail detail) {
        List<ProductPagerBaseModel> result = new ArrayList<>();

        result.add(createDetailModel(detail));

        StringBuilder sb = new StringBuilder();
        if (detail.brand != null) {
            if (!TextUtils.isEmpty(detail.brand.getZhName())) {
                sb.append(detail.brand.getZhName());
            }
            if (!TextUtils.isEmpty(detail.brand.getEnName())) {
                if (sb.length() > 0) {
                    sb.append("｜");
                }
                sb.append(detail.brand.getEnName());
            }
        }

        // A brand row is added for any non-null brand, whether or not its names are filled in.
        if (detail.brand != null) {
            result.add(createBrandModel(detail.brand));
        }

        // A series row needs a non-empty zhName; its label comes from the section_series string.
        if (detail.series != null && !TextUtils.isEmpty(detail.series.zhName)) {
            String seriesName = detail.series.zhName;

            result.add(createKeyValueModel(getString(R.string.section_series), seriesName));
        }

        if (detail.category != null && !TextUtils.isEmpty(detail.category.name)) {
            result.add(createCategoryModel(detail.category));
        }

        String location = detail.location;
        String locationId = detail.locationId;
        // Both the location and its id must be present. The id becomes the pair's key and the
        // location its value.
        if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(locationId)) {
            result.add(createTaggedPairModel(locationId, location));
        }

        if (detail.vendor != null && !TextUtils.isEmpty(detail.vendor.zhName)) {
            result.add(createVendorModel(detail.vendor));
        }

        String releaseDate = "";
        if (!TextUtils.isEmpty(detail.launchTime)) {
            releaseDate = detail.launchTime;
        }
        if (!TextUtils.isEmpty(releaseDate)) {
            result.add(createKeyValueDetailModel(getString(R.string.section_release_date),
                    releaseDate));
        }

        String price = "";
        if (detail.prices != null) {
            // Prices are joined by joinNonEmpty. If every entry is rejected, price stays empty and
            // no price row is added.
            price = joinNonEmpty(detail.prices);
        }
        if (!TextUtils.isEmpty(price)) {
            result.add(createKeyValueDetailModel(getString(R.string.section_ref_prices), price));
        }

        // properties
        Property[] properties = detail.properties;
        // The sort works on detail.properties itself, so the array is reordered for everything
        // that reads it later. Names are compared with String.compareTo.
        if (detail.properties != null) {
            Arrays.sort(properties, new Comparator() {
                @Override
                public int compare(Object arg0, Object arg1) {
                    return compareProperties((Property) arg0, (Property) arg1);
                }

                public int compareProperties(Property a, Property b) {
                    return a.name.compareTo(b.name);
                }
            });

            // Copying into a list lets subList hand out a view of each run of equal names.
            List<Property> subList = new ArrayList<>();
            subList.addAll(Arrays.asList(properties));

            // j marks the start of the current run, and a name that differs from the one before it
            // closes the run [j, i). For example, sorted names A, A, B: at i=1 the names are equal
            // and skipped; at i=2 the run [0, 2) becomes one model and j becomes 2; the check
            // after the loop adds [2, 3).
            int j = 0;
            for (int i = 1; i < properties.length; i++) {
                if (properties[i].name.equals(properties[i - 1].name)) {
                    continue;
                }

                // A run whose name equals the product_data_ingredient string gets no properties
                // row.
                if (!getString(R.string.product_data_ingredient).equals(properties[i - 1].name)) {
                    result.add(createPropertiesModel(subList.subList(j, i)));
                }
                j = i;
            }
            // The last run is never closed inside the loop, so it is added here. The length check
            // keeps an empty array from reading properties[0].
            if (properties.length > 0
                    && !getString(R.string.product_data_ingredient).equals(properties[j].name)) {
                result.add(createPropertiesModel(subList.subList(j, properties.length)));
            }
        }

        String introduction = "";
        if (!TextUtils.isEmpty(detail.introduction)) {
            introduction = detail.introduction;
        }
        if (!TextUtils.isEmpty(introduction)) {
            result.add(createTextModel(introduction));
        }

        // The header row is added once, just before the first ingredient that is non-null and has
        // a non-empty id. If no ingredient qualifies, neither the header nor any ingredient rows
        // appear.
        if (StringUtils2.isNotEmpty(detail.ingredientTable)) {
            boolean headerAdded = false;
            for (Ingredient ingredient : detail.ingredientTable) {
                if (ingredient != null && StringUtils2.isNotEmpty(ingredient.id)) {
                    if (!headerAdded) {
                        headerAdded = true;
                        result.add(createIngredientHeaderModel());
                    }
                    result.add(createIngredientModel(ingredient));
                }
            }
        }

        // The specs row always goes last and carries the whole detail.
        result.add(createSpecsModel(detail));

        return result;
    }

    public void showDetail(ProductMoreDetail detail) {
        adapter.setModels(buildModels(detail));
        // The id is kept so that later brand and tag click events can report which product they
        // came from.
        productId = detail.id;
    }

    @Override
    public void onDetailClick(ProductMoreDetail detail) {
        // Opens the page reached through openFeedbackErrorRes, passing the product's id and
        // zhName.
        getUserRepository().openFeedbackErrorRes(getActivity(), 1, detail.id, detail.zhName);
    }

    @Override
    public void onBrandClick(BrandSummary brand) {
        Map<String, String> args = new HashMap<>(2);
        args.put("ProductId", productId);
        args.put("BrandId", brand.getId());
        // Each brand tap is logged with both the product id and the brand id before the brand page
        // opens.
        AnalyticsTracker.trackClickEvent("ToProductBrand_tag",
                AnalyticsTracker.getPageId(this), 0, null, null, getAppPageId(), args);
        getUserRepository().openBrandDetails(getActivity(), brand.getId());
    }

    @Override
    public void onCategoryClick(Category category) {
        // A category tap opens the category's tagId as a tag page.
        openTag(category.tagId);
    }

    @Override
    public void onLinkClick(String link) {
        openTag(link);
    }

    @Override
    public void onTextClick(String text) {
        // Null text is ignored here, while links are passed on unchecked.
        if (text != null) {
            openTag(text);
        }
    }

    private void openTag(String tagId) {
        Map<String, String> args = new HashMap<>(2);
        args.put("ProductId", productId);
        args.put("TagId", tagId);
        // Each tag opening is logged with the product id and the tag id, then the tag page opens.
        AnalyticsTracker.trackClickEvent("ToProductTag",
                AnalyticsTracker.getPageId(this), 0, null, null, getAppPageId(), args);
        getUserRepository().openTagPage((Object) getActivity(), tagId);
    }
}
