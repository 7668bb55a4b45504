/*
 * Injects a NoteListPresenter in one pass. networkService, which NoteListPresenter does not
 * declare and so inherits, comes from a PraisePresenter provider. noteRepository and mapper come
 * from the ProductSearchFetch and ResourceContentEntityDataMapper providers. A presenter built
 * through the factory therefore has all three before its first load.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.g.note.ProductSearchFetch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteListPresenterInjector implements MembersInjector<NoteListPresenter> {
    private final Provider<com.netease.meixue.presenter.action.PraisePresenter> storeProvider;

    private final Provider<ProductSearchFetch> noteRepositoryProvider;

    private final Provider<ResourceContentEntityDataMapper> mapperProvider;

    /**
     * The provider null checks are asserts and run only with assertions enabled.
     */
    public NoteListPresenterInjector(Provider<com.netease.meixue.presenter.action.PraisePresenter> storeProvider, Provider<ProductSearchFetch> noteRepositoryProvider, Provider<ResourceContentEntityDataMapper> mapperProvider) {
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert noteRepositoryProvider != null;
        this.noteRepositoryProvider = noteRepositoryProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    public static MembersInjector<NoteListPresenter> create(Provider<com.netease.meixue.presenter.action.PraisePresenter> storeProvider, Provider<ProductSearchFetch> noteRepositoryProvider, Provider<ResourceContentEntityDataMapper> mapperProvider) {
        return new NoteListPresenterInjector(storeProvider, noteRepositoryProvider, mapperProvider);
    }

    @Override
    public void injectMembers(NoteListPresenter instance) {
        injectFields(instance);
    }

    /**
     * A null target raises NullPointerException before any provider is asked.
     */
    public void injectFields(NoteListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.networkService = storeProvider.get();
        instance.noteRepository = noteRepositoryProvider.get();
        instance.mapper = mapperProvider.get();
    }


}
