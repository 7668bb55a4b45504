/*
 * View contract that shows a page of tag summaries and short messages.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.TagSummary;

public interface TagListView extends BaseView {
    void showTags(Pagination<TagSummary> tags);

    void showMessage(String message);
}
