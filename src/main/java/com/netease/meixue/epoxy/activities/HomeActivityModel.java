/*
 * Base Epoxy model for a home hot-activity card; bind passes the bus, position and activity fields
 * straight to HomeActivityHolder.bindData.
 */
package com.netease.meixue.epoxy.activities;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.utils.RxBus;

public abstract class HomeActivityModel extends EpoxyModelWithHolder<HomeActivityHolder> {

    RxBus bus;

    HomeHotActivity activity;

    int position;

    @Override
    public void bind(HomeActivityHolder holder) {
        holder.bindData(bus, position, activity);
    }
}
