/*
 * Dagger members injector for PhoneBindFailedDialogFragment; injectMembers routes to
 * injectPhoneData, which puts an AdviceFeedbackPresenter2 into presenter and an ActivityNavigator
 * into loginManager.
 */
package com.netease.meixue.view.dialogfragment;

import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AdviceFeedbackPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBindFailedDialogFragmentMembersInjector implements MembersInjector<PhoneBindFailedDialogFragment> {
    private final Provider<ActivityNavigator> navigatorProvider;
    private final Provider<AdviceFeedbackPresenter2> phoneProvider;

    @Override
    public void injectMembers(PhoneBindFailedDialogFragment phoneBindFailedDialogFragment) {
        injectPhoneData(phoneBindFailedDialogFragment);
    }

    /**
     * The constructor and create take the presenter provider first and the navigator provider
     * second; the asserts reject nulls only when assertions are enabled.
     */
    public PhoneBindFailedDialogFragmentMembersInjector(Provider<AdviceFeedbackPresenter2> presenterProvider, Provider<ActivityNavigator> activityNavigatorProvider) {
        assert presenterProvider != null;
        this.phoneProvider = presenterProvider;
        assert activityNavigatorProvider != null;
        this.navigatorProvider = activityNavigatorProvider;
    }

    public static MembersInjector<PhoneBindFailedDialogFragment> create(Provider<AdviceFeedbackPresenter2> presenterProvider, Provider<ActivityNavigator> activityNavigatorProvider) {
        return new PhoneBindFailedDialogFragmentMembersInjector(presenterProvider, activityNavigatorProvider);
    }

    public void injectPhoneData(PhoneBindFailedDialogFragment phoneBindFailedDialogFragment) {
        // A null target throws before either provider is called.
        if (phoneBindFailedDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        phoneBindFailedDialogFragment.presenter = this.phoneProvider.get();
        // The loginManager field receives the ActivityNavigator. Both get() calls repeat on every
        // injection, so the providers' bindings decide whether instances are shared.
        phoneBindFailedDialogFragment.loginManager = this.navigatorProvider.get();
    }
}
