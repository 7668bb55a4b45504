/*
 * Sets the grassParams field of a GrowGrassPresenter from a provider, once per call to
 * injectMembers.
 */
package com.netease.meixue.presenter.action;

import com.netease.meixue.presenter.CollectionPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowGrassPresenter_MembersInjector implements MembersInjector<GrowGrassPresenter> {
    private final Provider<CollectionPresenter2> paramsProvider;

    public GrowGrassPresenter_MembersInjector(Provider<CollectionPresenter2> paramsProvider) {
        assert paramsProvider != null;
        // Stored without a runtime check if assertions are disabled, so a null provider fails
        // later, in injectGrassParams.
        this.paramsProvider = paramsProvider;
    }

    public static MembersInjector<GrowGrassPresenter> create(Provider<CollectionPresenter2> paramsProvider) {
        return new GrowGrassPresenter_MembersInjector(paramsProvider);
    }

    @Override
    public void injectMembers(GrowGrassPresenter instance) {
        injectGrassParams(instance);
    }

    public void injectGrassParams(GrowGrassPresenter growGrassPresenter) {
        // A null presenter throws before the provider is asked for anything.
        if (growGrassPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            growGrassPresenter.grassParams = paramsProvider.get();
        }
    }
}
