package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.product.Evaluation;
import com.netease.meixue.utils.RxBus;

/**
 * Base for the evaluation row. Both bind paths cast to DetailsProductEvaluationHolder, and
 * bindData passes on the stored position field, not an adapter position.
 */
public class DetailsProductEvaluationBaseModel extends DetailsProductSectionModel {
    Evaluation evaluation;

    RxBus bus;

    int position;

    @Override
    public void a(com.airbnb.epoxy.m holder) {
        bindData((DetailsProductEvaluationHolder)holder);
    }

    @Override
    public void a(Object holder) {
        bindData((DetailsProductEvaluationHolder)holder);
    }

    @Override
    protected int d() {
        return R.layout.holder_details_product_evaluation;
    }

    @Override
    protected com.airbnb.epoxy.m l() {
        return newHolder();
    }

    /**
     * Subclasses can override this to supply another holder.
     */
    protected DetailsProductEvaluationHolder newHolder() {
        return new DetailsProductEvaluationHolder();
    }

    public void bindData(DetailsProductEvaluationHolder holder) {
        holder.bindEvaluation(evaluation, bus, position);
    }
}
