/*
 * Lists purchase channels. Each row shows a ChannelLink's logo, name and price, plus a
 * struck-through original price and a reduction label for one price-trend value. Taps go to an
 * OnLinkClickListener. onCreateViewHolder and onBindViewHolder forward to createHolder and
 * bindHolder, which build a ChannelLinkHolder and bind the item at that position.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class PurchaseChannelAdapter extends BaseItemAdapter {

    /**
     * May be null. Clicks then reach nobody, because the holder checks it at click time.
     */
    private OnLinkClickListener listener;

    /**
     * Receives the position the row was bound at, the link's url and the whole ChannelLink.
     */
    public interface OnLinkClickListener {
        void onLinkClick(int position, String url, ChannelLink channelLink);
    }

    /**
     * holder always comes from onCreateViewHolder, so this cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChannelLinkHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PurchaseChannelAdapter(OnLinkClickListener listener) {
        this.listener = listener;
    }

    /**
     * viewType is ignored, so every row uses view_channel_link.
     */
    public ChannelLinkHolder createHolder(ViewGroup parent, int viewType) {
        return new ChannelLinkHolder(parent);
    }

    /**
     * The getItem result is cast to ChannelLink, so every item handed to this adapter must be a
     * ChannelLink.
     */
    public void bindHolder(ChannelLinkHolder holder, final int position) {
        holder.bind((ChannelLink) getItem(position), position);
    }

    class ChannelLinkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.favor_icon)
        BeautyImageView mIcon;

        @BindView(R.id.name)
        TextView mName;

        @BindView(R.id.price)
        TextView mPrice;

        @BindView(R.id.tv_price_origin)
        TextView tvOriginPrice;

        @BindView(R.id.tv_price_reduction)
        TextView tvPriceReductionLabel;

        ChannelLinkHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_channel_link, parent, false));

            ButterKnife.bind(this, itemView);
        }

        public void bind(final ChannelLink channelLink, final int position) {
            mName.setText(channelLink.displayName);
            mIcon.setImage(channelLink.logoImageUrl);

            mPrice.setText(channelLink.price);
            //Price Reduction
            if (channelLink.priceTrend == 4) {
                // Only priceTrend 4 reaches this branch. There the label always shows, and the
                // original price shows only when it is non-empty. Every other trend value hides
                // both, so a recycled row keeps neither.
                tvPriceReductionLabel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(channelLink.originalPrice)) {
                    tvOriginPrice.setVisibility(View.VISIBLE);
                    // The strikethrough covers the whole string, from 0 to its length. For "199"
                    // that is 0 to 3.
                    SpannableString spannableString = new SpannableString(channelLink.originalPrice);
                    spannableString.setSpan(new StrikethroughSpan(),0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvOriginPrice.setText(spannableString);
                } else {
                    tvOriginPrice.setVisibility(View.GONE);
                }
            } else {
                tvOriginPrice.setVisibility(View.GONE);
                tvPriceReductionLabel.setVisibility(View.GONE);
            }

            // throttleFirst lets the first click through and drops any others for the next 300 ms,
            // so a quick double tap reaches the listener once. position and channelLink are
            // captured at bind time.
            com.jakewharton.rxbinding.view.RxView.clicks(itemView)
                    .throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if(listener != null) {
                                listener.onLinkClick(position, channelLink.url, channelLink);
                            }
                        }
                    });
        }
    }
}
