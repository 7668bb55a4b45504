/*
 * Holds an ingredient String and an RxBus, and on each bind passes both to the holder's
 * bindIngredient through bindData.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class DetailsProductIngredientBaseModel extends DetailsProductSectionModel<DetailsProductIngredientHolder> {
    String ingredient;

    RxBus bus;

    @Override
    public void bind(DetailsProductIngredientHolder holder) {
        bindData(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_ingredient;
    }

    @Override
    protected DetailsProductIngredientHolder createNewHolder() {
        return new DetailsProductIngredientHolder();
    }

    public void bindData(DetailsProductIngredientHolder holder) {
        // A null ingredient or bus is passed as it is, so handling it is left to the holder.
        holder.bindIngredient(ingredient, bus);
    }
}
