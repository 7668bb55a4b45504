/*
 * Shows one product card in a repo list. The constructor binds the image, name, description, top
 * line and sale info views from a caller-inflated item view. bind then fills them from the product
 * inside a ProductMedia, and taps on the card or on its sale info post a ProductMediaCard on the
 * given RxBus. Each view's content and visibility is set in both branches, so a reused holder
 * keeps nothing from its previous product.
 */
package com.netease.meixue.adapter.holder.repo;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.event.product.ProductMediaCard;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.List;

public class RepoProductHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_product_image)
    BeautyImageView mProductImage;

    @BindView(R.id.tv_product_name)
    TextView mProductName;

    @BindView(R.id.tv_product_desc)
    TextView mProductDesc;

    @BindView(R.id.top_line)
    View mTopRuler;

    @BindView(R.id.sale_info)
    TextView mSaleInfo;

    public RepoProductHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Assumes productMedia and its product are not null, since both are dereferenced without
     * checks.
     */
    public void bind(final ProductMedia productMedia, int position, String repoId, final RxBus rxBus) {
        Product product = productMedia.product;

        String image = product.getImageUrl();
        // With no image URL the old image is cleared and the scale type is CENTER; with a URL it
        // is FIT_CENTER. Both are set each time because the holder is reused.
        if (TextUtils.isEmpty(image)) {
            mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
            mProductImage.clearImage();
        } else {
            mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            mProductImage.setImage(image);
        }

        // The name and description come from getDisplayName with 0 and 1; an empty result hides
        // its view.
        String productName = product.getDisplayName(0);
        if (TextUtils.isEmpty(productName)) {
            mProductName.setVisibility(View.GONE);
        } else {
            mProductName.setVisibility(View.VISIBLE);
            mProductName.setText(productName);
        }

        String productDesc = product.getDisplayName(1);
        if (TextUtils.isEmpty(productDesc)) {
            mProductDesc.setVisibility(View.GONE);
        } else {
            mProductDesc.setVisibility(View.VISIBLE);
            mProductDesc.setText(productDesc);
        }
        List<ChannelLink> channelLinks = product.getChannelLinks();
        // Sale info shows only when there is at least one channel link. For example, 3 links give
        // the template the count 3 and the product's show channel price; a null or empty list
        // hides the view.
        if (channelLinks != null && channelLinks.isEmpty() == false) {
            mSaleInfo.setVisibility(View.VISIBLE);
            mSaleInfo.setText(itemView.getContext().getString(R.string.sale_info_template,
                    channelLinks.size(), product.getShowChannelPrice()));
        } else {
            mSaleInfo.setVisibility(View.GONE);
        }

        // One action serves both click sources; it captures this call's productMedia, and with a
        // null rxBus a tap does nothing.
        Action1<Void> clickAction = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null) {
                    rxBus.post(new ProductMediaCard(productMedia));
                }
            }
        };

        // The whole card and the sale info text both open the same product, so a tap on either
        // posts the same event.
        RxView.clicks(itemView)
                .subscribe(clickAction);
        RxView.clicks(mSaleInfo)
                .subscribe(clickAction);
    }
}
