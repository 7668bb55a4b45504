package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Evaluation;
import com.netease.meixue.data.model.EvaluationPagination;
import com.netease.meixue.data.net.RemoteApi;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.remote.BaseRemote;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EvaluationRepositoryImpl extends BaseRemote implements EvaluationService {

    private RemoteApi repository;

    @Inject
    public EvaluationRepositoryImpl(RemoteApi repository) {
        this.repository = repository;
    }

    @Override
    public h.d_2<Evaluation> getEvaluation() {
        return repository.getEvaluationFixed().c(new h.c.e_2<ResultEntity<Evaluation>, Evaluation>() {
            @Override
            public Evaluation a(ResultEntity<Evaluation> entity) {
                return extractResult(entity);
            }
        });
    }

    @Override
    public h.d_2<EvaluationPagination> getEvaluations(String userId, String categoryId,
                                                      String tag, int offset) {
        return repository.getEvaluationList(userId, categoryId, tag, offset)
                .c(new h.c.e_2<ResultEntity<EvaluationPagination>, EvaluationPagination>() {
            @Override
            public EvaluationPagination a(ResultEntity<EvaluationPagination> entity) {
                return extractResult(entity);
            }
        });
    }

    private <T> T extractResult(ResultEntity<T> entity) {
        if (entity != null && entity.hasResult()) {
            return entity.result;
        } else {
            throw new ApiException(entity.code, entity.message);
        }
    }
}
