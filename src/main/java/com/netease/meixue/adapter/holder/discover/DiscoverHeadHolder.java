/*
 * Holds the three container views for the category, country and brand sections of the discover
 * header. The constructor only hands the row view to the holder base.
 */
package com.netease.meixue.adapter.holder.discover;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;

import butterknife.BindView;

public class DiscoverHeadHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_discover_category)
    ViewGroup mCategory;
    @BindView(R.id.ll_discover_country)
    ViewGroup mCountry;
    @BindView(R.id.ll_discover_brand)
    ViewGroup mBrand;

    protected DiscoverHeadHolder(View itemView) {
        super(itemView);
    }
}
