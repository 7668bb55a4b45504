/*
 * Fetches the current user's detail on each loadFavorCounts call and turns its four favourite
 * counts into the collection screen's tab titles. The activity must be attached before a result
 * arrives. A null detail and a failed request both show zero on all four tabs. onDestroy
 * unsubscribes the request.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.view.activity.MyCollectionActivity;

import javax.inject.Inject;

public class MyCollectionPresenter {

    private MyCollectionActivity view;

    @Inject
    NoParamUseCase userRepository;

    @Inject
    MyCollectionPresenter() {

    }

    public void attachView(MyCollectionActivity view) {
        this.view = view;
    }

    /**
     * Each call subscribes a new callback, and the result goes to whichever view is attached when
     * it is delivered.
     */
    @SuppressWarnings("unchecked")
    public void loadFavorCounts() {
        userRepository.subscribe(new UserDetailCallback());
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        userRepository.unsubscribe();
    }

    private class UserDetailCallback extends LoggingSubscriber<UserDetail> {
        @Override
        public void onNext(UserDetail userDetail) {
            showCounts(userDetail);
        }

        /**
         * Counts are passed in the order repo, note, video, answer. A null detail falls back to
         * four zeros so that the tabs still get titles.
         */
        public void showCounts(UserDetail userDetail) {
            if (userDetail != null) {
                view.setTabTitles(userDetail.favorRepoCount, userDetail.favorNoteCount, userDetail.favorVideoCount, userDetail.favorAnswerCount);
            } else {
                view.setTabTitles(0, 0, 0, 0);
            }
        }

        @Override
        public void onError(Throwable e) {
            view.setTabTitles(0, 0, 0, 0);
        }
    }
}
