/*
 * View contract for a paged fan list, a fan count and short messages.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;

public interface FanListView extends BaseView {
    void showFans(Pagination<User> pagedUsers);

    void showMessage(String message);

    void showFanCount(int fanCount);
}
