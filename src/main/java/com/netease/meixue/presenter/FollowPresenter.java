/*
 * Drives a follow toggle and a follow-status query for a SimpleStateView. follow stores the
 * requested value on one request and subscribes to it, while loadFollowStatus subscribes to the
 * other request. The status result then switches the view's enabled state and hides loading.
 * attachView must come before either load, because both subscribers call the view directly; detach
 * drops the view and unsubscribes both requests.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.CountRequest;
import com.netease.meixue.data.request.RepositoryOnlyUseCase;
import com.netease.meixue.view.SimpleStateView;

import javax.inject.Inject;

public class FollowPresenter {

    @Inject
    CountRequest followRepository;

    @Inject
    RepositoryOnlyUseCase followStatusRepository;

    SimpleStateView view;

    @Inject
    public FollowPresenter() {
    }

    public void attachView(SimpleStateView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        followRepository.unsubscribe();
        followStatusRepository.unsubscribe();

    }

    public void follow(int isFollow) {
        // The value is set before subscribing, so it is in place when this call's request starts.
        followRepository.setCount(isFollow);
        followRepository.subscribe(new FollowActionSubscriber());
    }

    public void loadFollowStatus() {
        followStatusRepository.subscribe(new FollowStatusSubscriber());
    }

    private class FollowStatusSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object followStatus) {
            onFollowStatusLoaded((Integer) followStatus);
        }

        @Override
        public void onError(Throwable throwable) {
            view.showWarning(throwable.getMessage());
        }

        /**
         * Only 1 enables and only 0 disables; any other value leaves the enabled state as it was,
         * and loading is hidden in every case. A null status throws NullPointerException when it
         * is unboxed for the first comparison.
         */
        public void onFollowStatusLoaded(Integer followStatus) {
            if (followStatus == 1) {
                view.setEnabled(true);
            }
            if (followStatus == 0) {
                view.setEnabled(false);
            }
            view.hideLoading();
        }
    }

    private class FollowActionSubscriber extends LoggingSubscriber<Integer> {
        @Override
        public void onCompleted() {
            view.showLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            view.showTitle(throwable.getMessage());
        }
    }
}
