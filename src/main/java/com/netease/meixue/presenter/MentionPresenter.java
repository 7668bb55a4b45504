/*
 * Pages through mentions by cursor. reset sets the cursor to "0", loadMore drops any running
 * request and asks for 10 mentions after the cursor, and MentionSubscriber shows each page and
 * then moves the cursor to the last mention's id. setView must run before results arrive.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.my.Mention;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.StringCountUseCase;

import javax.inject.Inject;

public class MentionPresenter {

    @Inject
    StringCountUseCase mentionRepo;

    MentionView view;

    private String cursor;

    @Inject
    public MentionPresenter() {
    }

    public void setView(MentionView view) {
        this.view = view;
    }

    public void reset() {
        // Run this before the first loadMore, or the cursor is still null when it is passed on.
        cursor = "0";
    }

    public void loadMore() {
        mentionRepo.unsubscribe();
        mentionRepo.setKeywordCount(cursor, 10);
        mentionRepo.subscribe(new MentionSubscriber());
    }

    public void refresh() {
        // Only cancels the running request. The cursor keeps its value.
        mentionRepo.unsubscribe();
    }

    private class MentionSubscriber extends LoggingSubscriber<Pagination<Mention>> {

        @Override
        public void onNext(Pagination<Mention> page) {
            onPageLoaded(page);
        }

        public void onPageLoaded(Pagination<Mention> page) {
            view.showMentions(page);
            // A null or empty page leaves the cursor as it was, so the next loadMore sends the
            // same cursor again.
            if (page != null && page.list != null && page.list.size() > 0) {
                cursor = page.list.get(page.list.size() - 1).id;
            }
        }

        @Override
        public void onError(Throwable e) {
            view.onError(e);
        }
    }

    public interface MentionView {

        void showMentions(Pagination<Mention> mentionList);

        void onError(Throwable msg);

    }
}
