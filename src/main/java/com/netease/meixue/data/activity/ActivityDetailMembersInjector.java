/*
 * Fills the two field-injected services of an ActivityDetailUseCase from providers held since
 * construction. The factory builds the use case through its constructor and then passes it here.
 * injectMembers only forwards to injectActivityDetailUseCase, which takes one ActivityService and
 * one CommentService from the providers on each call.
 */
package com.netease.meixue.data.activity;

import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.api2.CommentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailMembersInjector implements MembersInjector<ActivityDetailUseCase> {
    private final Provider<ActivityService> activityRepositoryProvider;
    private final Provider<CommentService> commentRepositoryProvider;

    public ActivityDetailMembersInjector(Provider<ActivityService> activityRepositoryProvider, Provider<CommentService> commentRepositoryProvider) {
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
        assert commentRepositoryProvider != null;
        this.commentRepositoryProvider = commentRepositoryProvider;
    }

    @Override
    public void injectMembers(ActivityDetailUseCase instance) {
        injectActivityDetailUseCase(instance);
    }

    public static MembersInjector<ActivityDetailUseCase> create(Provider<ActivityService> activityRepositoryProvider, Provider<CommentService> commentRepositoryProvider) {
        return new ActivityDetailMembersInjector(activityRepositoryProvider, commentRepositoryProvider);
    }

    /**
     * Calls get() on both providers for each instance, so whether instances share a service
     * depends on how the providers are scoped. A null instance throws before either provider is
     * touched.
     */
    public void injectActivityDetailUseCase(ActivityDetailUseCase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.activityRepository = activityRepositoryProvider.get();
            instance.commentRepository = commentRepositoryProvider.get();
        }
    }
}
