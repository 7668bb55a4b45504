/*
 * Holds an Evaluation, an RxBus and an int position, and on each bind passes all three to the
 * holder's bindEvaluation through bindData.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.product.Evaluation;
import com.netease.meixue.utils.RxBus;

public class DetailsProductEvaluationBaseModel extends DetailsProductSectionModel<DetailsProductEvaluationHolder> {
    Evaluation evaluation;

    RxBus bus;

    /**
     * Set through setPosition and handed to the holder; it is separate from the adapter position
     * that Epoxy passes to the bind callbacks.
     */
    int position;

    @Override
    public void bind(DetailsProductEvaluationHolder holder) {
        bindData(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_evaluation;
    }

    @Override
    protected DetailsProductEvaluationHolder createNewHolder() {
        return new DetailsProductEvaluationHolder();
    }

    public void bindData(DetailsProductEvaluationHolder holder) {
        holder.bindEvaluation(evaluation, bus, position);
    }
}
