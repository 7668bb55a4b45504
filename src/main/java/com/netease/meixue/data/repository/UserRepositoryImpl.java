/*
 * Serves three recommended-user lists from MeixueApi. Each is an Observable whose map step
 * validates the ResultEntity and converts entities to models with UserEntityDataMapper. The
 * methods differ in what counts as failure: getUserResources needs code 200 with a non-null result
 * and list, and getTopUser needs code 200 with a non-null result. getUsers checks isOk and turns a
 * missing result into an empty page. Any failure is thrown as an ApiException and reaches the
 * subscriber as onError.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.TopUserEntity;
import com.netease.meixue.data.entity.UserEntity;
import com.netease.meixue.data.entity.UserResourceEntity;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.TopUser;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.remote.BaseRemote;

import javax.inject.Inject;

import rx.functions.Func1;
import rx.Observable;

/**
 * {@link User} repository implementation.
 */
public class UserRepositoryImpl extends BaseRemote implements UserRankService {
    private final MeixueApi meixueApi;

    /**
     * Assigned only by the constructor and read by every method.
     */
    private UserEntityDataMapper userEntityMapper;

    @Inject
    public UserRepositoryImpl(MeixueApi meixueApi, UserEntityDataMapper userEntityMapper) {
        this.meixueApi = meixueApi;
        this.userEntityMapper = userEntityMapper;
    }

    /**
     * Pages through getVerifiedRecommendUsers by offset and limit; only list goes through the
     * mapper, while hasNext and total are copied unchanged.
     */
    @Override
    public Observable<Pagination<UserResource>> getUserResources(long offset, long limit) {
        return meixueApi.getVerifiedRecommendUsers(offset, limit)
                .map(new Func1<ResultEntity<Pagination<UserResourceEntity>>, Pagination<UserResource>>() {
                    @Override
                    public Pagination<UserResource> call(ResultEntity<Pagination<UserResourceEntity>> userResultEntity) {
                        // A code of 404 fails here even with a list, and code 200 with a null list
                        // fails too, so the mapper never receives a null list.
                        if (userResultEntity.code != 200
                                || userResultEntity.result == null || userResultEntity.result.list == null) {
                            throw new ApiException(userResultEntity.code, userResultEntity.message);
                        }

                        Pagination<UserResource> result = new Pagination<>();
                        result.list = userEntityMapper.transformUserResourceEntity(userResultEntity.result.list);
                        result.hasNext = userResultEntity.result.hasNext;
                        result.total = userResultEntity.result.total;
                        return result;
                    }
                });
    }

    /**
     * Requests top recommended users with updateTime and size, and builds a TopUser through
     * setters instead of a Pagination.
     */
    @Override
    public Observable<TopUser> getTopUser(long updateTime, long size) {
        return meixueApi.getTopRecommendUsers(updateTime, size)
                .map(new Func1<ResultEntity<TopUserEntity>, TopUser>() {
                    @Override
                    public TopUser call(ResultEntity<TopUserEntity> userResultEntity) {
                        if (userResultEntity.code != 200 || userResultEntity.result == null) {
                            throw new ApiException(userResultEntity.code, userResultEntity.message);
                        }

                        TopUser result = new TopUser();
                        // The entity's list goes through userEntityMapper.transform into setUser;
                        // hasNext, updateTime and introduce are copied as received.
                        result.setUser(userEntityMapper.transform(userResultEntity.result.list));
                        result.setHasNext(userResultEntity.result.hasNext);
                        result.setUpdateTime(userResultEntity.result.updateTime);
                        result.setIntroduce(userResultEntity.result.introduce);
                        return result;
                    }

                });
    }

    /**
     * Uses isOk instead of a code comparison, and takes the error text from getErrorMessage
     * instead of the message field.
     */
    @Override
    public Observable<Pagination<User>> getUsers(long offset, long limit) {
        return meixueApi.getOverseasRecommendUsers(offset, limit).map(new Func1<ResultEntity<Pagination<UserEntity>>, Pagination<User>>
                () {
            @Override
            public Pagination<User> call(ResultEntity<Pagination<UserEntity>> userResultEntity) {
                if (!userResultEntity.isOk()) {
                    throw new ApiException(userResultEntity.code, userResultEntity.getErrorMessage());
                }

                Pagination<User> result = new Pagination<>();
                Pagination<UserEntity> paginationUserEntity = userResultEntity.result;
                // A successful response without a result yields an empty page instead of an error:
                // a new empty list, hasNext false and total 0.
                if (paginationUserEntity == null) {
                    result.list = com.google.common.collect.Lists.newArrayList();
                    result.hasNext = false;
                    result.total = 0;
                } else {
                    result.list = userEntityMapper.transform(paginationUserEntity.list);
                    result.hasNext = paginationUserEntity.hasNext;
                    result.total = paginationUserEntity.total;
                }
                return result;
            }
        });
    }
}
