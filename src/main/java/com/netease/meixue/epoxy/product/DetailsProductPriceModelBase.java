/*
 * Keeps the price row's string, channel list and bus in package-private fields written by the
 * subclass setters; bind passes all three to the holder's bindPriceInfo in field order and leaves
 * out the inherited section.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class DetailsProductPriceModelBase extends DetailsProductSectionModel<DetailsProductPriceHolder> {
    String price;
    List<ChannelLink> channels;
    RxBus rxBus;


    @Override
    protected DetailsProductPriceHolder createNewHolder() {
        return new DetailsProductPriceHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_price;
    }

    @Override
    public void bind(DetailsProductPriceHolder holder) {
        holder.bindPriceInfo(price, channels, rxBus);
    }
}
