/*
 * Renders a product's extra details as a RecyclerView list built from a flat list of typed models.
 * Each ProductPagerBaseModel's getType value, 1 through 13, chooses both the holder class created
 * in onCreateViewHolder and the bind call made in onBindViewHolder, so the two dispatches must be
 * kept in step when a type is added or renumbered. setModels swaps in the whole list and redraws
 * everything; holders that react to clicks report through the ProductMoreDetailListener given to
 * setListener.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerBottomHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerBrandItemHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerCategoryItemHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerDescItemHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerIngredientItemHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerIngredientTableHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerLocationItemHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerNormalItemHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerNormalItemNoBorderHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerPropertyTagHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerPropertyTextHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerTitleHolder;
import com.netease.meixue.adapter.holder.productdetail.ProductMoreDetailPagerVendorItemHolder;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.Category;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.data.model.Vendor;
import com.netease.meixue.data.model.product.Ingredient;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.product.ProductPagerBaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductMoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned by field injection rather than through the constructor, which requires a
     * non-private field.
     */
    @Inject
    ActivityNavigator navigator;
    /**
     * Starts empty, so the adapter reports no rows until setModels is called.
     */
    private List<ProductPagerBaseModel> models = new ArrayList<>();
    /**
     * Stays null if setListener is never called; holders get whatever value it has when they are
     * bound, so a listener set later only reaches rows bound after that.
     */
    ProductMoreDetailListener listener;

    /**
     * Click callbacks from detail rows; ProductUsagePagerAdapter reuses this interface for its
     * bottom row.
     */
    public interface ProductMoreDetailListener {
        void onLinkClick(String url);
        void onTextClick(String text);
        void onCategoryClick(Category category);
        void onBrandClick(BrandSummary brand);
        void onDetailClick(ProductMoreDetail detail);
    }

    public void setListener(ProductMoreDetailListener listener) {
        this.listener = listener;
    }

    public void setModels(List<ProductPagerBaseModel> newModels) {
        // The caller's list is kept by reference, not copied, so later edits to it need their own
        // notify call; a null list makes getItemCount return 0.
        this.models = newModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type number doubles as the view type, so the viewType reaching
        // onCreateViewHolder is one of the getType values.
        return models.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // A viewType without a case leaves holder null and returns null, so every type a model can
        // carry needs a case here.
        switch (viewType) {
            case 1:
                holder = new ProductMoreDetailPagerTitleHolder(parent);
                break;
            case 2:
                holder = new ProductMoreDetailPagerNormalItemHolder(parent);
                break;
            case 3:
                holder = new ProductMoreDetailPagerDescItemHolder(parent);
                break;
            case 4:
                holder = new ProductMoreDetailPagerNormalItemNoBorderHolder(parent);
                break;
            // The same bottom holder class is built by ProductUsagePagerAdapter under its view
            // type 3; type numbers only mean something within one adapter.
            case 5:
                holder = new ProductMoreDetailPagerBottomHolder(parent);
                break;
            case 6:
                holder = new ProductMoreDetailPagerBrandItemHolder(parent);
                break;
            case 7:
                holder = new ProductMoreDetailPagerCategoryItemHolder(parent);
                break;
            case 8:
                holder = new ProductMoreDetailPagerLocationItemHolder(parent);
                break;
            case 9:
                holder = new ProductMoreDetailPagerVendorItemHolder(parent);
                break;
            case 10:
                holder = new ProductMoreDetailPagerPropertyTagHolder(parent);
                break;
            case 11:
                holder = new ProductMoreDetailPagerPropertyTextHolder(parent);
                break;
            case 12:
                holder = new ProductMoreDetailPagerIngredientTableHolder(parent);
                break;
            case 13:
                holder = new ProductMoreDetailPagerIngredientItemHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the model's type, which equals the view type the holder was created
        // for, so each holder cast below matches the class built in onCreateViewHolder.
        ProductPagerBaseModel model = models.get(position);

        // The data must match the class cast in its branch: ProductMoreDetail for 1 and 5, Pair for
        // 2, 4 and 8, String for 3, BrandSummary for 6, Category for 7, Vendor for 9, List for 10
        // and 11, Ingredient for 13. A mismatch throws ClassCastException. Type 12 has no branch,
        // so that holder gets no data here. Listener-taking holders receive the listener as
        // currently set.
        if (model.getType() == 1) {
            ((ProductMoreDetailPagerTitleHolder) holder)
                    .bindTitle((ProductMoreDetail) model.getData());
        } else if (model.getType() == 2) {
            ((ProductMoreDetailPagerNormalItemHolder) holder)
                    .bindItem((android.support.v4.util.Pair) model.getData());
        } else if (model.getType() == 3) {
            ((ProductMoreDetailPagerDescItemHolder) holder)
                    .bindHtmlDesc((String) model.getData());
        } else if (model.getType() == 4) {
            ((ProductMoreDetailPagerNormalItemNoBorderHolder) holder)
                    .bindItem((android.support.v4.util.Pair) model.getData());
        } else if (model.getType() == 5) {
            ((ProductMoreDetailPagerBottomHolder) holder)
                    .bind((ProductMoreDetail)model.getData(), listener);
        } else if (model.getType() == 6) {
            ((ProductMoreDetailPagerBrandItemHolder) holder)
                    .bind((BrandSummary)model.getData(), listener);
        } else if (model.getType() == 7) {
            ((ProductMoreDetailPagerCategoryItemHolder) holder)
                    .bind((Category)model.getData(), listener);
        } else if (model.getType() == 8) {
            ((ProductMoreDetailPagerLocationItemHolder) holder)
                    .bindLocation((android.support.v4.util.Pair) model.getData(), listener);
        } else if (model.getType() == 9) {
            ((ProductMoreDetailPagerVendorItemHolder) holder)
                    .bind((Vendor)model.getData(), listener);
        } else if (model.getType() == 10) {
            ((ProductMoreDetailPagerPropertyTagHolder) holder)
                    .bindTags((List)model.getData(), listener);
        } else if (model.getType() == 11) {
            ((ProductMoreDetailPagerPropertyTextHolder) holder)
                    .bindTexts((List)model.getData(), listener);
        } else if (model.getType() == 13) {
            ((ProductMoreDetailPagerIngredientItemHolder) holder)
                    .bind((Ingredient)model.getData(), listener);
        }

    }

    @Override
    public int getItemCount() {
        // Guards against the null list setModels can store.
        return models != null ? models.size() : 0;
    }
}
