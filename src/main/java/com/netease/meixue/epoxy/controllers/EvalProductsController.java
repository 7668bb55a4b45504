/*
 * Shows a list of evaluation products, one row per product, and every row is given the same click
 * bus, span count and section title.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.EvalProduct;
import com.netease.meixue.epoxy.EvalProductModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class EvalProductsController extends EpoxyAdapter {
    private final RxBus clickHandler;
    private final int spanCount;
    private final String sectionTitle;


    public EvalProductsController(RxBus clickHandler, int spanCount, String sectionTitle) {
        this.clickHandler = clickHandler;
        this.spanCount = spanCount;
        this.sectionTitle = sectionTitle;
    }

    public void setProducts(List<EvalProduct> products) {

        // Each call replaces every row, and because diffing is not enabled it reports a full data
        // set change.
        models.clear();

        for (EvalProduct product : products) {

            // spanCount and sectionTitle are passed through unchanged as the model's resourceType
            // and resourceId.
            models.add(new EvalProductModel()
                            .resourceType(spanCount)
                            .resourceId(sectionTitle)
                            .product(product)
                            .rxBus(clickHandler)
            );

        }

        notifyDataSetChanged();

    }
}
