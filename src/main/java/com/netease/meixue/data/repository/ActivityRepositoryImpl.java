/*
 * Adapts the MeixueApi activity endpoints to the ActivityService interface as a Dagger singleton.
 * Each method maps the API's Observable of ResultEntity wrappers through BaseRemote.checkResult
 * and then hands on the payload, so callers receive plain models instead of response wrappers. No
 * work happens until a caller subscribes to the returned Observable.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.ActivityEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.DynamicEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.remote.BaseRemote;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityRepositoryImpl extends BaseRemote implements ActivityService {

    private MeixueApi repository;
    private ProductEntityDataMapper productMapper;
    private SkuEntityDataMapper skuMapper;
    private DynamicEntityDataMapper dynamicMapper;

    @Inject
    public ActivityRepositoryImpl(MeixueApi repository, ProductEntityDataMapper productMapper,
            SkuEntityDataMapper skuMapper, DynamicEntityDataMapper dynamicMapper) {
        this.repository = repository;
        this.productMapper = productMapper;
        this.skuMapper = skuMapper;
        this.dynamicMapper = dynamicMapper;
    }

    @Override
    public rx.Observable<ActivityInfo> getActivity(String id) {
        // The activity payload is converted to ActivityInfo by the dynamic-entity mapper, not by
        // the product or sku mapper, and only after checkResult has inspected the wrapper.
        return repository.getActivity(id).map(new rx.functions.Func1<ResultEntity<ActivityEntity>, ActivityInfo>() {
            @Override
            public ActivityInfo call(ResultEntity<ActivityEntity> entity) {
                checkResult(entity);
                return dynamicMapper.transform(entity.result);
            }
        });
    }

    @Override
    public rx.Observable<Boolean> isActivityJoined(String activityId) {
        // Emits the Boolean payload of the response unchanged once checkResult has seen the
        // wrapper; no mapper is involved.
        return repository.deleteActivity(activityId)
                .map(new rx.functions.Func1<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(ResultEntity<Boolean> entity) {
                        checkResult(entity);
                        return entity.result;
                    }
                });
    }
}
