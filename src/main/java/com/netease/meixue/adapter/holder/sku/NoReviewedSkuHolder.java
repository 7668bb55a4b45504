/*
 * Shows one SKU entry in a RecyclerView row from the holder_sku_noreviewed layout and forwards
 * taps on its text to a SkuAdapter.SkuClickListener. The constructor inflates the row and binds
 * mTvNoreviewSku through ButterKnife. bind then fills that text from the pair's name and wires up
 * the click.
 */
package com.netease.meixue.adapter.holder.sku;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.SkuAdapter;
import com.netease.meixue.data.model.PairStringString;

import rx.functions.Action1;

public class NoReviewedSkuHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_noreview_sku)
    TextView mTvNoreviewSku;

    public NoReviewedSkuHolder(ViewGroup parent) {
        // Passing false for attachToRoot leaves the row detached, because RecyclerView adds holder
        // views to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_sku_noreviewed,
                parent,
                false));
        // Binding has to follow super(), since itemView is only set once the parent constructor
        // has received the inflated view.
        ButterKnife.bind(this, itemView);
    }

    /**
     * The listener may be null, in which case taps do nothing; the same pair object is handed back
     * on every tap.
     */
    public void bind(final PairStringString pair, final SkuAdapter.SkuClickListener listener) {
        mTvNoreviewSku.setText(pair.name);

        RxView.clicks(mTvNoreviewSku).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onSkuClick(pair);
                }
            }
        });
    }
}
