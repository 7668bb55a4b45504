/*
 * Dagger members injector that fills the three @Inject fields of ProductNotesPresenter after it
 * has been constructed. Each injection asks every Provider for a value.
 * ProductNotesPresenterFactory passes each new presenter through an injector of this type, so the
 * fields are set before any presenter method can run.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.note.NoteListUseCase;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductNotesMembersInjector implements MembersInjector<ProductNotesPresenter> {
    /**
     * Feeds ProductNotesPresenter.useCase. injectFields maps the three providers to fields by
     * position, not by provider name.
     */
    private final Provider<PraisePresenter> useCaseProvider;
    private final Provider<NoteListUseCase> repositoryProvider;
    private final Provider<ImageUploadPresenter3> commentStoreProvider;

    @Override
    public void injectMembers(ProductNotesPresenter instance) {
        injectFields(instance);
    }

    public ProductNotesMembersInjector(Provider<PraisePresenter> useCaseProvider, Provider<NoteListUseCase> repositoryProvider, Provider<ImageUploadPresenter3> commentStoreProvider) {
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert commentStoreProvider != null;
        this.commentStoreProvider = commentStoreProvider;
    }

    public static MembersInjector<ProductNotesPresenter> create(Provider<PraisePresenter> useCaseProvider, Provider<NoteListUseCase> repositoryProvider, Provider<ImageUploadPresenter3> commentStoreProvider) {
        return new ProductNotesMembersInjector(useCaseProvider, repositoryProvider, commentStoreProvider);
    }

    /**
     * Rejects a null instance before any provider is asked. Each call runs get() on all three
     * providers, so whether presenters share instances depends on how those providers are scoped.
     */
    public void injectFields(ProductNotesPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.useCase = this.useCaseProvider.get();
        instance.noteRepository = this.repositoryProvider.get();
        instance.commentStore = this.commentStoreProvider.get();
    }
}
