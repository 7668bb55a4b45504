/*
 * Declares three Rx reads, each paged by a long cursor and a long page size: user pages,
 * user-resource pages and a TopUser result.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.TopUser;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserResource;

import rx.Observable;

public interface UserRankService {

    Observable<Pagination<User>> getUsers(long cursor,
                                   long pageSize);

    Observable<Pagination<UserResource>> getUserResources(long cursor,
                                                   long pageSize);

    Observable<TopUser> getTopUser(long cursor,
                            long pageSize);
}
