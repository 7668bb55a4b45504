package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.b.c_2;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.data.model.ProductMoreDetail;

import h.c.b_2;

public class ProductMoreDetailPagerBottomHolder extends RecyclerView.ViewHolder {

    @BindView
    TextView mTvProductReport;

    public ProductMoreDetailPagerBottomHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_bottom, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final ProductMoreDetail detail,
                     final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        // The callback forwards the detail given to this bind to onDetailClick. A null listener is
        // ignored, so binding without one is allowed.
        c_2.a(mTvProductReport).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                if (listener != null) {
                    listener.onDetailClick(detail);
                }
            }
        });
    }
}
