package com.netease.meixue.presenter;

import com.netease.meixue.data.g.query.KeywordSearchRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the detail request and the FavoritePresenter fields of a SkincareDetailPresenter from two
 * providers. injectMembers delegates to injectSkincarePresenter, which calls get() on both
 * providers for each instance. The constructor's null checks are asserts, active only when
 * assertions are enabled.
 */
public final class SkincareDetailPresenterMembersInjector
        implements MembersInjector<SkincareDetailPresenter> {
    private final Provider<KeywordSearchRequest> detailUseCaseProvider;
    private final Provider<FavoritePresenter> likeUseCaseProvider;

    public SkincareDetailPresenterMembersInjector(Provider<KeywordSearchRequest> detailUseCaseProvider,
            Provider<FavoritePresenter> likeUseCaseProvider) {
        assert detailUseCaseProvider != null;
        this.detailUseCaseProvider = detailUseCaseProvider;
        assert likeUseCaseProvider != null;
        this.likeUseCaseProvider = likeUseCaseProvider;
    }

    @Override
    public void injectMembers(SkincareDetailPresenter instance) {
        injectSkincarePresenter(instance);
    }

    public static MembersInjector<SkincareDetailPresenter> create(Provider<KeywordSearchRequest> detailUseCaseProvider,
            Provider<FavoritePresenter> likeUseCaseProvider) {
        return new SkincareDetailPresenterMembersInjector(detailUseCaseProvider, likeUseCaseProvider);
    }

    public void injectSkincarePresenter(SkincareDetailPresenter instance) {
        // Null instances are rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.detailUseCase = detailUseCaseProvider.get();
        instance.likeUseCase = likeUseCaseProvider.get();
    }
}
