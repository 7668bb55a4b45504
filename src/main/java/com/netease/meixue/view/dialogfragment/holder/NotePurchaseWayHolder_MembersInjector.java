/*
 * Fills a NotePurchaseWayHolder's recommendRepository field with a SearchTagUseCase taken from a
 * Dagger Provider; create() builds the injector, and injectMembers() calls the provider's get()
 * again on each call.
 */
package com.netease.meixue.view.dialogfragment.holder;

import com.netease.meixue.data.g.search.SearchTagUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotePurchaseWayHolder_MembersInjector implements MembersInjector<NotePurchaseWayHolder> {
    private final Provider<SearchTagUseCase> purchaseWayRepositoryProvider;

    public NotePurchaseWayHolder_MembersInjector(Provider<SearchTagUseCase> purchaseWayRepositoryProvider) {
        assert purchaseWayRepositoryProvider != null;
        this.purchaseWayRepositoryProvider = purchaseWayRepositoryProvider;
    }

    public static MembersInjector<NotePurchaseWayHolder> create(Provider<SearchTagUseCase> purchaseWayRepositoryProvider) {
        return new NotePurchaseWayHolder_MembersInjector(purchaseWayRepositoryProvider);
    }

    @Override
    public void injectMembers(NotePurchaseWayHolder instance) {
        // A null instance fails fast with a NullPointerException rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.recommendRepository = this.purchaseWayRepositoryProvider.get();
        }
    }
}
