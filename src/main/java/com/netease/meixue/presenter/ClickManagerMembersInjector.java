package com.netease.meixue.presenter;

import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ClickManager's favorPresenter and praisePresenter. The providers are asked on every
 * injection, so their scopes decide whether instances are shared.
 */
public final class ClickManagerMembersInjector implements MembersInjector<ClickManager> {
    private final Provider<FavorPresenter> firstChannelProvider;
    private final Provider<PraisePresenter> secondChannelProvider;

    public ClickManagerMembersInjector(Provider<FavorPresenter> firstChannelProvider, Provider<PraisePresenter> secondChannelProvider) {
        assert firstChannelProvider != null;
        this.firstChannelProvider = firstChannelProvider;
        assert secondChannelProvider != null;
        this.secondChannelProvider = secondChannelProvider;
    }

    public static MembersInjector<ClickManager> create(Provider<FavorPresenter> firstChannelProvider, Provider<PraisePresenter> secondChannelProvider) {
        return new ClickManagerMembersInjector(firstChannelProvider, secondChannelProvider);
    }

    @Override
    public void injectMembers(ClickManager instance) {
        // A null instance always fails with NullPointerException, whether or not assertions are
        // enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.favorPresenter = firstChannelProvider.get();
        instance.praisePresenter = secondChannelProvider.get();
    }

}
