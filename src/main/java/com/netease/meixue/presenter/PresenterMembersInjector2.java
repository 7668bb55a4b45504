/*
 * Fills the two package-visible fields of an ImageUploadPresenter3 by calling each provider once
 * per injection. create and the constructor take the same pair of providers.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.PostCommentDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector2 implements MembersInjector<ImageUploadPresenter3> {
    private final Provider<PostCommentDataUseCase> dataSourceProvider;
    private final Provider<ItemRequest> modelProvider;

    public PresenterMembersInjector2(Provider<PostCommentDataUseCase> dataSourceProvider, Provider<ItemRequest> modelProvider) {
        // These asserts check for null providers only when assertions are enabled. Otherwise a
        // null provider is stored and fails later, at its first get().
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<ImageUploadPresenter3> create(
            Provider<PostCommentDataUseCase> dataSourceProvider, Provider<ItemRequest> modelProvider) {
        return new PresenterMembersInjector2(dataSourceProvider, modelProvider);
    }

    @Override
    public void injectMembers(ImageUploadPresenter3 instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(ImageUploadPresenter3 presenter) {
        // A null instance is rejected with NullPointerException before either provider is asked
        // for a value.
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            presenter.postCommentUseCase = dataSourceProvider.get();
            presenter.itemRequest = modelProvider.get();
        }
    }
}
