package com.netease.meixue.presenter;

import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.video.RangeQueryUseCase;
import com.netease.meixue.view.activity.AllVideosActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the all-videos list: pages the videos (by offset into the list) and hands the view
 * every video loaded so far.
 */
public class AnswerHolder {

    static final int PAGE_SIZE = 20;

    @Inject
    RangeQueryUseCase answerUseCase;

    private AllVideosActivity view;
    private final List<VideoSimple> videos = new ArrayList<>();
    private int page = 0;
    private boolean hasMore = true;
    private boolean loading;

    @Inject
    public AnswerHolder() {
    }

    public void setView(AllVideosActivity view) {
        this.view = view;
    }

    /**
     * refresh starts again from the first page; otherwise the next page is asked for unless the
     * last one had no successor or a load is running.
     */
    public void loadVideos(final boolean refresh) {
        if (!refresh && (loading || !hasMore)) {
            return;
        }
        loading = true;
        final int nextPage = refresh ? 1 : page + 1;
        answerUseCase.unsubscribe();
        answerUseCase.setRange(refresh ? 0 : videos.size(), PAGE_SIZE);
        answerUseCase.subscribe(new LoggingSubscriber<PaginationVideoSimple>() {
            @Override
            public void onNext(PaginationVideoSimple result) {
                loading = false;
                page = nextPage;
                if (refresh) {
                    videos.clear();
                }
                if (result != null && result.list != null) {
                    videos.addAll(result.list);
                }
                hasMore = result != null && result.hasNext;
                if (view != null) {
                    view.showVideos(new ArrayList<>(videos), hasMore);
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        answerUseCase.unsubscribe();
        view = null;
    }
}
