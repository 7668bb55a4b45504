/*
 * Exposes five share buttons and turns each click into a SortOrder event on the given bus.
 * bindView must run first so that the button fields are set; bindActions then subscribes one click
 * handler per button.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.event.SortOrder;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class DetailsShareHolder extends EpoxyHolder {

    @BindView(R.id.details_share_wx_friends)
    View mWxFriends;
    @BindView(R.id.details_share_wx_timeline)
    View mWxTimeline;
    @BindView(R.id.details_share_weibo)
    View mWeibo;
    @BindView(R.id.details_share_qq)
    View mQQ;
    @BindView(R.id.details_share_qzone)
    View mQzone;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void bindActions(final RxBus bus) {
        // Each button posts a different code: mWxFriends 1, mWxTimeline 2, mWeibo 6, mQQ 3, mQzone
        // 4. The code is the only value each event carries.
        RxView.clicks(mWxFriends).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new SortOrder(1));
            }
        });

        RxView.clicks(mWxTimeline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new SortOrder(2));
            }
        });

        RxView.clicks(mWeibo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new SortOrder(6));
            }
        });

        RxView.clicks(mQQ).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new SortOrder(3));
            }
        });

        RxView.clicks(mQzone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new SortOrder(4));
            }
        });
    }
}
