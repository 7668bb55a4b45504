/*
 * Pages through system messages by cursor. loadMore asks for 20 messages after the cursor and
 * subscribes a SystemMessageSubscriber, which moves the cursor to the last message's id and then
 * hands the page to the view. The cursor starts null and changes only through setCursor or a
 * non-empty page. setView must run before results arrive.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.SystemMessageEntity;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.CountedStringUseCase;
import com.netease.meixue.view.widget.SystemMessageListener;

import javax.inject.Inject;

public class SystemMessagePresenter {

    @Inject
    CountedStringUseCase messageRepo;

    SystemMessageListener view;

    private String cursor;

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setView(SystemMessageListener view) {
        this.view = view;
    }

    @Inject
    public SystemMessagePresenter() {
    }

    public void loadMore() {
        // The page size here is 20, and the request key is whatever cursor holds at this moment.
        messageRepo.setKeywordCount(cursor, 20);
        messageRepo.subscribe(new SystemMessageSubscriber());
    }

    public void refresh() {
        // Only cancels the running request. The cursor keeps its value.
        messageRepo.unsubscribe();
    }

    private class SystemMessageSubscriber extends LoggingSubscriber<Pagination<SystemMessageEntity>> {

        @Override
        public void onNext(Pagination<SystemMessageEntity> page) {
            onPageLoaded(page);
        }

        public void onPageLoaded(Pagination<SystemMessageEntity> page) {
            // The cursor moves before onLoaded, so a loadMore called from inside onLoaded already
            // asks for the following page. An empty or null page leaves it unchanged.
            if (page != null && page.list != null && page.list.size() > 0) {
                cursor = page.list.get(page.list.size() - 1).id;
            }
            view.onLoaded(page);
        }

        @Override
        public void onError(Throwable e) {
            view.onError(e);
        }
    }
}
