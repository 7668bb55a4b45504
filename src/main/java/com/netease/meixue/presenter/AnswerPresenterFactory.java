/*
 * Builds AnswerPresenter instances for Dagger. Each get() takes a ListFetch from its provider,
 * passes it to the constructor, and then runs the new presenter through the MembersInjector to
 * fill its @Inject fields.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerPresenterFactory implements Factory<AnswerPresenter> {
    private final MembersInjector<AnswerPresenter> membersInjector;
    private final Provider<ListFetch> repositoryProvider;

    @Override
    public AnswerPresenter get() {
        return createPresenter();
    }

    public AnswerPresenterFactory(MembersInjector<AnswerPresenter> membersInjector, Provider<ListFetch> repositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public AnswerPresenter createPresenter() {
        // The constructor argument is fetched anew from the provider on each call, before field
        // injection, so the superclass gets its repository first.
        return MembersInjectors.injectMembers(this.membersInjector, new AnswerPresenter(this.repositoryProvider.get()));
    }

    public static Factory<AnswerPresenter> create(MembersInjector<AnswerPresenter> membersInjector, Provider<ListFetch> repositoryProvider) {
        return new AnswerPresenterFactory(membersInjector, repositoryProvider);
    }
}
