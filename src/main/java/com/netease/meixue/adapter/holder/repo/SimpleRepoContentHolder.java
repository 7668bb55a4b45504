/*
 * Shows one content item of a repo in a reorder list. The same holder class serves layouts holding
 * a text view, an image view or a product block, so every view is optional and may be null. bind
 * picks a branch by the runtime type of the Media and fills only the views that branch needs.
 * setHighlighted swaps the background of whichever views exist between the active and normal
 * drawables.
 */
package com.netease.meixue.adapter.holder.repo;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;
import java.util.List;

public class SimpleRepoContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.reorder_text)
    TextView mText;

    @BindView(R.id.reorder_image)
    BeautyImageView mImage;

    @BindView(R.id.product_container)
    View mProductContainer;

    @BindView(R.id.iv_product_image)
    BeautyImageView mProductImage;

    @BindView(R.id.tv_product_name)
    TextView mProductName;

    @BindView(R.id.tv_product_desc)
    TextView mProductDesc;

    /**
     * Width of the display in pixels, read once in the constructor; remote images are requested
     * resized to it, for example 1080 on a 1080-pixel-wide screen.
     */
    private int screenWidth;

    public SimpleRepoContentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        DisplayMetrics displayMetrics = itemView.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * Media of any type other than TextMedia, ImageMedia or ProductMedia, including null, changes
     * no view. Each branch does nothing when its views are absent from this layout.
     */
    public void bind(Media media) {
        if (media instanceof TextMedia) {
            if (mText != null) {
                mText.setText(((TextMedia) media).content);
            }
        } else if (media instanceof ImageMedia) {
            if (mImage != null) {
                // A local image is loaded from a File at its url path; any other image is loaded
                // resized to the screen width.
                if (((ImageMedia) media).isLocal()){
                    mImage.setImage(new File(((ImageMedia) media).url));
                } else {
                    mImage.loadResizedUrl(((ImageMedia) media).url, screenWidth, 0);
                }
            }
        } else if (media instanceof ProductMedia) {
            // The product branch runs only when all four product views exist, so a layout without
            // them skips it entirely.
            if (mProductContainer != null && mProductImage != null && mProductName != null && mProductDesc != null) {
                Product product = ((ProductMedia) media).product;

                String image = product.getImageUrl();
                if (TextUtils.isEmpty(image)) {
                    mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                    mProductImage.clearImage();
                } else {
                    mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    mProductImage.setImage(image);
                }

                NameMap nameMap = product.getNameMap();
                // A null name map and a null name list are treated the same. With an empty list
                // the name is blank and the description hidden; one entry fills only the name; two
                // or more fill both, ignoring the rest.
                List<String> strings = (nameMap == null) ? null : nameMap.productNameList;
                if (strings != null && strings.size() > 0) {
                    mProductName.setText(strings.get(0));
                } else {
                    mProductName.setText("");
                }
                if (strings != null && strings.size() > 1) {
                    mProductDesc.setText(strings.get(1));
                    mProductDesc.setVisibility(View.VISIBLE);
                } else {
                    mProductDesc.setVisibility(View.GONE);
                }
                // Binding a product resets its container to the normal background, dropping any
                // highlight left from a reused holder.
                mProductContainer.setBackgroundResource(R.drawable.sort_content_bg_normal);
            }
        }
    }

    /**
     * Sets the background on every one of the three views that is present, whatever media was
     * bound last.
     */
    public void setHighlighted(boolean active) {
        int resId = active ? R.drawable.sort_content_bg_active : R.drawable.sort_content_bg_normal;
        if (mText != null) {
            mText.setBackgroundResource(resId);
        }
        if (mImage != null) {
            mImage.setBackgroundResource(resId);
        }
        if (mProductContainer != null) {
            mProductContainer.setBackgroundResource(resId);
        }
    }
}
