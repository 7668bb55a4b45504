/*
 * Fills an InterestedTagPresenter's userManager and activity fields from an AccountManager
 * provider and an Activity provider passed to the constructor or to create. injectFields rejects a
 * null presenter and calls get() on each provider once per call.
 */
package com.netease.meixue.presenter;

import android.app.Activity;

import com.netease.meixue.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPresenterMembersInjector implements MembersInjector<InterestedTagPresenter> {
    private final Provider<AccountManager> appProvider;
    private final Provider<Activity> activityProvider;

    @Override
    public void injectMembers(InterestedTagPresenter instance) {
        injectFields(instance);
    }

    public DataPresenterMembersInjector(Provider<AccountManager> appProvider, Provider<Activity> activityProvider) {
        assert appProvider != null;
        this.appProvider = appProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<InterestedTagPresenter> create(Provider<AccountManager> appProvider, Provider<Activity> activityProvider) {
        return new DataPresenterMembersInjector(appProvider, activityProvider);
    }

    /**
     * appProvider fills userManager and activityProvider fills activity, in that order, with no
     * check on the values returned.
     */
    public void injectFields(InterestedTagPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userManager = this.appProvider.get();
        instance.activity = this.activityProvider.get();
    }
}
