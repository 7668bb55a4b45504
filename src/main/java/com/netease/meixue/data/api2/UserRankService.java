package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.TopUser;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserResource;

import h.d_2;

/**
 * All three calls take a cursor and then a pageSize, both as longs, so swapping them compiles.
 */
public interface UserRankService {

    d_2<Pagination<User>> getUsers(long cursor,
                                   long pageSize);

    d_2<Pagination<UserResource>> getUserResources(long cursor,
                                                   long pageSize);

    d_2<TopUser> getTopUser(long cursor,
                            long pageSize);
}
