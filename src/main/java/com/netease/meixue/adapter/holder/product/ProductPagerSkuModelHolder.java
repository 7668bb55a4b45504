/*
 * A RecyclerView.ViewHolder whose only field is a nested RecyclerView, filled by ButterKnife from
 * its @BindView id and null until bound.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

public class ProductPagerSkuModelHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_sku_selector)
    RecyclerView mRvSkuSelector;

    protected ProductPagerSkuModelHolder(View itemView) {
        super(itemView);
    }
}
