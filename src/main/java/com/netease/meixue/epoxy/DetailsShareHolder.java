package com.netease.meixue.epoxy;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.c.a.b.c_2;
import com.netease.meixue.event.SortOrder;
import com.netease.meixue.utils.RxBus;

import h.c.b_2;

/**
 * Row of five share targets, each posting its own SortOrder value on the bus.
 */
public class DetailsShareHolder extends EpoxyHolder {

    @BindView
    View mWxFriends;
    @BindView
    View mWxTimeline;
    @BindView
    View mWeibo;
    @BindView
    View mQQ;
    @BindView
    View mQzone;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * The values are not in view order (Weibo 6, QQ 3, Qzone 4). Keep each value paired with its
     * view when editing.
     */
    public void bindActions(final RxBus bus) {
        c_2.a(mWxFriends).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                bus.post(new SortOrder(1));
            }
        });

        c_2.a(mWxTimeline).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                bus.post(new SortOrder(2));
            }
        });

        c_2.a(mWeibo).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                bus.post(new SortOrder(6));
            }
        });

        c_2.a(mQQ).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                bus.post(new SortOrder(3));
            }
        });

        c_2.a(mQzone).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                bus.post(new SortOrder(4));
            }
        });
    }
}
