/*
 * Builds PraisePresenter instances for dependency injection. Each get calls the FeedUseCase
 * provider for the constructor argument and then runs the members injector on the new object.
 */
package com.netease.meixue.presenter.action;

import com.netease.meixue.data.g.note.FeedUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PraisePresenter_Factory implements Factory<PraisePresenter> {
    private final MembersInjector<PraisePresenter> membersInjector;
    private final Provider<FeedUseCase> praiseApiProvider;

    public PraisePresenter_Factory(MembersInjector<PraisePresenter> membersInjector,
        Provider<FeedUseCase> praiseApiProvider) {
        // The null checks happen only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert praiseApiProvider != null;
        this.praiseApiProvider = praiseApiProvider;
    }

    @Override
    public PraisePresenter get() {
        return newInstance();
    }

    public PraisePresenter newInstance() {
        // The new instance and membersInjector are passed to MembersInjectors.injectMembers, and that call's result is
        // returned.
        return MembersInjectors.injectMembers(membersInjector, new PraisePresenter(praiseApiProvider.get()));
    }

    /**
     * Takes the same arguments as the constructor and hands them over unchanged.
     */
    public static Factory<PraisePresenter> create(MembersInjector<PraisePresenter> membersInjector,
        Provider<FeedUseCase> praiseApiProvider) {
        return new PraisePresenter_Factory(membersInjector, praiseApiProvider);
    }

}
