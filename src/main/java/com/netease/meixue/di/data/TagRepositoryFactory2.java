/*
 * Supplies an UploadEntryService built by AppModule.provideUploadEntryService from a
 * NosImageUploader obtained through its Provider; get() forwards to provide, which repeats the
 * lookup each time and rejects a null result.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.repository.NosImageUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagRepositoryFactory2 implements Factory {
    private final AppModule module;
    /**
     * Typed with NosImageUploader, a distinct class from the NosImageUploader2 used by the
     * ImageService factory, so the two providers cannot be swapped.
     */
    private final Provider<NosImageUploader> source;

    @Override
    public Object get(){
        return provide();
    }

    public TagRepositoryFactory2(AppModule appModule, Provider<NosImageUploader> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public UploadEntryService provide() {
        return Preconditions.checkNotNull(this.module.provideUploadEntryService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UploadEntryService> create(AppModule appModule, Provider<NosImageUploader> provider) {
        return new TagRepositoryFactory2(appModule, provider);
    }
}
