package com.netease.meixue.data.remote.user;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.UserDetailEntity;
import com.netease.meixue.data.entity.UserEntity;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.UserDetail;

import h.c.b_2;
import h.c.e_2;
import h.d_2;

import java.util.List;

public class UserRemoteImpl implements UserRemoteApi {

    private final MeixueApi repository;
    private final UserEntityDataMapper userMapper;

    // No-op action; not used by this class.
    private final b_2<UserEntity> emptyObserver = new b_2<UserEntity>() {
        @Override
        public void a(UserEntity userEntity) {

        }
    };


    /**
     * Neither argument is null-checked here; UserRemoteFactory checks only the api.
     */
    public UserRemoteImpl(MeixueApi repository, UserEntityDataMapper userMapper) {
        this.repository = repository;
        this.userMapper = userMapper;
    }

    @Override
    public d_2<List<UserEntity>> fetchUsers() {
        // The list is passed through as the api returns it, with no result check.
        return repository.getUsers();
    }

    @Override
    public d_2<UserDetail> fetchUser(String userId) {
        return repository.getUserDetail(userId)
                .c(new e_2<ResultEntity<UserDetailEntity>, UserDetail>() {
                    @Override
                    public UserDetail a(ResultEntity<UserDetailEntity> userEntity) {
                        // A missing result becomes an ApiException carrying the response code and
                        // message, so the mapper never receives a null result.
                        if (!userEntity.hasResult()) {
                            throw new ApiException(userEntity.code, userEntity.message);
                        }
                        return userMapper.transform(userEntity.result);
                    }
                });
    }
}
