/*
 * Binds the fixed vh_recommend_user_more layout and turns each click on it into a
 * RecommendUserMoreEvent posted on the bus.
 */
package com.netease.meixue.epoxy.recommenduser;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.event.recommenduser.RecommendUserMoreEvent;
import com.netease.meixue.utils.RxBus;

public class BaseRecommendUserMoreModel extends EpoxyModel<View> {

    /**
     * Set through RecommendUserMoreModel.setBus and read only in bind.
     */
    RxBus bus;

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_recommend_user_more;
    }

    @Override
    public void bind(View view) {
        // With no bus or no view nothing is subscribed, so clicks post nothing.
        if (bus != null && view != null) {
            RxView.clicks(view).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void v) {
                    bus.post(new RecommendUserMoreEvent());
                }
            });
        }
    }
}
