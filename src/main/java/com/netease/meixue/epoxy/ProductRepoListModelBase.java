/*
 * Holds a repo row's data and passes it to the holder on every bind. The concrete subclass
 * supplies the layout and the holder.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.utils.RxBus;

public abstract class ProductRepoListModelBase extends EpoxyModelWithHolder<ProductRepoListHolder> {
    RxBus rxBus;
    int position;
    RepoSimple repo;

    @Override
    public void bind(ProductRepoListHolder holder) {
        // bindRepo takes repo first, then rxBus and position, which is not the order the fields
        // are declared in.
        holder.bindRepo(repo, rxBus, position);
    }
}
