/*
 * Loads videos page by page using a cursor. loadVideos sends key, type, the cursor and a page size
 * of 20 to CachedListRequest. VideoLoadCallback merges each page into the shared videos list,
 * moves lastId to the last video's id and passes the whole list to the view. attachView must come
 * before loadVideos.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.product.CachedListRequest;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class VideoListPresenter {
    @Inject
    CachedListRequest repository;

    private VideoListView listener;
    private String lastId = "0";
    private List<VideoSimple> videos = new LinkedList<>();

    @Inject
    public VideoListPresenter() {

    }

    public void attachView(VideoListView listener) {
        this.listener = listener;
    }

    /**
     * A refresh sends cursor "0", and the list is cleared only when its result arrives. Otherwise
     * the page after lastId is requested and appended. No earlier request is cancelled here.
     */
    public void loadVideos(String key, String type, boolean refresh) {
        repository.setParams(key, type, refresh ? "0" : lastId, 20);
        repository.subscribe(new VideoLoadCallback(refresh));
    }

    /**
     * Returns the live list that the callbacks clear and append to; a refresh result empties it in
     * place.
     */
    public List<VideoSimple> getVideos() {
        return videos;
    }

    public void cancel() {
        repository.unsubscribe();
    }

    private class VideoLoadCallback extends LoggingSubscriber {
        private boolean refreshFlag;

        @Override
        public void onNext(Object obj) {
            handleVideos((Pagination<VideoSimple>) obj);
        }

        public VideoLoadCallback (boolean refresh) {
            refreshFlag = refresh;
        }

        public void handleVideos(Pagination<VideoSimple> result) {
            if (refreshFlag) {
                videos.clear();
            }

            // A null page list adds nothing. If the accumulated list ends up empty, the cursor
            // goes back to "0". For example, 20 held videos plus a page of 20 gives 40, with
            // lastId set to the 40th video's id.
            videos.addAll(result.list != null ? result.list : new LinkedList<VideoSimple>());
            if (videos.size() != 0) {
                lastId = videos.get(videos.size() - 1).id;
            } else {
                lastId = "0";
            }

            listener.showVideos(videos, result.hasNext);
        }

        @Override
        public void onError(Throwable e) {
            listener.onError(e);
        }
    }

    public interface VideoListView {
        void showVideos(List<VideoSimple> videos, boolean hasNext);

        void onError(Throwable e);
    }
}
