/*
 * Updates a user profile through the user service: setProfile stores a UserProfile and
 * createObservable passes it to updateProfile.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.UserProfile;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class UserProfileRequest extends BaseRequest{

    private UserService repository;
    private UserProfile profile;

    @Inject
    public UserProfileRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setProfile(UserProfile profile) {
        this.profile =profile;
    }

    @Override
    public Observable createObservable() {
        // The profile is read when this runs, so setProfile must come first; with no profile set,
        // null is sent.
        return repository.updateProfile(profile);
    }
}
