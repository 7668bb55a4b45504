package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.EvalProduct;
import com.netease.meixue.utils.RxBus;

/**
 * bind passes position second, ahead of resourceType and resourceId, which differs from the field
 * order here. Keep the argument order in step with bindProduct.
 */
public class EvalProductModelBase extends com.airbnb.epoxy.p {
    EvalProduct product;
    int resourceType;
    String resourceId;
    int position;
    RxBus bus;

    @Override
    public void a(com.airbnb.epoxy.m holder) {
        bind((EvalProductHolder) holder);
    }

    @Override
    public void a(Object holder) {
        bind((EvalProductHolder) holder);
    }

    public void bind(EvalProductHolder holder) {
        holder.bindProduct(product, position, resourceType,
                resourceId, bus);
    }

    @Override
    protected int d() {
        return R.layout.holder_evaluation_product_list_item;
    }

    @Override
    protected com.airbnb.epoxy.m l() {
        return createNewHolder();
    }

    protected EvalProductHolder createNewHolder() {
        return new EvalProductHolder();
    }
}
