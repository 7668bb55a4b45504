package com.netease.meixue.data.remote.user;

import com.netease.meixue.data.entity.UserEntity;
import com.netease.meixue.data.model.UserDetail;

import h.d_2;

import java.util.List;

public interface UserRemoteApi {
    d_2<List<UserEntity>> fetchUsers();

    /**
     * The shown implementation throws instead of emitting null when a response lacks a result.
     */
    d_2<UserDetail> fetchUser(String userId);
}
