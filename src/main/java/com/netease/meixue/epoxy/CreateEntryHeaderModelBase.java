/*
 * Stores a title resource id and an RxBus, names the header layout and holder for Epoxy, and
 * passes both values to the holder when the row is bound.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class CreateEntryHeaderModelBase extends EpoxyModelWithHolder<CreateEntryHeaderHolder> {
    RxBus rxBus;

    int titleRes;

    @Override
    protected CreateEntryHeaderHolder createNewHolder() {
        return createHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_create_entry_header;
    }

    protected CreateEntryHeaderHolder createHolder() {
        return new CreateEntryHeaderHolder();
    }

    @Override
    public void bind(CreateEntryHeaderHolder holder) {
        // The holder takes titleRes before rxBus, the reverse of the order in which the fields are
        // declared.
        holder.bind(titleRes, rxBus);
    }
}
