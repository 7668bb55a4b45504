/*
 * Abstract holder of a Repo and an RxBus. bind passes both to the holder, and a subclass supplies
 * the layout and the holder.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.utils.RxBus;

public abstract class DetailsRepoFooterModelBase extends EpoxyModelWithHolder<DetailsRepoFooterHolder> {
    Repo repo;

    RxBus bus;

    @Override
    public void bind(DetailsRepoFooterHolder holder) {
        holder.bind(repo, bus);
    }
}
