/*
 * Abstract holder of the RxBus and the tag list. bind passes both to the holder and leaves the
 * layout and holder creation to a subclass.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class CompositeVideoColumnModelBase extends EpoxyModelWithHolder<CompositeVideoColumnHolder> {
    RxBus rxBus;

    List<Tag> tags;

    @Override
    public void bind(CompositeVideoColumnHolder holder) {
        holder.bind(rxBus, tags);
    }
}
