/*
 * Produces the user-list BaseRequest for Dagger by passing the NoParamRequest from its one
 * provider to the module's provideUserList.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.request.NoParamRequest;
import com.netease.meixue.data.rx.BaseRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the user list request via DataModule2.provideUserList.
 */
public final class ProvideUserListFactory implements Factory<BaseRequest> {
    private final DataModule2 module;
    private final Provider<NoParamRequest> useCaseProvider;

    public ProvideUserListFactory(DataModule2 module, Provider<NoParamRequest> useCaseProvider) {
        assert module != null;
        this.module = module;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BaseRequest get() {
        // The provider is queried on every call and a null return from the module throws
        // NullPointerException rather than reaching the caller.
        return Preconditions.checkNotNull(module.provideUserList(useCaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseRequest> create(DataModule2 module, Provider<NoParamRequest> useCaseProvider) {
        return new ProvideUserListFactory(module, useCaseProvider);
    }
}
