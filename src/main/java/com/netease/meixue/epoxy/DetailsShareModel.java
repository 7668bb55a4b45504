package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Share actions row. rxBus has no setter, and bind reads whatever it holds at that moment, which is
 * null if it was never assigned.
 */
public class DetailsShareModel extends EpoxyModelWithHolder<DetailsShareHolder> {

    RxBus rxBus;

    public DetailsShareModel() {
    }

    @Override
    protected DetailsShareHolder createNewHolder() {
        return new DetailsShareHolder();
    }

    @Override
    public void bind(DetailsShareHolder holder) {
        holder.bindActions(rxBus);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_details_share;
    }
}
