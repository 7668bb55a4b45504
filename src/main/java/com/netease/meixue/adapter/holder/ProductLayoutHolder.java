/*
 * Holds a product row's views: image, name, description, operation area, grass icon and label, and
 * note count. The constructor takes an already inflated view and binds nothing, so the fields stay
 * null until ProductLayoutHolder_ViewBinding fills them. Only code in this package can use the
 * class.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.GrowGrassView;

class ProductLayoutHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.product_image)
    BeautyImageView mProductImage;

    @BindView(R.id.product_name)
    TextView mProductName;

    @BindView(R.id.product_desc)
    TextView mProductDesc;

    @BindView(R.id.operate_layout)
    View mOperationLayout;

    @BindView(R.id.grass_icon)
    GrowGrassView mGrassIcon;

    @BindView(R.id.grass_label)
    TextView mGrassLabel;

    @BindView(R.id.note_count)
    TextView mNoteCount;

    protected ProductLayoutHolder(View itemView) {
        super(itemView);
    }
}
