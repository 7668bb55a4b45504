package com.netease.meixue.makeup.viewholder;

import com.airbnb.epoxy.p;
import com.netease.meixue.utils.RxBus;

public abstract class SortViewItemModelBase extends p<SortViewItemHolder> {

    RxBus sortListener;

    @Override
    public void a(SortViewItemHolder holder) {
        super.a(holder);
        // Hands the bus to the holder after the superclass step.
        holder.setSortListener(sortListener);
    }
}
