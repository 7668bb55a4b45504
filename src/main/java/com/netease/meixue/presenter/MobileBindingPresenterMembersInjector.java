/*
 * Fills MobileBindingPresenter's two injected request fields from providers, one provider per
 * field.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.FilterRequest;
import com.netease.meixue.data.request.KeyValueScopeRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindingPresenterMembersInjector implements MembersInjector<MobileBindingPresenter> {
  private final Provider<FilterRequest> repositoryProvider;
  private final Provider<KeyValueScopeRequest> codeRepositoryProvider;

  public MobileBindingPresenterMembersInjector(
      Provider<FilterRequest> repositoryProvider,
      Provider<KeyValueScopeRequest> codeRepositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert codeRepositoryProvider != null;
    this.codeRepositoryProvider = codeRepositoryProvider;
  }

  @Override
  public void injectMembers(MobileBindingPresenter instance) {  
    // A null instance fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The FilterRequest provider, stored as repositoryProvider, feeds bindingRepository. The
    // KeyValueScopeRequest provider feeds codeRepository.
    instance.bindingRepository = repositoryProvider.get();
    instance.codeRepository = codeRepositoryProvider.get();
  }

  public static MembersInjector<MobileBindingPresenter> create(
      Provider<FilterRequest> repositoryProvider,
      Provider<KeyValueScopeRequest> codeRepositoryProvider) {  
    return new MobileBindingPresenterMembersInjector(repositoryProvider, codeRepositoryProvider);
  }
}
