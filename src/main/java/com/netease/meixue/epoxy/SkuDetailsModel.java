package com.netease.meixue.epoxy;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.SkuControlInfo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

/**
 * SKU selector row model; binding passes all five fields to SkuDetailsHolder as they are.
 */
public class SkuDetailsModel extends p {

    List<ImageAttributes> images;
    SkuDetail sku;
    RxBus rxBus;
    int position;
    SkuControlInfo controlInfo;

    @Override
    public void a(m holder) {
        bindHolder((SkuDetailsHolder) holder);
    }

    @Override
    public void a(Object holder) {
        bindHolder((SkuDetailsHolder) holder);
    }

    @Override
    protected m l() {
        return createHolder();
    }

    protected SkuDetailsHolder createHolder() {
        return new SkuDetailsHolder();
    }

    @Override
    protected int d() {
        return R.layout.holder_productpager_skuselector;
    }

    public void bindHolder(SkuDetailsHolder holder) {
        // Argument order differs from the field order; it must match bindSku's parameters.
        holder.bindSku(sku, images, rxBus, position, controlInfo);
    }

}
