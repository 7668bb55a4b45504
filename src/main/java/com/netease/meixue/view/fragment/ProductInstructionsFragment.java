/*
 * Shows a product's usage row above a detail row in a RecyclerView, using
 * ProductUsagePagerAdapter. The detail comes from showDetail or, when this view is built after it
 * has loaded, from the parent ProductMoreDetailFragment's presenter. buildModels always yields
 * those two rows in that order. Only a tap on the detail row does anything: it opens the page
 * reached through openFeedbackErrorRes for the product.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.adapter.ProductUsagePagerAdapter;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.Category;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.model.product.ProductPagerBaseModel;
import com.netease.meixue.view.widget.pullrefreshview.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductInstructionsFragment extends BaseTrackingFragment implements ProductMoreDetailAdapter.ProductMoreDetailListener {
    /**
     * Created in initRecyclerView; showDetail uses it, so it cannot run before onCreateView.
     */
    private ProductUsagePagerAdapter adapter;

    public static ProductInstructionsFragment newInstance() {
        return new ProductInstructionsFragment();
    }

    @BindView(R.id.root)
    PullRefreshLayout mRoot;

    @BindView(R.id.rcv_product_moredetail)
    RecyclerView mRcvProductMoredetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_instructions, container, false);

        // Binding has to come before initRecyclerView, which uses mRcvProductMoredetail.
        ButterKnife.bind(this, view);

        initRecyclerView();
        // A page the pager makes after the detail arrived takes it from its host here.
        ProductMoreDetail detail = ((ProductMoreDetailFragment) getParentFragment()).presenter.getMoreDetail();
        if (detail != null) {
            showDetail(detail);
        }

        return view;
    }

    private void initRecyclerView() {
        adapter = new ProductUsagePagerAdapter();
        adapter.setListener(this);
        mRcvProductMoredetail.setAdapter(adapter);

        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        mRcvProductMoredetail.setLayoutManager(llm);
    }

    private ProductPagerBaseModel createUsageModel(ProductMoreDetail detail) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<ProductMoreDetail>();
        model.setType(2);
        // The row's data is detail.usage alone, not the whole detail.
        model.setData(detail.usage);
        return model;
    }

    private ProductPagerBaseModel createDetailModel(ProductMoreDetail detail) {
        ProductPagerBaseModel model = new ProductPagerBaseModel<ProductMoreDetail>();
        model.setType(3);
        model.setData(detail);
        return model;
    }

    private List<ProductPagerBaseModel> buildModels(ProductMoreDetail detail) {
        List<ProductPagerBaseModel> result = new ArrayList<>();

        // The usage row comes first and the detail row second. The type codes 2 and 3 belong to
        // ProductUsagePagerAdapter and are read by it alone.
        result.add(createUsageModel(detail));
        result.add(createDetailModel(detail));

        return result;
    }

    public void showDetail(ProductMoreDetail detail) {
        adapter.setModels(buildModels(detail));
    }

    @Override
    public void onDetailClick(ProductMoreDetail detail) {
        getUserRepository().openFeedbackErrorRes(getActivity(), 1, detail.id, detail.zhName);
    }

    /**
     * Brand, category, link and text taps do nothing on this page.
     */
    @Override
    public void onBrandClick(BrandSummary brand) {

    }

    @Override
    public void onCategoryClick(Category category) {

    }

    @Override
    public void onLinkClick(String link) {

    }

    @Override
    public void onTextClick(String text) {

    }
}
