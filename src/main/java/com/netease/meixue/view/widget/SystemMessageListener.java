/*
 * Callback for a paged load of system messages, receiving either a loaded page or the error.
 */
package com.netease.meixue.view.widget;

import com.netease.meixue.data.entity.SystemMessageEntity;
import com.netease.meixue.data.model.Pagination;

public interface SystemMessageListener {
    void onLoaded(Pagination<SystemMessageEntity> items);
    void onError(Throwable e);
}
