/*
 * Dagger members injector that sets the three package-private dependency fields of NoteRepository
 * from providers. Each injectMembers call asks every provider once, so an unscoped provider gives
 * each instance fresh objects. NoteRepositoryFactory uses it right after construction.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteRepositoryMembersInjector
        implements MembersInjector<NoteRepository> {
    private final Provider<MeixueApi> apiProvider;
    private final Provider<NoteEntityDataMapper> noteMapperProvider;
    private final Provider<TagEntityDataMapper> tagMapperProvider;

    public NoteRepositoryMembersInjector(Provider<MeixueApi> apiProvider,
                          Provider<NoteEntityDataMapper> noteMapperProvider,
                          Provider<TagEntityDataMapper> tagMapperProvider) {
        // These assert checks run only when Java assertions are enabled. Without them a null
        // provider is stored and fails only when injectMembers calls it.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert noteMapperProvider != null;
        this.noteMapperProvider = noteMapperProvider;
        assert tagMapperProvider != null;
        this.tagMapperProvider = tagMapperProvider;
    }

    @Override
    public void injectMembers(NoteRepository instance) {
        // A null target throws NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
        instance.noteMapper = noteMapperProvider.get();
        instance.tagMapper = tagMapperProvider.get();
    }

    public static MembersInjector<NoteRepository> create(
            Provider<MeixueApi> apiProvider,
            Provider<NoteEntityDataMapper> noteMapperProvider,
            Provider<TagEntityDataMapper> tagMapperProvider) {
        return new NoteRepositoryMembersInjector(
        apiProvider, noteMapperProvider, tagMapperProvider);
    }
}
