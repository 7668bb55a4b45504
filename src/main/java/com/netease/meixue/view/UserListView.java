/*
 * View contract that shows a collection of users and a loading state.
 */
package com.netease.meixue.view;

import com.netease.meixue.model.UserModel;

import java.util.Collection;

public interface UserListView extends BaseView {
    void showUsers(Collection<UserModel> users);

    void showLoading();

    void hideLoading();
}
