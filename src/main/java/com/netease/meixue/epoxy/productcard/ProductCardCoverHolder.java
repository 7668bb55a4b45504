/*
 * Shows a product's cover image and an optional color block image on a card. bindView binds the
 * two image views first. bindProduct then picks each URL, preferring a non-empty SKU URL over the
 * product's own, and shows, clears or hides the views to match. A null product leaves both views
 * exactly as they were.
 */
package com.netease.meixue.epoxy.productcard;

import com.netease.meixue.R;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductCardCoverHolder extends EpoxyHolder {

    @BindView(R.id.iv_product_cover)
    BeautyImageView ivProductCover;

    @BindView(R.id.iv_color_block)
    BeautyImageView ivColorBlock;

    @Override
    protected void bindView(View itemView){
        ButterKnife.bind(this, itemView);
    }

    void bindProduct(Product product) {
        if (product != null) {
            String url = product.getImageUrl();
            String colorBlockUrl = product.getColorBlockUrl();
            // SKU images take precedence over the product's own images
            if (product.getSku() != null) {
                if (!TextUtils.isEmpty(product.getSku().getImageUrl())) {
                    url = product.getSku().getImageUrl();
                }
                if (!TextUtils.isEmpty(product.getSku().getColorBlockUrl())) {
                    colorBlockUrl = product.getSku().getColorBlockUrl();
                }
            }

            // User-defined products never show a cover, even with a URL; in that case, or with an
            // empty URL, the cover is cleared and given scale type 0 so a reused view keeps no
            // earlier image.
            if(product.getProductType() != ProductType.USER_DEFINED && !TextUtils.isEmpty(url)) {
                DraweeViewUtils.applyScaleType(ivProductCover, 3);
                ivProductCover.setImage(url);
            } else {
                DraweeViewUtils.applyScaleType(ivProductCover, 0);
                ivProductCover.clearImage();
            }

            // The color block is hidden with GONE, so it takes no space when absent; its old image
            // is not cleared, only hidden.
            if(!TextUtils.isEmpty(colorBlockUrl)){
                ivColorBlock.setVisibility(View.VISIBLE);
                ivColorBlock.setImage(colorBlockUrl);
            } else {
                ivColorBlock.setVisibility(View.GONE);
            }
        }
    }
}
