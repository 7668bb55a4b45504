/*
 * Fills the @Inject fields of a ProductDetailPresenter after it has been constructed: the context
 * and share manager declared in ProductSharePresenter, and the notes presenter declared in
 * ProductDetailPresenter. Each injection calls get() on every provider again, so the providers'
 * own scoping decides whether instances are shared between presenters.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailMembersInjector implements MembersInjector<ProductDetailPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<ShareManager> shareManagerProvider;
    private final Provider<ProductNotesPresenter> noteListPresenterProvider;

    @Override
    public void injectMembers(ProductDetailPresenter instance) {
        injectFields(instance);
    }

    public ProductDetailMembersInjector(Provider<Context> contextProvider,
                                        Provider<ShareManager> shareManagerProvider,
                                        Provider<ProductNotesPresenter> noteListPresenterProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider only shows
        // up later, as an exception inside injectFields.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert shareManagerProvider != null;
        this.shareManagerProvider = shareManagerProvider;
        assert noteListPresenterProvider != null;
        this.noteListPresenterProvider = noteListPresenterProvider;
    }

    public static MembersInjector<ProductDetailPresenter> create(Provider<Context> contextProvider,
                                                                 Provider<ShareManager> shareManagerProvider,
                                                                 Provider<ProductNotesPresenter> noteListPresenterProvider) {
        return new ProductDetailMembersInjector(contextProvider, shareManagerProvider, noteListPresenterProvider);
    }

    /**
     * A null target is rejected before any provider is asked. The three fields are
     * package-private, so this injector has to stay in the same package as both presenter classes.
     */
    public void injectFields(ProductDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
        instance.shareManager = shareManagerProvider.get();
        instance.noteListPresenter = noteListPresenterProvider.get();
    }
}
