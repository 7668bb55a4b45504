/*
 * Row showing the product's brand in the more-detail pager: bind joins the brand's Chinese and
 * English names into the content text under a fixed brand title, and a tap on that text reports
 * the brand to the listener, which may be null.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.data.model.BrandSummary;

import rx.functions.Action1;

public class ProductMoreDetailPagerBrandItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    public ProductMoreDetailPagerBrandItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_normalitem, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final BrandSummary brand,
                     final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        // Builds the name from whichever parts are non-empty; a null brand gives an empty result.
        StringBuilder sb = new StringBuilder();
        if (brand != null) {
            if (!TextUtils.isEmpty(brand.getZhName())) {
                sb.append(brand.getZhName());
            }
            if (!TextUtils.isEmpty(brand.getEnName())) {
                // The separator is added only when both names exist: zh "A" with en "B" gives
                // "A｜B", while only en "B" gives "B".
                if (sb.length() > 0) {
                    sb.append("｜");
                }
                sb.append(brand.getEnName());
            }
        }

        mTvTitle.setText("品牌");

        // With no name at all the content view is hidden, so the click handler below has nothing
        // visible to tap.
        if (sb.length() > 0) {
            mTvContent.setText(sb.toString());
            mTvContent.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        RxView.clicks(mTvContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onBrandClick(brand);
                }
            }
        });
    }
}
