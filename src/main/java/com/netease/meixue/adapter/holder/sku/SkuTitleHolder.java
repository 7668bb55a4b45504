/*
 * Shows a section title in a RecyclerView row inflated from holder_sku_title. The constructor
 * binds mTvSkuTitle through ButterKnife, and bind only sets its text, with no click handling.
 */
package com.netease.meixue.adapter.holder.sku;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class SkuTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_sku_title)
    TextView mTvSkuTitle;

    public SkuTitleHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_sku_title,
                parent,
                false));
        // Binding has to follow super(), since itemView only exists after the parent constructor
        // runs.
        ButterKnife.bind(this, itemView);
    }

    public void bind(String title) {
        mTvSkuTitle.setText(title);
    }
}
