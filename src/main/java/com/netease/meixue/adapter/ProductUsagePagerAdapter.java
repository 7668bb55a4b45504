/*
 * Renders a product usage page as a RecyclerView list of three row kinds chosen by each model's
 * getType value: type 1 is a title bound with a ProductMoreDetail, type 2 a content row bound with
 * a String, and type 3 the bottom holder shared with ProductMoreDetailAdapter, bound with a
 * ProductMoreDetail and the click listener. setModels replaces the list and redraws it.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerBottomHolder;
import com.netease.meixue.adapter.holder.productusage.ProductUsagePagerContentHolder;
import com.netease.meixue.adapter.holder.productusage.ProductUsagePagerTitleHolder;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.model.product.ProductPagerBaseModel;

import java.util.ArrayList;
import java.util.List;

public class ProductUsagePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductPagerBaseModel> models = new ArrayList<>();
    /**
     * Uses ProductMoreDetailAdapter's listener interface; it may be null, and only type-3 rows
     * receive it, at bind time.
     */
    ProductMoreDetailAdapter.ProductMoreDetailListener listener;

    public void setListener(ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        this.listener = listener;
    }

    public void setModels(List<ProductPagerBaseModel> newModels) {
        // Kept by reference, not copied; a null list gives a count of 0.
        this.models = newModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types other than 1, 2 and 3 return a null holder.
        switch (viewType) {
            case 1:
                holder = new ProductUsagePagerTitleHolder(parent);
                break;
            case 2:
                holder = new ProductUsagePagerContentHolder(parent);
                break;

            case 3:
                holder = new ProductMoreDetailPagerBottomHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductPagerBaseModel model = models.get(position);

        // Model data must match each case's cast or a ClassCastException is thrown; types outside
        // 1 to 3 bind nothing.
        switch (model.getType()) {
            case 1:
                ((ProductUsagePagerTitleHolder) holder)
                        .bindDetail((ProductMoreDetail) model.getData());
                break;
            case 2:
                ((ProductUsagePagerContentHolder) holder)
                        .bindContent((String) model.getData());
                break;
            case 3:
                ((ProductMoreDetailPagerBottomHolder) holder)
                        .bind((ProductMoreDetail)model.getData(), listener);
                break;
        }

    }


    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }
}
