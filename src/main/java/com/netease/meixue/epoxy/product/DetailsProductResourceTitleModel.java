package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * The fields are package-private and assigned directly. bind forwards resourceCount,
 * selectedIndex, scale and rxBus in that order, and selectedIndex is not checked against
 * resourceCount here.
 */
public class DetailsProductResourceTitleModel extends DetailsProductSectionModel<DetailsProductResourceTitleHolder> {

    int resourceCount;
    int selectedIndex;
    float scale;
    RxBus rxBus;

    @Override
    protected DetailsProductResourceTitleHolder createNewHolder() {
        return new DetailsProductResourceTitleHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_resource_title;
    }

    @Override
    public void bind(DetailsProductResourceTitleHolder holder) {
        holder.bind(resourceCount, selectedIndex, scale, rxBus);
    }

}
