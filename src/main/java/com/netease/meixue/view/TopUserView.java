/*
 * Contract for a top-user list screen: the users with a subscription flag, page counts, errors and
 * messages.
 */
package com.netease.meixue.view;

import com.netease.meixue.model.TopUserBaseModel;

import java.util.List;

public interface TopUserView {
    void showError(Throwable throwable);

    void showTopUsers(List<TopUserBaseModel> topUserModels, boolean hasSubscription);

    void showPageCount(int pageCount);

    void showLoadedCount(int loadedPage);

    void showMessage(String message);
}
