/*
 * Builds UserRemoteImpl instances from an injected MeixueApi and user mapper; each createApi call
 * returns a new instance sharing both.
 */
package com.netease.meixue.data.remote.user;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;

import javax.inject.Inject;

public class UserRemoteFactory {
    private final MeixueApi repository;
    private final UserEntityDataMapper userMapper;

    @Inject
    public UserRemoteFactory(MeixueApi repository, UserEntityDataMapper userMapper) {
        // Only the repository is checked here; a null mapper is accepted.
        if (repository == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.repository = repository;
        this.userMapper = userMapper;
    }

    /**
     * Returns the same as createApi(); userId does not affect the result.
     */
    public UserRemoteApi createApi(String userId) {
        return createApi();
    }

    public UserRemoteApi createApi() {
        return new UserRemoteImpl(repository, userMapper);
    }
}
