/*
 * Declares Rx reads for evaluations: one Evaluation with no arguments, and an EvaluationPagination
 * selected by product, sku and buyer ids plus an int page.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Evaluation;
import com.netease.meixue.data.model.EvaluationPagination;

import rx.Observable;

public interface EvaluationService {
    Observable<Evaluation> getEvaluation();

    Observable<EvaluationPagination> getEvaluations(String productId,
                                             String skuId,
                                             String buyerId,
                                             int page);
}
