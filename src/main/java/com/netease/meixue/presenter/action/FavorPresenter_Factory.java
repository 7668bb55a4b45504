/*
 * Builds FavorPresenter instances for dependency injection. Each get takes one value from each API
 * provider for the constructor and then runs the members injector on the new object. create is a
 * static shortcut to the constructor.
 */
package com.netease.meixue.presenter.action;

import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.SearchPageFetch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavorPresenter_Factory implements Factory<FavorPresenter> {
    private final MembersInjector<FavorPresenter> membersInjector;
    private final Provider<SearchPageFetch> favorApiProvider;
    private final Provider<ReplyPageFetch> unfavorApiProvider;

    public FavorPresenter_Factory(MembersInjector<FavorPresenter> membersInjector,
        Provider<SearchPageFetch> favorApiProvider,
        Provider<ReplyPageFetch> unfavorApiProvider) {
        // The null checks run only when assertions are enabled. Otherwise a null argument is
        // stored and fails later, at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert favorApiProvider != null;
        this.favorApiProvider = favorApiProvider;
        assert unfavorApiProvider != null;
        this.unfavorApiProvider = unfavorApiProvider;
    }

    @Override
    public FavorPresenter get() {
        return newInstance();
    }

    /**
     * The presenter is constructed first. It is then passed with membersInjector to MembersInjectors.injectMembers, and
     * that call's result is returned.
     */
    public FavorPresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector,
            new FavorPresenter(favorApiProvider.get(), unfavorApiProvider.get()));
    }

    /**
     * Takes the same three arguments as the constructor and hands them over unchanged.
     */
    public static Factory<FavorPresenter> create(MembersInjector<FavorPresenter> membersInjector,
        Provider<SearchPageFetch> favorApiProvider,
        Provider<ReplyPageFetch> unfavorApiProvider) {
        return new FavorPresenter_Factory(membersInjector, favorApiProvider, unfavorApiProvider);
    }

}
