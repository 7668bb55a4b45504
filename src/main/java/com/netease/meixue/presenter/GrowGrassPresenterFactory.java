/*
 * Dagger factory that builds a GrowGrassPresenter through its constructor. On every get() it pulls
 * the item request and the action use case from their providers, so each call yields a new
 * presenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.product.ItemRequestWithId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowGrassPresenterFactory implements Factory<GrowGrassPresenter> {
    private final Provider<ItemRequestWithId> repositoryProvider;

    private final Provider<com.netease.meixue.presenter.action.GrowGrassPresenter> useCaseProvider;

    /**
     * The null checks use assert, so they only take effect when Java assertions are enabled.
     */
    public GrowGrassPresenterFactory(Provider<ItemRequestWithId> repositoryProvider, Provider<com.netease.meixue.presenter.action.GrowGrassPresenter> useCaseProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public GrowGrassPresenter get() {
        return new GrowGrassPresenter(repositoryProvider.get(), useCaseProvider.get());
    }

    public static Factory<GrowGrassPresenter> create(Provider<ItemRequestWithId> repositoryProvider, Provider<com.netease.meixue.presenter.action.GrowGrassPresenter> useCaseProvider) {
        return new GrowGrassPresenterFactory(repositoryProvider, useCaseProvider);
    }


}
