package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * The fields are package-private and assigned directly. bind forwards resType,
 * resCount, userRating and bus in the order the holder takes them.
 */
public class DetailsProductResourceTitleModel extends DetailsProductSectionModel<DetailsProductResourceTitleHolder> {

    int resCount;
    int resType;
    float userRating;
    RxBus bus;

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
        holder.bind(resType, resCount, userRating, bus);
    }

}
