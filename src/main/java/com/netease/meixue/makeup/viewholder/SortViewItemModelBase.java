/*
 * Base model for the sort header. It holds the bus and passes it to the holder on each bind, so
 * menu clicks are posted there.
 */
package com.netease.meixue.makeup.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.utils.RxBus;

public abstract class SortViewItemModelBase extends EpoxyModelWithHolder<SortViewItemHolder> {

    RxBus sortListener;

    @Override
    public void bind(SortViewItemHolder holder) {
        super.bind(holder);
        // Runs after super.bind, so each rebind sets a fresh click listener on sortView.
        holder.setSortListener(sortListener);
    }
}
