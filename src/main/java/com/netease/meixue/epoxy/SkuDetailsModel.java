package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.SkuControlInfo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

/**
 * SKU selector row model; binding passes all five fields to SkuDetailsHolder as they are.
 */
public class SkuDetailsModel extends EpoxyModelWithHolder {

    List<ImageAttributes> images;
    SkuDetail sku;
    RxBus rxBus;
    int position;
    SkuControlInfo controlInfo;

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((SkuDetailsHolder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((SkuDetailsHolder) holder);
    }

    protected SkuDetailsHolder createNewHolder() {
        return new SkuDetailsHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_productpager_skuselector;
    }

    public void bindHolder(SkuDetailsHolder holder) {
        // Argument order differs from the field order; it must match bindSku's parameters.
        holder.bindSku(sku, images, rxBus, position, controlInfo);
    }

}
