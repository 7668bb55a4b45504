/*
 * Fills PushRegistrar's accountManager and eventBus fields from two providers, acting as its
 * Dagger MembersInjector.
 */
package com.netease.meixue.push;

import com.netease.meixue.AccountManager;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushRegistrarMembersInjector implements MembersInjector<PushRegistrar> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<RxBus> eventBusProvider;

    @Override
    public void injectMembers(PushRegistrar pushRegistrar) {
        injectFields(pushRegistrar);
    }

    public PushRegistrarMembersInjector(Provider<AccountManager> accountManagerProvider, Provider<RxBus> eventBusProvider) {
        // Both providers must be non-null, but the asserts check this only when assertions are
        // enabled.
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<PushRegistrar> create(Provider<AccountManager> accountManagerProvider, Provider<RxBus> eventBusProvider) {
        return new PushRegistrarMembersInjector(accountManagerProvider, eventBusProvider);
    }

    /**
     * Throws NullPointerException for a null target. Otherwise it asks each provider once per
     * call, so the provider decides whether instances are shared.
     */
    public void injectFields(PushRegistrar instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountManager = accountManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
    }
}
