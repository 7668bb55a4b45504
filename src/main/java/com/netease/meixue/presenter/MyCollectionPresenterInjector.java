/*
 * Sets the single injected field of MyCollectionPresenter, userRepository, from a NoParamUseCase
 * provider. injectMembers and injectFields do the same work, and a null target raises
 * NullPointerException before the provider is asked.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.NoParamUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionPresenterInjector implements MembersInjector<MyCollectionPresenter> {
    private final Provider<NoParamUseCase> userRepositoryProvider;

    public MyCollectionPresenterInjector(Provider<NoParamUseCase> userRepositoryProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<MyCollectionPresenter> create(Provider<NoParamUseCase> userRepositoryProvider) {
        return new MyCollectionPresenterInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(MyCollectionPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(MyCollectionPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every injection, so separate presenters get whatever instance
        // or instances its binding supplies.
        instance.userRepository = userRepositoryProvider.get();
    }


}
