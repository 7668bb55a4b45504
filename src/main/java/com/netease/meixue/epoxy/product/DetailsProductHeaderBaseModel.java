/*
 * Holds the cover images, a BrandSummary, a name map, a CoverPageIndex and an RxBus for the header
 * row, and on each bind passes them to the holder's bindCover through bindData.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.product.CoverPageIndex;
import com.netease.meixue.utils.RxBus;

import java.util.List;
import java.util.Map;

public class DetailsProductHeaderBaseModel extends DetailsProductSectionModel<DetailsProductHeaderHolder> {
    List<ImageAttributes> images;

    RxBus bus;

    BrandSummary brand;

    Map<String, String[]> nameMap;

    CoverPageIndex coverPageIndex;

    @Override
    public void bind(DetailsProductHeaderHolder holder) {
        bindData(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_header;
    }

    @Override
    protected DetailsProductHeaderHolder createNewHolder() {
        return new DetailsProductHeaderHolder();
    }

    public void bindData(DetailsProductHeaderHolder holder) {
        // The argument order differs from the field order: images, brand, nameMap, bus, then
        // coverPageIndex.
        holder.bindCover(images, brand, nameMap, bus, coverPageIndex);
    }
}
