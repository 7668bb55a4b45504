/*
 * View contract for paged user resources: page selection, results, a total count, errors and toast
 * messages.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.UserResource;

public interface UserResourceView {
    void showPage(int pagePosition);

    void showResources(Pagination<UserResource> result);

    void showError(Throwable throwable);

    void setTotal(int resourceTotal);

    void showToast(String message);
}
