/*
 * Bottom row of the more-detail pager list: it inflates its own layout, and bind sends taps on the
 * report text to the listener's onDetailClick with the bound detail.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.data.model.ProductMoreDetail;

import rx.functions.Action1;

public class ProductMoreDetailPagerBottomHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_product_report)
    TextView mTvProductReport;

    /**
     * Inflates with attachToRoot false so the RecyclerView adds the row itself, then binds the
     * report text view.
     */
    public ProductMoreDetailPagerBottomHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_bottom, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final ProductMoreDetail detail,
                     final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        RxView.clicks(mTvProductReport).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null; taps are then ignored.
                if (listener != null) {
                    listener.onDetailClick(detail);
                }
            }
        });
    }
}
