/*
 * Loads a cursor-paged list of users into a FollowerView and sends two kinds of single actions. A
 * shared PageParam holds the last seen id and the page size, and the filter string goes with every
 * page request. loadPage picks one of two page requests by subIndex, and both subscribers move the
 * cursor to the last id of each non-empty page. resetPageParam must run before the first loadPage.
 * toggleFollow and toggleLike report success using values the caller passed in.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.PageParam;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.DatedTaggedRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.TimedRequest;
import com.netease.meixue.view.FollowerView;

import javax.inject.Inject;

public class UserListPresenter {
    @Inject
    TimedRequest pageSource;

    @Inject
    DatedTaggedRequest secondPageSource;

    @Inject
    PagedCursorRequest actionSource;

    @Inject
    IntStringRequest secondActionSource;

    private FollowerView view;
    /**
     * Sent with both page requests; null until setFilter is called.
     */
    private String filter;

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }
    @Inject
    public UserListPresenter() {

    }

    public void setView(FollowerView v) {
        view = v;
    }

    public void cancelRequests() {
        pageSource.unsubscribe();
        actionSource.unsubscribe();
        secondActionSource.unsubscribe();
        secondPageSource.unsubscribe();
    }

    private PageParam pageParam;

    /**
     * Creates the cursor on first use, then rewinds it to lastId "0" and limit 10, so the next
     * loadPage asks for the first page of 10.
     */
    public void resetPageParam() {
        if (pageParam == null) {
            pageParam = new PageParam();
        }
        pageParam.setLastId("0");
        pageParam.setLimit(10L);
    }

    public void toggleFollow(String userId, final int count) {
        // The first argument is fixed at 1; on success the view gets the count the caller passed,
        // not a value from the response.
        actionSource.update(1, userId);
        actionSource.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object result) {
                view.showFollowerCount(count);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(e.getMessage());
            }
        });
    }

    public void toggleLike(String commentId, final int position) {
        secondActionSource.setTypeAndLabel(1, commentId);
        secondActionSource.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object result) {
                view.showPage(position);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(e.getMessage());
            }
        });
    }

    public void loadPage(int subIndex) {
        // 0 selects the primary page request and any other value the secondary one; both read and
        // advance the same pageParam.
        if (subIndex == 0) {
            // Dropping the in-flight page first stops an older result from moving the cursor after
            // the new request is set up.
            pageSource.unsubscribe();
            pageSource.setValues(pageParam.getLastId(), pageParam.getLimit(), filter);
            pageSource.subscribe(new PrimaryPageSubscriber());
        } else {
            secondPageSource.unsubscribe();
            secondPageSource.update(pageParam.getLastId(), pageParam.getLimit(), filter);
            secondPageSource.subscribe(new SecondaryPageSubscriber());
        }


    }

    private class PrimaryPageSubscriber extends LoggingSubscriber {

        @Override
        public void onNext(Object event) {
            handlePage((Pagination<User>) event);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Primary page errors go to showError; secondary ones only to a toast.
            view.showError(e);
        }

        public void handlePage(Pagination<User> result) {
            // The view gets the page even when it is null or empty, and in that case the cursor
            // stays put. Example: a page ending with user id "57" makes the next request send
            // lastId "57".
            view.showFollowers(result);
            if (result != null && result.list != null && result.list.size() > 0) {
                pageParam.setLastId(result.list.get(result.list.size() - 1).id);
            }
        }
    }

    private class SecondaryPageSubscriber extends LoggingSubscriber {

        @Override
        public void onNext(Object event) {
            handlePage((Pagination<User>) event);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            view.showToast(e.getMessage());
        }

        public void handlePage(Pagination<User> result) {
            view.showFollowers(result);
            if (result != null && result.list != null && result.list.size() > 0) {
                pageParam.setLastId(result.list.get(result.list.size() - 1).id);
            }
        }
    }


}
