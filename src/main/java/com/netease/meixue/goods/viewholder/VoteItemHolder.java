/*
 * Renders one vote candidate: product image, title, recommendation text, an optional recommender,
 * a vote button, and a count with a progress bar. bindVoteItem fills the views and subscribes
 * click streams that post events on the bus. updateVoteState sets the button and the bar from the
 * vote flag, the count and the total.
 */
package com.netease.meixue.goods.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.goods.event.GoodsDetailEvent;
import com.netease.meixue.goods.event.ProductClickEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class VoteItemHolder extends EpoxyHolder {

    @BindView(R.id.iv_product)
    BeautyImageView ivProduct;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_vote_count)
    TextView tvCount;
    @BindView(R.id.tv_vote)
    TextView tvVote;
    @BindView(R.id.progress_bar_vote)
    ProgressBar progressBarPercentage;
    @BindView(R.id.flex_box_recommend)
    FlexboxLayout flexBoxRecommendUser;

    View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindVoteItem(RxBus rxBus, final VoteInfo.VoteItem item, final int total, final int position) {
        // A null item leaves every view and click handler from the previous bind in place.
        if (item != null) {
            ivProduct.setImage(item.imageUrl);
            tvTitle.setText(item.title);
            tvDesc.setText(item.recoWords);

            // The recommender box shows only when a recommender with a non-empty name exists.
            // Otherwise it is hidden and its text is cleared, so a recycled view shows no stale
            // name.
            if (item.recommendUser != null && !TextUtils.isEmpty(item.recommendUser.name)) {
                flexBoxRecommendUser.setVisibility(View.VISIBLE);
                tvRecommend.setText(item.recommendUser.name);
            } else {
                flexBoxRecommendUser.setVisibility(View.GONE);
                tvRecommend.setText("");
            }

            updateVoteState(item.voteFlag, item.voteCount, total);

            // throttleFirst keeps the first tap and drops more taps within 400ms. The event asks
            // for the opposite of the current voteFlag.
            com.jakewharton.rxbinding.view.RxView.clicks(tvVote).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (rxBus != null) {
                        rxBus.post(new GoodsDetailEvent(item.id, !item.voteFlag, item.productId, item.skukey, position));
                    }
                }
            });

            // Taps on the whole row are throttled the same way and report the product, sku key and
            // position.
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (rxBus != null) {
                        rxBus.post(new ProductClickEvent(item.productId, item.skukey, position));
                    }
                }
            });
        }
    }

    public void updateVoteState(boolean voteFlag, int voteCount, int total) {
        tvVote.setText(voteFlag ? R.string.vote_finished : R.string.vote_to_post);
        // A voted item's button is disabled, so it shows the finished text and takes no taps.
        tvVote.setEnabled(!voteFlag);

        // The bar is log-scaled: voteCount 9 of total 99 gives log10(10)/log10(100) = 0.5, so 50.
        // Zero votes give 0, and a count equal to the total gives 100. A total of 0 would divide
        // by log10(1) = 0, hence the guard.
        if (total > 0) {
            progressBarPercentage.setProgress((int) (Math.log10(voteCount + 1) / Math.log10(total + 1) * 100));
        } else {
            progressBarPercentage.setProgress(0);
        }

        // The count is shortened with a unit and then placed into the vote_count string.
        String countStr = StringUtils.formatCountWithUnit(voteCount, tvCount.getContext());
        tvCount.setText(tvCount.getContext().getString(R.string.vote_count, countStr));
    }
}
