/*
 * Fetches skincare data through MeixueApi and unwraps each ResultEntity response into the model
 * the caller wants. Two of the calls return the payload after checkResult from BaseRemote.
 * getSkincareResource instead tests hasResult itself and converts the entity with
 * resourceSummaryMapper. That mapper is set by field injection after construction, so it is read
 * only when a response arrives.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.ResourceSummaryEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.ResourceSummaryEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.ResourceSummary;
import com.netease.meixue.data.model.skincare.SkincareDetail;
import com.netease.meixue.data.api2.SkincareService;
import com.netease.meixue.data.remote.BaseRemote;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class SkincareRepository extends BaseRemote implements SkincareService {
    private final MeixueApi api;

    /**
     * Set by SkincareRepositoryMembersInjector after the constructor runs. It stays null on an
     * instance built with new alone, and getSkincareResource would then fail when a response is
     * mapped.
     */
    @Inject
    ResourceSummaryEntityDataMapper resourceSummaryMapper;

    @Inject
    public SkincareRepository(MeixueApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<IdNamePair>> getSkincareList() {
        return api.getSkincare().map(new Func1<ResultEntity<List<IdNamePair>>, List<IdNamePair>>() {
            @Override
            public List<IdNamePair> call(ResultEntity<List<IdNamePair>> result) {
                // Any exception thrown in this map function reaches the subscriber through onError
                // instead of as a value.
                checkResult(result);
                return result.result;
            }
        });
    }

    @Override
    public Observable<SkincareDetail> getSkincareDetail(String categoryId) {
        return api.getSkincareCategory(categoryId).map(new Func1<ResultEntity<SkincareDetail>, SkincareDetail>() {
            @Override
            public SkincareDetail call(ResultEntity<SkincareDetail> result) {
                checkResult(result);
                return result.result;
            }
        });
    }

    @Override
    public Observable<ResourceSummary> getSkincareResource(String resourceId) {
        return api.getNextRepo(resourceId, 3).map(new Func1<ResultEntity<ResourceSummaryEntity>, ResourceSummary>() {
            @Override
            public ResourceSummary call(ResultEntity<ResourceSummaryEntity> resourceSummaryEntityResultEntity) {
                if (!resourceSummaryEntityResultEntity.hasResult()) {
                    // A response without a result becomes an ApiException with the server code and
                    // error message, so the mapper below is reached only when hasResult() is true.
                    throw new ApiException(resourceSummaryEntityResultEntity.code, resourceSummaryEntityResultEntity.getErrorMessage());
                }

                return resourceSummaryMapper.transform(resourceSummaryEntityResultEntity.result);
            }
        });
    }
}
