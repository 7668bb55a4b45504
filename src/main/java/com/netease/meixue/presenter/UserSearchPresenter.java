/*
 * Runs paged user searches of 20 from a caller-given offset and sends follow and unfollow requests
 * for one user. Each search cancels the previous one. In every result page, the users in the
 * recommendation list are flagged as recommended before the page goes to the view. Follow and
 * unfollow outcomes reach the view with the list position passed by the caller. detach cancels the
 * search, follow and unfollow requests.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.search.SearchCountUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.view.UserSearchView;

import javax.inject.Inject;

public class UserSearchPresenter {
    private final String TAG = UserSearchPresenter.class.getSimpleName();
    private final SearchCountUseCase userSearchRepo;

    /**
     * Field-injected after construction, so detach, followUser and unfollowUser need injection to
     * have run.
     */
    @Inject
    PagedCursorRequest userFollowRepo;
    @Inject
    IntStringRequest userUnfollowRepo;

    private UserSearchView view;

    @Inject
    public UserSearchPresenter(SearchCountUseCase userSearchUseCase) {
        this.userSearchRepo = userSearchUseCase;
    }

    public void detach() {
        userSearchRepo.unsubscribe();
        userFollowRepo.unsubscribe();
        userUnfollowRepo.unsubscribe();
    }

    /**
     * Shorthand for searchUsersFrom(query, 0); the caller tracks the offset for later pages.
     */
    public void searchUsers(String query) {
        if (!TextUtils.isEmpty(query)) {
            searchUsersFrom(query, 0);
        }
    }

    public void searchUsersFrom(String query, long from) {
        if (!TextUtils.isEmpty(query)) {
            userSearchRepo.unsubscribe();
            userSearchRepo.setParams(query, from, 20L);
            userSearchRepo.subscribe(new UserSearchSubscriber());
        }
    }

    public void setView(UserSearchView view) {
        this.view = view;
    }

    /**
     * position is final so the anonymous subscriber can capture it and hand it to the view on
     * success.
     */
    public void followUser(String id, final int position) {
        // Sets the request with 1 and the user id, then subscribes; unlike searches, any earlier
        // follow request is not unsubscribed first.
        userFollowRepo.update(1, id);
        userFollowRepo.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                view.showResultCount(position);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    public void unfollowUser(String id, final int position) {
        // Sets the unfollow request with 1 and the user id before subscribing; the view gets the
        // captured position on success.
        userUnfollowRepo.setTypeAndLabel(1, id);
        userUnfollowRepo.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                view.showPageCount(position);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    private class UserSearchSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onUsersLoaded((SearchPagination<UserSummary>) o);
        }

        public void onUsersLoaded(SearchPagination<UserSummary> users) {
            // Mark every user in the recommendation list as recommended
            if (users.recList != null) {
                // Observable.from with no scheduler emits synchronously, so every recommended user
                // is flagged before showUserResults runs.
                rx.Observable.from(users.recList).subscribe(new rx.functions.Action1<UserSummary>() {
                    @Override
                    public void call(UserSummary userSummary) {
                        userSummary.isRecommended = true;
                    }
                });
            }
            view.showUserResults(users);
        }

        @Override
        public void onError(Throwable e) {
            view.showSearchError(e);
        }
    }
}
