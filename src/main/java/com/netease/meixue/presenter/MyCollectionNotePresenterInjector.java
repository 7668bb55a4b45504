/*
 * Fills the two repository fields of a MyCollectionNotePresenter from providers. The
 * ProductSearchFetch provider supplies noteListRepository and the ReplyPageFetch provider supplies
 * noteDeleteRepository. The providers are asked again on every injection, so whether instances are
 * shared depends on how they are bound.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.note.ProductSearchFetch;
import com.netease.meixue.data.g.note.ReplyPageFetch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionNotePresenterInjector implements MembersInjector<MyCollectionNotePresenter> {
    private final Provider<ProductSearchFetch> repositoryProvider;

    private final Provider<ReplyPageFetch> favorRepositoryProvider;

    /**
     * Both null checks are asserts and run only with assertions enabled.
     */
    public MyCollectionNotePresenterInjector(Provider<ProductSearchFetch> repositoryProvider, Provider<ReplyPageFetch> favorRepositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert favorRepositoryProvider != null;
        this.favorRepositoryProvider = favorRepositoryProvider;
    }

    public static MembersInjector<MyCollectionNotePresenter> create(Provider<ProductSearchFetch> repositoryProvider, Provider<ReplyPageFetch> favorRepositoryProvider) {
        return new MyCollectionNotePresenterInjector(repositoryProvider, favorRepositoryProvider);
    }

    @Override
    public void injectMembers(MyCollectionNotePresenter instance) {
        injectFields(instance);
    }

    /**
     * Throws NullPointerException for a null target before any provider is touched. Otherwise it
     * assigns the two fields in order, with one provider get() each.
     */
    public void injectFields(MyCollectionNotePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.noteListRepository = repositoryProvider.get();
        instance.noteDeleteRepository = favorRepositoryProvider.get();
    }


}
