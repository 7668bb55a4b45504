/*
 * Holds an EnjoyGently value and an RxBus that subclass setters fill in, and on each bind passes
 * both to the holder's bindEnjoyGently through bindData.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.product.EnjoyGently;
import com.netease.meixue.utils.RxBus;

public class DetailsProductEnjoyGentlyBaseModel extends DetailsProductSectionModel<DetailsProductEnjoyGentlyHolder> {
    EnjoyGently enjoyGently;

    RxBus bus;

    @Override
    public void bind(DetailsProductEnjoyGentlyHolder holder) {
        bindData(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_enjoy_gently;
    }

    /**
     * Subclasses can override this to supply another holder, and createNewHolder() returns whatever it gives.
     */
    @Override
    protected DetailsProductEnjoyGentlyHolder createNewHolder() {
        return new DetailsProductEnjoyGentlyHolder();
    }

    /**
     * Fields are passed as they are, including null, so any null handling is left to the holder.
     */
    public void bindData(DetailsProductEnjoyGentlyHolder holder) {
        holder.bindEnjoyGently(enjoyGently, bus);
    }
}
