package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.utils.RxBus;

/**
 * Title row model. The layout comes from getDefaultLayout(), and each bind passes product, bus and selectedSku to
 * the holder together.
 */
@SuppressWarnings("unchecked")
public class DetailsProductTitleModel extends DetailsProductSectionModel<DetailsProductTitleHolder> {

    ProductV2 product;
    RxBus bus;
    SkuDetail selectedSku;

    @Override
    protected DetailsProductTitleHolder createNewHolder() {
        return new DetailsProductTitleHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_title;
    }

    @Override
    public void bind(DetailsProductTitleHolder holder) {
        holder.bind(product, bus, selectedSku);
    }

}
