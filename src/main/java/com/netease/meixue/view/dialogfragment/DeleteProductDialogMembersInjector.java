/*
 * Dagger members injector that fills DeleteProductDialog's keyValueRequest field from the provider
 * given at construction; injectMembers delegates to injectKVRequest.
 */
package com.netease.meixue.view.dialogfragment;

import com.netease.meixue.data.rx.repo.KeyValueRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteProductDialogMembersInjector implements MembersInjector<DeleteProductDialog> {
    private final Provider<KeyValueRequest> kVRequestProvider;

    @Override
    public void injectMembers(DeleteProductDialog deleteProductDialog) {
        injectKVRequest(deleteProductDialog);
    }

    public DeleteProductDialogMembersInjector(Provider<KeyValueRequest> provider) {
        // The null check runs only when Java assertions are enabled.
        assert provider != null;
        this.kVRequestProvider = provider;
    }

    public static MembersInjector<DeleteProductDialog> create(Provider<KeyValueRequest> provider) {
        return new DeleteProductDialogMembersInjector(provider);
    }

    public void injectKVRequest(DeleteProductDialog deleteProductDialog) {
        if (deleteProductDialog == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injection, so the provider's binding decides whether the dialog gets
        // a shared or a fresh KeyValueRequest.
        deleteProductDialog.keyValueRequest = this.kVRequestProvider.get();
    }
}
