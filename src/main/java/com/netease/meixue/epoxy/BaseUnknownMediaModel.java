package com.netease.meixue.epoxy;

import com.airbnb.epoxy.p;
import com.netease.meixue.utils.RxBus;

/**
 * Binding only passes the bus on to the holder; rxBus may still be null.
 */
public abstract class BaseUnknownMediaModel extends p<UnknownMediaHolder> {

    RxBus rxBus;

    @Override
    public void a(UnknownMediaHolder holder) {
        holder.bindBus(rxBus);
    }

}
