package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.utils.RxBus;

/**
 * Each bind hands all four fields to bindProduct. getDefaultLayout() gives the layout and createNewHolder() a fresh holder.
 */
public class ProductMediaModelBase extends EpoxyModelWithHolder<ProductMediaHolder> {
    Product product;
    int position;
    boolean requestFocus;
    RxBus bus;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_media_edit_product;
    }

    @Override
    protected ProductMediaHolder createNewHolder() {
        return new ProductMediaHolder();
    }

    @Override
    public void bind(ProductMediaHolder holder) {
        holder.bindProduct(product, position, requestFocus, bus);
    }
}
