/*
 * Supplies a NoteService built by AppModule.provideNoteService from a NoteRepository pulled
 * through the stored Provider on every request; construction only stores references and does no
 * other work.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.repository.NoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentRepositoryFactory2 implements Factory {
    private final AppModule module;
    private final Provider<NoteRepository> source;

    @Override
    public Object get(){
        return provide();
    }

    public CommentRepositoryFactory2(AppModule appModule, Provider<NoteRepository> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public NoteService provide() {
        // The repository provider's get() runs before the module method, so any failure while
        // building the repository propagates out of provide before the null check is reached.
        return Preconditions.checkNotNull(this.module.provideNoteService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NoteService> create(AppModule appModule, Provider<NoteRepository> provider) {
        return new CommentRepositoryFactory2(appModule, provider);
    }
}
