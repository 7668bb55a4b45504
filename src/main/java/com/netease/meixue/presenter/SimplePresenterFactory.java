/*
 * Builds AccountBindingPresenter instances for Dagger. Each get() creates a new presenter with the
 * no-argument constructor and runs it through the supplied MembersInjector to fill its @Inject
 * fields.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SimplePresenterFactory implements Factory<AccountBindingPresenter> {
    private final MembersInjector<AccountBindingPresenter> membersInjector;

    @Override
    public AccountBindingPresenter get() {
        return createPresenter();
    }

    public SimplePresenterFactory(MembersInjector<AccountBindingPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public AccountBindingPresenter createPresenter() {
        // A fresh presenter on every call; nothing is cached between calls.
        return MembersInjectors.injectMembers(this.membersInjector, new AccountBindingPresenter());
    }

    public static Factory<AccountBindingPresenter> create(MembersInjector<AccountBindingPresenter> membersInjector) {
        return new SimplePresenterFactory(membersInjector);
    }
}
