/*
 * Fills one home hot-activity card from a HomeHotActivity and turns taps on the card into
 * HotActivityItem events on the RxBus. The five views are injected by ButterKnife through
 * HomeActivityHolder_ViewBinding, and bindData must run after that injection. A null activity
 * leaves the views as they were.
 */
package com.netease.meixue.epoxy.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.event.HotActivityItem;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.GroupAvatarLayout;
import com.netease.meixue.view.HomeActivityCover;

public class HomeActivityHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.cover)
    HomeActivityCover cover;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.ll_avatar)
    GroupAvatarLayout llAvatar;

    @BindView(R.id.tv_participate)
    TextView tvParticipate;

    @Override
    protected void bindView(View itemView) {
        super.bindView(itemView);
    }

    public void bindData(final RxBus bus, final int position, final HomeHotActivity activity) {
        if (activity != null) {
            cover.setCoverImages(activity.imageUrls, activity.imageUrl);
            // The title is hidden when StringUtils2 reports it empty and made visible again
            // otherwise, because a reused holder may have hidden it on an earlier bind.
            if (!StringUtils2.isNotEmpty(activity.title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(activity.title);
                tvTitle.requestLayout();
            }
            tvTag.setText(activity.displayName);
            llAvatar.setImages(activity.users);
            tvParticipate.setText(activity.participateCount);

            // Each bindData call adds a new click subscription on the holder's view. A tap posts
            // the position and activity captured by that call, and nothing is posted when bus is
            // null.
            RxView.clicks(view)
                    .subscribe(new LoggingSubscriber<Void>(){
                        @Override
                        public void onNext(Void aVoid) {
                            if (bus != null) {
                                bus.post(new HotActivityItem(position, activity));
                            }
                        }
                    });
        }
    }
}
