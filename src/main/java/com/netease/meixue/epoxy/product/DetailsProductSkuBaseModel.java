/*
 * Binds a SKU section row by passing its SKU list, product images, selected SKU and bus to a
 * DetailsProductSkuHolder in one call. The holder is built with reverse off and laid out from
 * holder_details_product_sku.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class DetailsProductSkuBaseModel extends DetailsProductSectionModel<DetailsProductSkuHolder> {
    List<ImageAttributes> productImages;
    List<SkuDetail> skus;
    RxBus bus;
    /**
     * Set without onMutation and left out of DetailsProductSkuModel's equals and hashCode, so
     * changing only this does not make the model differ.
     */
    private SkuDetail selectedSku;

    @Override
    public void bind(DetailsProductSkuHolder holder) {
        bindHolder(holder);
    }

    @Override
    public void unbind(DetailsProductSkuHolder holder) {
        holder.unbind();
    }

    @Override
    protected DetailsProductSkuHolder createNewHolder() {
        DetailsProductSkuHolder holder = new DetailsProductSkuHolder();
        holder.setReverse(false);
        return holder;
    }

    public void setSelectedSku(SkuDetail selectedSku) {
        this.selectedSku = selectedSku;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_sku;
    }

    public void bindHolder(DetailsProductSkuHolder holder) {
        // The holder receives the list references as stored. Nothing is copied here.
        holder.bind(skus, productImages, selectedSku, bus);
    }
}
