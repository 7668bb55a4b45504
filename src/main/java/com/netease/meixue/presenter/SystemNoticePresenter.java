/*
 * Pages through system notices by cursor. reset sets the cursor to "0", loadMore drops any running
 * request and asks for 10 notices after the cursor, and SystemNoticeSubscriber hands each page to
 * the view and then moves the cursor to the last notice's id. setView must run before results
 * arrive.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.SystemNoticeEntity2;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.CountedStringQueryUseCase;
import com.netease.meixue.view.widget.SystemNoticeListener;

import javax.inject.Inject;

public class SystemNoticePresenter {

    @Inject
    CountedStringQueryUseCase noticeRepo;

    SystemNoticeListener view;

    private String cursor;

    @Inject
    public SystemNoticePresenter() {
    }

    public void setView(SystemNoticeListener view) {
        this.view = view;
    }

    public void reset() {
        // Run this before the first loadMore, or a null cursor is passed on.
        cursor = "0";
    }

    public void loadMore() {
        noticeRepo.unsubscribe();
        noticeRepo.setKeywordCount(cursor, 10);
        noticeRepo.subscribe(new SystemNoticeSubscriber());
    }

    public void refresh() {
        // Only cancels the running request. The cursor keeps its value.
        noticeRepo.unsubscribe();
    }

    private class SystemNoticeSubscriber extends LoggingSubscriber<Pagination<SystemNoticeEntity2>> {

        @Override
        public void onNext(Pagination<SystemNoticeEntity2> page) {
            onPageLoaded(page);
        }

        public void onPageLoaded(Pagination<SystemNoticeEntity2> page) {
            // The view sees the page before the cursor moves, so a loadMore made from within
            // onLoaded still uses the previous cursor.
            view.onLoaded(page);
            // A null or empty page keeps the cursor, so the next loadMore repeats the same key.
            if (page != null && page.list != null && page.list.size() > 0) {
                cursor = page.list.get(page.list.size() - 1).id;
            }
        }

        @Override
        public void onError(Throwable e) {
            view.onError(e);
        }
    }
}
