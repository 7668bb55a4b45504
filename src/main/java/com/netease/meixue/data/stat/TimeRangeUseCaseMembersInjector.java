/*
 * Sets the UserRankService field of a TimeRangeUseCase from a provider after construction.
 * injectMembers forwards to injectTimeRangeUseCase, which the factory calls through
 * MembersInjectors.
 */
package com.netease.meixue.data.stat;

import com.netease.meixue.data.api2.UserRankService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeRangeUseCaseMembersInjector implements MembersInjector<TimeRangeUseCase> {
    private final Provider<UserRankService> statRepositoryProvider;

    public TimeRangeUseCaseMembersInjector(Provider<UserRankService> statRepositoryProvider) {
        assert statRepositoryProvider != null;
        this.statRepositoryProvider = statRepositoryProvider;
    }

    @Override
    public void injectMembers(TimeRangeUseCase instance) {
        injectTimeRangeUseCase(instance);
    }

    public static MembersInjector<TimeRangeUseCase> create(Provider<UserRankService> statRepositoryProvider) {
        return new TimeRangeUseCaseMembersInjector(statRepositoryProvider);
    }

    /**
     * A null instance throws before the provider runs. Otherwise the provider is asked once per
     * call, and its result replaces the timeRangeRepository field.
     */
    public void injectTimeRangeUseCase(TimeRangeUseCase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.timeRangeRepository = statRepositoryProvider.get();
        }
    }
}
