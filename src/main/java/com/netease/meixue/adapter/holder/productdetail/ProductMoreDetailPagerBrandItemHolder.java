package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.b.c_2;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.data.model.BrandSummary;

import h.c.b_2;

public class ProductMoreDetailPagerBrandItemHolder extends RecyclerView.ViewHolder {

    @BindView
    TextView mTvTitle;

    @BindView
    TextView mTvContent;

    public ProductMoreDetailPagerBrandItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_normalitem, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final BrandSummary brand,
                     final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        // Content reads Chinese name, then "｜", then English name; e.g. "X" and "Y" give "X｜Y".
        // The separator is added only when both names are non-empty.
        StringBuilder sb = new StringBuilder();
        if (brand != null) {
            if (!TextUtils.isEmpty(brand.getZhName())) {
                sb.append(brand.getZhName());
            }
            if (!TextUtils.isEmpty(brand.getEnName())) {
                if (sb.length() > 0) {
                    sb.append("｜");
                }
                sb.append(brand.getEnName());
            }
        }

        mTvTitle.setText("品牌");

        // A null brand or two empty names hide the content; only the fixed title stays visible.
        if (sb.length() > 0) {
            mTvContent.setText(sb.toString());
            mTvContent.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        // The brand as bound, possibly null, goes to onBrandClick; without a listener nothing
        // happens.
        c_2.a(mTvContent).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                if (listener != null) {
                    listener.onBrandClick(brand);
                }
            }
        });
    }
}
