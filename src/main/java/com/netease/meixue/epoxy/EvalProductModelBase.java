/*
 * Base Epoxy model for one evaluated product row: bind passes product, position, resourceType,
 * resourceId and bus to EvalProductHolder.bindProduct. position starts at 0 until assigned, and
 * each view gets a new holder over holder_evaluation_product_list_item.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.EvalProduct;
import com.netease.meixue.utils.RxBus;

public class EvalProductModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<EvalProductHolder> {
    EvalProduct product;
    int resourceType;
    String resourceId;
    int position;
    RxBus bus;

    public void bind(EvalProductHolder holder) {
        holder.bindProduct(product, position, resourceType,
                resourceId, bus);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_evaluation_product_list_item;
    }

    protected EvalProductHolder createNewHolder() {
        return new EvalProductHolder();
    }
}
