/*
 * Loads the signed-in user's detail and counts into a UserProfileView. loadUserDetail fetches the
 * detail by user id, and on success shows it and saves a User built from it. loadRecommend fetches
 * counts and passes them to showUserData. Every view call here checks for null, so replies that
 * arrive after the view is unset are dropped. release unsubscribes both requests.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.request.KeyedFetchRequest;
import com.netease.meixue.data.request.UserCountsHolder;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.UserProfileView;

import javax.inject.Inject;

public class UserDetailPresenter {

    @Inject
    AccountManager userManager;

    @Inject
    KeyedFetchRequest userDetailRepository;

    @Inject
    ResourceRequest userRecommendRepository;

    private UserProfileView view;

    @Inject
    public UserDetailPresenter(){
        // No-op
    }

    public void setView(UserProfileView view) {
        this.view = view;
    }

    public void release() {
        this.userDetailRepository.unsubscribe();
        this.userRecommendRepository.unsubscribe();
    }

    public void loadUserDetail() {
        // Without a signed-in account the view gets a null detail and nothing is fetched. Otherwise
        // the detail is fetched by the user id.
        if (!userManager.isLoggedIn()) {
            if (view != null) {
                view.showUserDetail(null);
            }
        } else {
            if (view != null) {
                // getTitleArg is called and its result ignored, before the request is sent.
                view.getTitleArg();
            }
            // The key is read from userManager at call time, so each load uses the current user
            // id.
            userDetailRepository.setKey(userManager.getUserId());
            userDetailRepository.subscribe(new LoggingSubscriber<UserDetail>() {
                @Override
                public void onNext(UserDetail detail) {
                    handleDetail(detail);
                }

                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        view.showError(e);
                    }
                }

                public void handleDetail(UserDetail detail) {
                    // The user is saved only when a view is attached, since the save sits inside
                    // the null check.
                    if (view != null) {
                        view.getMessageArg();
                        view.showUserDetail(detail);

                        // cache the user built from the fetched detail
                        userManager.saveUser(User.getUserByUserDetail(detail));
                    }
                }
            });
        }
    }

    public void loadRecommend() {
        // No onError override here, so errors from this request are not passed to the view.
        userRecommendRepository.subscribe(new LoggingSubscriber<UserCountsHolder>() {
            @Override
            public void onNext(UserCountsHolder counts) {
                handleRecommend(counts);
            }

            public void handleRecommend(UserCountsHolder counts) {
                if (view != null) {
                    view.showUserData(counts);
                }
            }
        });
    }

}
