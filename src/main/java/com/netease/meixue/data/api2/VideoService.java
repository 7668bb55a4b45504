/*
 * Declares Rx calls for videos: offset pages, per-user lists and pages, a single detail read,
 * deletion, and paged compose videos and their drafts.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.VideoDetail;

import rx.Observable;

public interface VideoService {
    /**
     * Pages by offset into the list (pageMum, the API's offset) and pageSize (the API's limit).
     */
    Observable<PaginationVideoSimple> getVideos(int pageMum,
                                         int pageSize);

    /**
     * Unlike getVideosPage, it adds an orderBy String and puts the int cursor last.
     */
    Observable<PaginationVideoSimple> getVideoList(String userId,
                                            int pageSize,
                                            String orderBy,
                                            int cursor);

    /**
     * recommend is passed as a String, beside the video id and a user id.
     */
    Observable<VideoDetail> getVideoDetail(String id,
                                    String recommend,
                                    String userId);

    Observable<PaginationVideoSimple> getVideosPage(String userId,
                                             int cursor,
                                             int pageSize);

    /**
     * Emits Void, so any item is null and only completion or error carries the outcome.
     */
    Observable<Void> deleteVideo(String id);

    /**
     * Shares its user id, page and page size parameters with getComposeVideoDrafts.
     */
    Observable<Pagination<ComposeVideoData>> getComposeVideos(String userId,
                                                       int page,
                                                       int pageSize);

    Observable<Pagination<ComposeVideoData>> getComposeVideoDrafts(String userId,
                                                            int page,
                                                            int pageSize);
}
