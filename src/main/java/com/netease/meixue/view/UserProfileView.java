/*
 * View contract that shows a user's detail and a holder of that user's counts.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.request.UserCountsHolder;

public interface UserProfileView extends BaseView {
    void showUserDetail(UserDetail userDetail);

    void showUserData(UserCountsHolder userData);
}
