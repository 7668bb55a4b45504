/*
 * Fills the four injected fields of an AddressPresenter from the providers given at construction.
 * create and the constructor only store the providers. injectMembers passes the instance to
 * injectAddressPresenter, which calls get() on every provider at that moment. So whether two
 * presenters share a request or account manager depends on how each provider scopes its values.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.request.AddressRequest;
import com.netease.meixue.data.request.AddressRequest2;
import com.netease.meixue.data.request.NameRequest2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressPresenterMembersInjector implements MembersInjector<AddressPresenter> {
    private final Provider<NameRequest2> deleteUseCaseProvider;
    private final Provider<AccountManager> userManagerProvider;
    private final Provider<AddressRequest> createUseCaseProvider;
    private final Provider<AddressRequest2> updateUseCaseProvider;

    public AddressPresenterMembersInjector(Provider<NameRequest2> deleteUseCaseProvider, Provider<AccountManager> userManagerProvider,
            Provider<AddressRequest> createUseCaseProvider, Provider<AddressRequest2> updateUseCaseProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later inside get().
        assert deleteUseCaseProvider != null;
        this.deleteUseCaseProvider = deleteUseCaseProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert createUseCaseProvider != null;
        this.createUseCaseProvider = createUseCaseProvider;
        assert updateUseCaseProvider != null;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    @Override
    public void injectMembers(AddressPresenter instance) {
        injectAddressPresenter(instance);
    }

    public static MembersInjector<AddressPresenter> create(Provider<NameRequest2> deleteUseCaseProvider,
            Provider<AccountManager> userManagerProvider, Provider<AddressRequest> createUseCaseProvider,
            Provider<AddressRequest2> updateUseCaseProvider) {
        return new AddressPresenterMembersInjector(deleteUseCaseProvider, userManagerProvider, createUseCaseProvider, updateUseCaseProvider);
    }

    /**
     * Rejects a null instance with NullPointerException before any provider is touched, so nothing
     * is half-injected in that case.
     */
    public void injectAddressPresenter(AddressPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.deleteUseCase = deleteUseCaseProvider.get();
        instance.userManager = userManagerProvider.get();
        instance.createUseCase = createUseCaseProvider.get();
        instance.updateUseCase = updateUseCaseProvider.get();
    }
}
