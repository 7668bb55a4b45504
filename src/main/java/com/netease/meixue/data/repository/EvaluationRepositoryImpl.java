/*
 * Implements EvaluationService over MeixueApi, turning the fixed-evaluation endpoint and the
 * evaluation-list endpoint into Observables of plain models. Both methods unwrap the ResultEntity
 * through the private extractResult helper rather than BaseRemote.checkResult. A response without
 * a result therefore reaches subscribers as an ApiException error.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Evaluation;
import com.netease.meixue.data.model.EvaluationPagination;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.remote.BaseRemote;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EvaluationRepositoryImpl extends BaseRemote implements EvaluationService {

    private MeixueApi repository;

    @Inject
    public EvaluationRepositoryImpl(MeixueApi repository) {
        this.repository = repository;
    }

    @Override
    public rx.Observable<Evaluation> getEvaluation() {
        return repository.getEvaluationFixed().map(new rx.functions.Func1<ResultEntity<Evaluation>, Evaluation>() {
            @Override
            public Evaluation call(ResultEntity<Evaluation> entity) {
                return extractResult(entity);
            }
        });
    }

    @Override
    public rx.Observable<EvaluationPagination> getEvaluations(String userId, String categoryId,
                                                      String tag, int offset) {
        // The user, category and tag filters and the offset are passed to the API unchanged;
        // paging is driven by offset, and the EvaluationPagination is emitted as returned.
        return repository.getEvaluationList(userId, categoryId, tag, offset)
                .map(new rx.functions.Func1<ResultEntity<EvaluationPagination>, EvaluationPagination>() {
            @Override
            public EvaluationPagination call(ResultEntity<EvaluationPagination> entity) {
                return extractResult(entity);
            }
        });
    }

    /**
     * Returns the payload when the wrapper reports hasResult(); otherwise it throws an
     * ApiException built from the wrapper's code and message, which the surrounding map operator
     * delivers as onError.
     */
    private <T> T extractResult(ResultEntity<T> entity) {
        if (entity != null && entity.hasResult()) {
            return entity.result;
        } else {
            throw new ApiException(entity.code, entity.message);
        }
    }
}
