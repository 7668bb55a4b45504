package com.netease.meixue.adapter.holder.sku;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.b.c_2;
import com.netease.meixue.R;
import com.netease.meixue.adapter.SkuAdapter;
import com.netease.meixue.data.model.PairStringString;

import h.c.b_2;

/**
 * Row for a SKU that has reviews; shows one TextView that reports clicks on the bound pair.
 */
public class ReviewedSkuHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_review_sku)
    TextView mTvReviewSku;

    public ReviewedSkuHolder(ViewGroup parent) {
        // attachToRoot stays false because RecyclerView adds item views itself; the parent only
        // supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_sku_reviewed,
                parent,
                false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * pair must not be null, since pair.name is read at once; a null listener makes clicks do
     * nothing.
     */
    public void bind(final PairStringString pair, final SkuAdapter.SkuClickListener listener) {
        mTvReviewSku.setText(pair.name);

        c_2.a(mTvReviewSku).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                if (listener != null) {
                    listener.onSkuClick(pair);
                }
            }
        });
    }
}
