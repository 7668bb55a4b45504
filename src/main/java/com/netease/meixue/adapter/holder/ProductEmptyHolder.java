/*
 * A RecyclerView row that inflates holder_product_empty and shows a title with an optional image,
 * both given as resource ids.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class ProductEmptyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image)
    ImageView mIvImage;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public ProductEmptyHolder(ViewGroup parent) {
        // The layout is inflated without attaching it to parent, leaving the RecyclerView to
        // attach the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_product_empty, parent, false));

        ButterKnife.bind(this, itemView);
    }

    // A negative image id hides the image.
    public void showEmptyState(int imageId, int titleId) {
        if (imageId < 0) {
            mIvImage.setVisibility(View.GONE);
        } else {
            // The image is set before the view is made visible, so a reused holder does not show
            // an old image.
            mIvImage.setImageResource(imageId);
            mIvImage.setVisibility(View.VISIBLE);
        }

        // titleId is a string resource id, so setText(int) resolves it.
        mTvTitle.setText(titleId);
    }
}
