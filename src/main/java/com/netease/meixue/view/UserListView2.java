/*
 * Receives a page of users and changes to one user's follow state, keyed by user id.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;

public interface UserListView2 extends BaseView {
    void showUsers(Pagination<User> users);

    void updateFollowState(String userId, boolean followed);

}
