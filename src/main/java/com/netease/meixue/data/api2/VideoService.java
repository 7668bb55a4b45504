package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.VideoDetail;

import h.d_2;

public interface VideoService {
    /**
     * This pages by pageMum and pageSize, both ints, so a swap compiles.
     */
    d_2<PaginationVideoSimple> getVideos(int pageMum,
                                         int pageSize);

    /**
     * The cursor comes last, after the String orderBy. getVideosPage puts the cursor before
     * pageSize.
     */
    d_2<PaginationVideoSimple> getVideoList(String userId,
                                            int pageSize,
                                            String orderBy,
                                            int cursor);

    /**
     * recommend and userId are Strings that follow id.
     */
    d_2<VideoDetail> getVideoDetail(String id,
                                    String recommend,
                                    String userId);

    d_2<PaginationVideoSimple> getVideosPage(String userId,
                                             int cursor,
                                             int pageSize);

    d_2<Void> deleteVideo(String id);

    /**
     * Compose videos and their drafts take the same (userId, page, pageSize) signature.
     */
    d_2<Pagination<ComposeVideoData>> getComposeVideos(String userId,
                                                       int page,
                                                       int pageSize);

    d_2<Pagination<ComposeVideoData>> getComposeVideoDrafts(String userId,
                                                            int page,
                                                            int pageSize);
}
