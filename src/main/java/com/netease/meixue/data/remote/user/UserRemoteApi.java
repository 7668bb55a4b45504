/*
 * Contract for fetching the user list as raw entities and one user's detail already mapped to a
 * model.
 */
package com.netease.meixue.data.remote.user;

import com.netease.meixue.data.entity.UserEntity;
import com.netease.meixue.data.model.UserDetail;

import rx.Observable;

import java.util.List;

public interface UserRemoteApi {
    Observable<List<UserEntity>> fetchUsers();

    Observable<UserDetail> fetchUser(String userId);
}
