/*
 * Shows a title row with a vote entrance and a small new-mark image. The mark appears only when
 * the click time stored in shared preferences is older than the given publish time. Tapping the
 * entrance hides the mark and posts a GoodsEvent on the bus.
 */
package com.netease.meixue.goods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.goods.event.GoodsEvent;
import com.netease.meixue.utils.RxBus;

public class GoodsMoreTitleHolder extends EpoxyHolder {

    @BindView(R.id.tv_vote_entrance)
    TextView tvVoteEntrance;
    @BindView(R.id.iv_new)
    ImageView ivDot;

    View rootView;

    @Override
    protected void bindView(View itemView) {
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindVoteClick(RxBus mRxBus, long publishTime) {
        updateDotVisibility(publishTime);
        com.jakewharton.rxbinding.view.RxView.clicks(tvVoteEntrance).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // Without a bus, the tap does nothing and the mark stays.
                if (mRxBus != null) {
                    ivDot.setVisibility(View.GONE);
                    mRxBus.post(new GoodsEvent());
                }
            }
        });
    }

    void updateDotVisibility(long publishTime) {
        if (ivDot != null) {
            long clickTime = AndroidApplication.me.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE).getLong("vote_entrance_click_time", 0L);
            // Example: with no stored time the read gives 0, so a publishTime of 1000 shows the
            // mark, while a stored time of 1000 or later hides it.
            ivDot.setVisibility(clickTime < publishTime ? View.VISIBLE : View.GONE);
        }
    }
}
