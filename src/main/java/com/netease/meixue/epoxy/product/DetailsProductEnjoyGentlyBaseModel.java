package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.product.EnjoyGently;
import com.netease.meixue.utils.RxBus;

/**
 * Base for the enjoy-gently row. Both bind entry points cast to DetailsProductEnjoyGentlyHolder,
 * so a holder of any other type throws ClassCastException.
 */
public class DetailsProductEnjoyGentlyBaseModel extends DetailsProductSectionModel {
    EnjoyGently enjoyGently;

    RxBus bus;

    @Override
    public void a(com.airbnb.epoxy.m holder) {
        bindData((DetailsProductEnjoyGentlyHolder)holder);
    }

    @Override
    public void a(Object holder) {
        bindData((DetailsProductEnjoyGentlyHolder)holder);
    }

    @Override
    protected int d() {
        return R.layout.holder_details_product_enjoy_gently;
    }

    @Override
    protected com.airbnb.epoxy.m l() {
        return newHolder();
    }

    /**
     * Subclasses can override this to supply another holder, and l() returns whatever it gives.
     */
    protected DetailsProductEnjoyGentlyHolder newHolder() {
        return new DetailsProductEnjoyGentlyHolder();
    }

    public void bindData(DetailsProductEnjoyGentlyHolder holder) {
        holder.bindEnjoyGently(enjoyGently, bus);
    }
}
