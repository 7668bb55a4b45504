/*
 * Keeps the repo row's RepoSimple and bus in package-private fields that the subclass setters
 * fill; bind forwards both to the holder, and the inherited section is not passed.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.utils.RxBus;

public class DetailsProductRepoModelBase extends DetailsProductSectionModel<DetailsProductRepoHolder> {
    RepoSimple repo;
    RxBus rxBus;


    @Override
    protected DetailsProductRepoHolder createNewHolder() {
        return new DetailsProductRepoHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_repo;
    }

    @Override
    public void bind(DetailsProductRepoHolder holder) {
        holder.bind(repo, rxBus);
    }


}
