/*
 * Binds one two-card row of the skincare guide: a gradient line plus a left and a right card, each
 * bound inside its own half of the row. bind colors the line, then bindSide fills each half.
 * bindSide also turns throttled clicks into a SkincareCardEntry posted on the bus, and the right
 * card's position is one higher than the left's.
 */
package com.netease.meixue.epoxy.skincare;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.skincare.SkincareCard;
import com.netease.meixue.data.model.skincare.SkincareLineColor;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.skincare.entry.SkincareCardEntry;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SkincareLine;

import java.util.concurrent.TimeUnit;

public class SkincareGuideChildHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.ll_left)
    ViewGroup left;

    @BindView(R.id.ll_right)
    ViewGroup right;

    @BindView(R.id.line)
    SkincareLine line;

    private ViewContainer leftContainer = new ViewContainer();
    private ViewContainer rightContainer = new ViewContainer();

    @Override
    protected void bindView(View root) {
        super.bindView(root);
        // Each container is bound with its half as root, so the shared ids iv_cover and tv_title
        // resolve to different views on the left and on the right.
        ButterKnife.bind(leftContainer, left);
        ButterKnife.bind(rightContainer, right);
    }

    public void bind(SkincareCard item, SkincareCard nextItem, String categoryId, RxBus bus, SkincareLineColor lineColor, int position) {
        if (lineColor == null) {
            // Without a line color, both gradient ends are white.
            line.setGradientColors(Color.WHITE, Color.WHITE);
        } else {
            line.setGradientColors(lineColor.previousColor, lineColor.nextColor);
        }

        bindSide(item, leftContainer, left, bus, position, categoryId);
        // Example: for position 4, the left card posts position 4 and the right card posts 5.
        bindSide(nextItem, rightContainer, right, bus, position + 1, categoryId);
    }

    private void bindSide(final SkincareCard card, ViewContainer container, ViewGroup viewGroup, final RxBus bus, final int position, final String categoryId) {
        // INVISIBLE keeps the empty half's space in the layout. With a null card, the previous
        // image and title are not overwritten.
        viewGroup.setVisibility(card == null ? View.INVISIBLE : View.VISIBLE);
        if (card != null) {
            container.ivCover.setImage(card.imageUrl);
            container.tvTitle.setText(card.title);
        }

        // throttleFirst passes the first click and drops further clicks for 300 ms, so a quick
        // double tap posts one entry.
        RxView.clicks(viewGroup).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void v) {
                if (bus != null) {
                    bus.post(new SkincareCardEntry(card, position, categoryId));
                }
            }
        });
    }

    public class ViewContainer {
        @BindView(R.id.iv_cover)
        BeautyImageView ivCover;

        @BindView(R.id.tv_title)
        TextView tvTitle;
    }
}
