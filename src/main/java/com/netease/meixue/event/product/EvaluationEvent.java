package com.netease.meixue.event.product;

import com.netease.meixue.data.model.product.Evaluation;

/**
 * A tap on a product's evaluation entry and the entry's position.
 */
public class EvaluationEvent {
    private final Evaluation evaluation;
    private final int index;

    public EvaluationEvent(Evaluation evaluation, int index) {
        this.evaluation = evaluation;
        this.index = index;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public int getIndex() {
        return index;
    }
}
