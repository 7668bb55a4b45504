/*
 * Callback for a paged load of system notices, receiving either a loaded page or the error.
 */
package com.netease.meixue.view.widget;

import com.netease.meixue.data.entity.SystemNoticeEntity2;
import com.netease.meixue.data.model.Pagination;

public interface SystemNoticeListener {
    void onLoaded(Pagination<SystemNoticeEntity2> items);
    void onError(Throwable e);
}
