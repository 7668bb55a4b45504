/*
 * Pages through a user's fan list by cursor for a FanListView. initParam sets the cursor to "0"
 * with limit 10, loadUsers cancels any previous request and sends the cursor with the user id, and
 * each non-empty page moves the cursor to its last user's id for the next call. view is
 * package-visible so FanCountSubscriber in the same package can report through it.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.PageParam;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.TripleParamUseCase;
import com.netease.meixue.view.FanListView;

import javax.inject.Inject;

public class UserListPresenter2 
{
    @Inject
    TripleParamUseCase userRepository;

    @Inject
    IntStringRequest tagRepository;

    private PageParam pageParam;
    FanListView view;

    public void setView(FanListView view) {
        this.view = view;
    }

    @Inject
    public UserListPresenter2()
    {
    }

    public void refresh() {
        this.userRepository.unsubscribe();
        this.tagRepository.unsubscribe();
    }

    public void initParam() {
        if (this.pageParam == null) {
            this.pageParam = new PageParam();
        }
        this.pageParam.setLastId("0");
        this.pageParam.setLimit(10L);
    }

    public void loadUsers(String userId) {
        this.userRepository.unsubscribe();
        // pageParam must have been set by initParam; it is read without a null check.
        this.userRepository.setParams(this.pageParam.getLastId(), this.pageParam.getLimit(), userId);
        this.userRepository.subscribe(new UserListSubscriber());
    }

    private class UserListSubscriber extends LoggingSubscriber<Pagination<User>> {

        @Override
        public void onNext(Pagination<User> userPagination) {
            onUsersLoaded(userPagination);
        }

        /**
         * The empty body replaces the inherited completion handling, so nothing runs on
         * completion.
         */
        @Override
        public void onCompleted() {
            
        }

        @Override
        public void onError(Throwable e) {
            UserListPresenter2.this.view.showError(e);
        }

        public void onUsersLoaded(Pagination<User> pagination) {
            // The view gets the page before the cursor moves, and it also gets a null pagination,
            // which the check below skips.
            UserListPresenter2.this.view.showFans(pagination);

            if (pagination != null && pagination.list != null && pagination.list.size() > 0) {
                // Example: a page whose last user has id "u9" makes the next loadUsers send lastId
                // "u9".
                UserListPresenter2.this.pageParam.setLastId(pagination.list.get(pagination.list.size() - 1).id);
            }
        }
    }
}
