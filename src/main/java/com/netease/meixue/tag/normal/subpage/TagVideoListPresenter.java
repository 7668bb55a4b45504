/*
 * Fetches the videos for one tag page and hands them to a view. After injection supplies the
 * request, callers set the tag data and the callback and then call loadVideos, which configures
 * the request, subscribes, and turns each emitted TagContent into a parsed VideoSimple list for
 * the view.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.JsonListParser;

import java.util.List;

import javax.inject.Inject;

public class TagVideoListPresenter {

    TagVideoListView callback;

    @Inject
    TagContentRequest videoRepository;

    TagDataInfo tagDataInfo;

    @Inject
    public TagVideoListPresenter() {
    }

    public void setTagDataInfo(TagDataInfo tagDataInfo) {
        this.tagDataInfo = tagDataInfo;
    }

    public void setCallback(TagVideoListView callback) {
        this.callback = callback;
    }

    /**
     * Does nothing until setTagDataInfo has been given a non-null value; the tag id becomes the
     * request keyword.
     */
    public void loadVideos() {
        if (tagDataInfo != null) {
            videoRepository.setKeyword(tagDataInfo.id)
                    .setPage(20)
                    .setLimit(20)
                    .subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object o) {
                    // Each emission is cast to TagContent, so any other type throws
                    // ClassCastException.
                    handleContent((TagContent) o);
                }

                @Override
                public void onError(Throwable e) {
                    // The callback may be unset, so every use of it is null-checked.
                    if (callback != null) {
                        callback.onLoadError(e);
                    }
                }

                public void handleContent(TagContent tagContent) {
                    // A null response, null list or empty list reports no videos, with
                    // Integer.MAX_VALUE as the total.
                    if (tagContent == null || tagContent.list == null
                            || tagContent.list.isEmpty()) {
                        if (callback != null) {
                            callback.showVideos(null, Integer.MAX_VALUE);
                        }
                        return;
                    }

                    List<VideoSimple> videoList = JsonListParser.fromJsonList(tagContent.list, VideoSimple.class);
                    // The parsed count goes to addOffset before the view is told, or 0 when
                    // parsing yields null; for example, 12 parsed videos pass 12.
                    videoRepository.addOffset(videoList == null ? 0 : videoList.size());
                    if (callback != null) {
                        callback.showVideos(videoList, tagContent.total);
                    }
                }

            });
        }
    }

    public interface TagVideoListView {
        void showVideos(List<VideoSimple> videos, int total);

        void onLoadError(Throwable e);
    }
}
