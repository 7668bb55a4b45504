/*
 * Renders one product summary into a list row: a resized cover, a title built from brand and
 * product names, an optional second name, an on-sale time and a grass toggle. bindData fills every
 * view from a ProductSummary and sends taps on the grass area to the adapter's ProductListener.
 * updateGrass and updateGrassLabel keep the grass icon and its label in step, and updateGrass can
 * also be called from outside to refresh that state with or without animation.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductListAdapter;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.GrowGrassView;

import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_product_zhname)
    TextView mTvProductZhname;
    @BindView(R.id.tv_product_enname)
    TextView mTvProductEnname;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.grass_icon)
    GrowGrassView mGrassIcon;
    @BindView(R.id.grass_label)
    TextView mGrassLabel;
    @BindView(R.id.grass_layout)
    LinearLayout mGrassLayout;

    /**
     * Inflates the row with attachToRoot false because the RecyclerView attaches the view itself;
     * the view fields are usable only after ButterKnife.bind has run here.
     */
    public ProductListHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_productnew_summary, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns null when the name map is absent, so callers must treat a null list like an empty
     * one; getBrandNames follows the same rule.
     */
    private List<String> getProductNames(NameMap nameMap) {
        return nameMap != null ? nameMap.productNameList : null;
    }

    private List<String> getBrandNames(NameMap nameMap) {
        return nameMap != null ? nameMap.brandNameList : null;
    }

    /**
     * Sets the label colour and text first and then the icon; the animate flag goes only to the
     * icon, so the label always switches at once.
     */
    public void updateGrass(boolean grassed, boolean animate) {
        updateGrassLabel(grassed);
        mGrassIcon.setGrassed(grassed, animate);
    }

    /**
     * Every view is set on each call, and views whose data is missing are hidden, because a
     * recycled holder still shows the previous product's values.
     */
    public void bindData(final ProductSummary product, final ProductListAdapter.ProductListener listener, final int position) {
        // With no image URL the cover is set to an empty image so a recycled row does not keep the
        // old picture; otherwise it loads at 500 by 500.
        if (!TextUtils.isEmpty(product.getImageUrl())) {
            mBivCover.loadResizedUrl(product.getImageUrl(), 500, 500);
        } else {
            mBivCover.setImage("");
        }

        NameMap nameMap = product.getNameMap();
        List<String> productNameList = getProductNames(nameMap);
        List<String> brandNameList = getBrandNames(nameMap);

        // up to two brand names, then the first product name
        StringBuilder title = new StringBuilder();
        // Caps brands at two: brands A, B, C and products P, Q give the title "A B | P", with Q
        // shown as the second name below.
        int brandLen = brandNameList == null ? 0 : Math.min(2, brandNameList.size());
        for(int i=0;i<brandLen; i++){
            title.append(brandNameList.get(i)).append(" ");
        }
        if(productNameList != null && productNameList.size() > 0){
            // The separator is added only after brand text, so products P alone give "P"; brands
            // alone keep their trailing space.
            if(title.length() > 0){
                title.append("| ");
            }
            title.append(productNameList.get(0));
        }

        // An empty title hides the view entirely rather than leaving a blank line.
        if (title.length() > 0) {
            mTvProductZhname.setText(title.toString());
            mTvProductZhname.setVisibility(View.VISIBLE);
        } else {
            mTvProductZhname.setVisibility(View.GONE);
        }

        // The second product name is shown only when the list holds at least two entries; index 1
        // is never read otherwise.
        if(productNameList != null && productNameList.size() > 1){
            mTvProductEnname.setText(productNameList.get(1));
            mTvProductEnname.setVisibility(View.VISIBLE);
        }else{
            mTvProductEnname.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.getOnSaleTime())) {
            mTvTime.setText(product.getOnSaleTime());
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            mTvTime.setVisibility(View.GONE);
        }

        // the SKU's grass flag wins when the product has an SKU
        final String productId = product.getSku() == null ? null : product.getSku().getId();
        // A product whose SKU is null or has a null id falls back to the product's own flag; only
        // a non-null SKU id makes the SKU flag decide.
        boolean isGrassed = (productId == null && product.isGrassFlag())
                            || (productId != null && product.getSku().isGrassFlag());
        // Binding never animates, so scrolling a grassed row into view shows its final state
        // directly.
        updateGrass(isGrassed, false);
        // throttleFirst lets the first tap in each 500 ms window through and drops the rest, so a
        // quick double tap yields one callback.
        RxView.clicks(mGrassLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps during the icon animation are ignored and a null listener makes taps do
                // nothing; position is the value captured at bind time.
                if(listener != null && !mGrassIcon.isAnimating()){
                    listener.onProductClick(product, position);
                }
            }
        });
    }

    /**
     * Picks the grassed colour and label for true and the not-grassed pair for false, both
     * resolved through the item view's context.
     */
    private void updateGrassLabel(boolean grassed) {
        if (grassed) {
            mGrassLabel.setTextColor(android.support.v4.content.ContextCompat.getColor(itemView.getContext(), R.color.growGrassTextColor));
            mGrassLabel.setText(R.string.grassed_label);
        } else {
            mGrassLabel.setTextColor(android.support.v4.content.ContextCompat.getColor(itemView.getContext(), R.color.newProductNotGrowGrass));
            mGrassLabel.setText(R.string.grass_label);
        }
    }
}
