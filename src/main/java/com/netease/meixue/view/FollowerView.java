/*
 * View contract for a paged follower list, the follower count, toasts and the current page.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;

public interface FollowerView extends BaseView {
    void showFollowers(Pagination<User> pagedUsers);
    void showFollowerCount(int followerCount);
    void showToast(String text);
    void showPage(int page);
}
