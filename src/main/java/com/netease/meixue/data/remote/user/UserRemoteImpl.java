/*
 * Implements UserRemoteApi over MeixueApi: the user list passes through untouched, while a user
 * detail is unwrapped from its ResultEntity and converted to a UserDetail by the injected mapper.
 */
package com.netease.meixue.data.remote.user;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.UserDetailEntity;
import com.netease.meixue.data.entity.UserEntity;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.UserDetail;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

import java.util.List;

public class UserRemoteImpl implements UserRemoteApi {

    private final MeixueApi repository;
    private final UserEntityDataMapper userMapper;

    // No-op action; not used by this class.
    private final Action1<UserEntity> emptyObserver = new Action1<UserEntity>() {
        @Override
        public void call(UserEntity userEntity) {

        }
    };


    public UserRemoteImpl(MeixueApi repository, UserEntityDataMapper userMapper) {
        this.repository = repository;
        this.userMapper = userMapper;
    }

    @Override
    public Observable<List<UserEntity>> fetchUsers() {
        // Returned as is; no result wrapper or mapping applies to the list.
        return repository.getUsers();
    }

    @Override
    public Observable<UserDetail> fetchUser(String userId) {
        // The mapping runs once per emitted response, after the Observable is subscribed.
        return repository.getUserDetail(userId)
                .map(new Func1<ResultEntity<UserDetailEntity>, UserDetail>() {
                    @Override
                    public UserDetail call(ResultEntity<UserDetailEntity> userEntity) {
                        // An exception thrown inside map reaches subscribers as onError, carrying
                        // the server code and message instead of a UserDetail.
                        if (!userEntity.hasResult()) {
                            throw new ApiException(userEntity.code, userEntity.message);
                        }
                        // Only reached when hasResult() is true, so the mapper receives the
                        // wrapped result.
                        return userMapper.transform(userEntity.result);
                    }
                });
    }
}
