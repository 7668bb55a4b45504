/*
 * Sends four profile strings (nickname, avatar, bio and city) to the user service's resetPassword
 * call; update stores them and createObservable forwards them in that order.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ProfileUpdateRequest extends BaseRequest{

    private UserService repository;

    /**
     * These fields are package-private, so code in the same package can read and write them; each
     * is null until update assigns it.
     */
    String nickname;
    String avatar;
    String bio;
    String city;

    @Inject
    public ProfileUpdateRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.resetPassword(nickname, avatar, bio, city);
    }

    public void update(String nickname, String avatar, String bio, String city) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.bio = bio;
        this.city = city;
    }
}
