package com.netease.meixue.presenter;

import com.netease.meixue.data.g.query.DefaultRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the single listUseCase field of a PairListPresenter from a provider. injectMembers
 * calls get() once for each instance it fills.
 */
public final class PairListPresenterMembersInjector implements MembersInjector<PairListPresenter> {
    private final Provider<DefaultRequest> listUseCaseProvider;

    public PairListPresenterMembersInjector(Provider<DefaultRequest> listUseCaseProvider) {
        assert listUseCaseProvider != null;
        this.listUseCaseProvider = listUseCaseProvider;
    }

    @Override
    public void injectMembers(PairListPresenter instance) {
        injectPairListPresenter(instance);
    }

    public static MembersInjector<PairListPresenter> create(Provider<DefaultRequest> listUseCaseProvider) {
        return new PairListPresenterMembersInjector(listUseCaseProvider);
    }

    public void injectPairListPresenter(PairListPresenter instance) {
        // A null instance throws NullPointerException, so the provider is not consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.listUseCase = listUseCaseProvider.get();
    }
}
