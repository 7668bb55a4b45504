/*
 * Abstract Epoxy model whose bind only hands its rxBus to the UnknownMediaHolder; concrete
 * subclasses supply the layout and holder.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.utils.RxBus;

public abstract class BaseUnknownMediaModel extends EpoxyModelWithHolder<UnknownMediaHolder> {

    RxBus rxBus;

    @Override
    public void bind(UnknownMediaHolder holder) {
        holder.bindBus(rxBus);
    }

}
