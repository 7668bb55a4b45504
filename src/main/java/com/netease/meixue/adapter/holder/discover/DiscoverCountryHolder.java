/*
 * Holds a country row's icon and name views. The constructor only passes the row to the holder
 * base, and the matching view binding fills both fields.
 */
package com.netease.meixue.adapter.holder.discover;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class DiscoverCountryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_discover_country_icon)
    BeautyImageView mCountryIcon;
    @BindView(R.id.tv_discover_country_name)
    TextView mCountryName;

    protected DiscoverCountryHolder(View itemView) {
        super(itemView);
    }
}
