/*
 * Injects the three dependencies of MyCollectionVideoPresenter: userSession from the
 * AccountManager provider, videoRepository from the MultiQueryUseCase provider and favorRepository
 * from the ReplyPageFetch provider. The presenter reads the user id from userSession on every
 * load, so the keyword sent depends on the account state at load time, not at injection time.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.rx.video.MultiQueryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionVideoPresenterInjector implements MembersInjector<MyCollectionVideoPresenter> {
    private final Provider<AccountManager> userSessionProvider;

    private final Provider<MultiQueryUseCase> videoRepositoryProvider;

    private final Provider<ReplyPageFetch> favorRepositoryProvider;

    /**
     * Each assert checks for null only when assertions are enabled.
     */
    public MyCollectionVideoPresenterInjector(Provider<AccountManager> userSessionProvider, Provider<MultiQueryUseCase> videoRepositoryProvider, Provider<ReplyPageFetch> favorRepositoryProvider) {
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert videoRepositoryProvider != null;
        this.videoRepositoryProvider = videoRepositoryProvider;
        assert favorRepositoryProvider != null;
        this.favorRepositoryProvider = favorRepositoryProvider;
    }

    public static MembersInjector<MyCollectionVideoPresenter> create(Provider<AccountManager> userSessionProvider, Provider<MultiQueryUseCase> videoRepositoryProvider, Provider<ReplyPageFetch> favorRepositoryProvider) {
        return new MyCollectionVideoPresenterInjector(userSessionProvider, videoRepositoryProvider, favorRepositoryProvider);
    }

    @Override
    public void injectMembers(MyCollectionVideoPresenter instance) {
        injectFields(instance);
    }

    /**
     * A null target raises NullPointerException before any provider is queried. Fields are then
     * assigned in declaration order, with one provider get() each.
     */
    public void injectFields(MyCollectionVideoPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userSession = userSessionProvider.get();
        instance.videoRepository = videoRepositoryProvider.get();
        instance.favorRepository = favorRepositoryProvider.get();
    }


}
