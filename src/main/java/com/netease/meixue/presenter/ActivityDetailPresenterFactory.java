/*
 * Builds ActivityDetailPresenter instances for Dagger. Each get() creates a new presenter with the
 * no-argument constructor and runs it through the supplied MembersInjector, so every presenter
 * comes back with its @Inject fields filled.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivityDetailPresenterFactory implements Factory<ActivityDetailPresenter> {
    private final MembersInjector<ActivityDetailPresenter> membersInjector;

    @Override
    public ActivityDetailPresenter get() {
        return createPresenter();
    }

    public ActivityDetailPresenterFactory(MembersInjector<ActivityDetailPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ActivityDetailPresenter createPresenter() {
        // A fresh presenter on every call; nothing is cached, so each caller gets its own state
        // and subscriptions.
        return MembersInjectors.injectMembers(this.membersInjector, new ActivityDetailPresenter());
    }

    public static Factory<ActivityDetailPresenter> create(MembersInjector<ActivityDetailPresenter> membersInjector) {
        return new ActivityDetailPresenterFactory(membersInjector);
    }
}
