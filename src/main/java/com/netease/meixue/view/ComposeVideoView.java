/*
 * View contract that shows a paged list of composed videos and their tags, with a second error
 * callback.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Tag;

import java.util.List;

public interface ComposeVideoView extends BaseView {

    void showVideos(Pagination<ComposeVideoData> composeVideoDataPagination);

    void showVideoTags(List<Tag> tags);

    void showError2(Throwable e);

}
