/*
 * Epoxy model for the SKU selector: a new SkuDetailsHolder for each view, the
 * holder_productpager_skuselector layout, and a bind that passes sku, product images, bus, total
 * size and control info to bindSku in one call.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.SkuControlInfo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class SkuDetailsModel extends EpoxyModelWithHolder<SkuDetailsHolder> {

    List<ImageAttributes> productImages;
    SkuDetail sku;
    RxBus rxBus;
    int totalSize;
    SkuControlInfo skuControlInfo;

    @Override
    public void bind(SkuDetailsHolder holder) {
        bindHolder(holder);
    }

    protected SkuDetailsHolder createNewHolder() {
        return new SkuDetailsHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_productpager_skuselector;
    }

    public void bindHolder(SkuDetailsHolder holder) {
        // Fields are read at bind time; any left unset reach bindSku as null, or as 0 for
        // totalSize.
        holder.bindSku(sku, productImages, rxBus, totalSize, skuControlInfo);
    }

}
