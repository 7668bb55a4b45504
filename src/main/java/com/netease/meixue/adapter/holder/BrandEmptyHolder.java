package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class BrandEmptyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public BrandEmptyHolder(ViewGroup parent) {
        // Inflated against parent for layout params but not attached, because RecyclerView adds
        // the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_brand_empty, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * titleRes must be a string resource id, since the int form of setText looks it up as one.
     */
    public void setTitle(int titleRes) {
        mTvTitle.setText(titleRes);
    }
}
