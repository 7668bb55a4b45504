/*
 * Sets ShippingAddressPresenter.repository from a Provider of ParamPageUseCase. The presenter
 * factory runs it straight after construction, before getDataSource can hand the repository out.
 */
package com.netease.meixue.address;

import com.netease.meixue.data.request.ParamPageUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingAddressPresenter_MembersInjector implements MembersInjector<ShippingAddressPresenter> {
  private final Provider<ParamPageUseCase> repositoryProvider;

  public ShippingAddressPresenter_MembersInjector(Provider<ParamPageUseCase> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShippingAddressPresenter> create(Provider<ParamPageUseCase> repositoryProvider) {  
      return new ShippingAddressPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShippingAddressPresenter instance) {  
    // A null presenter is rejected before the provider is asked for a repository.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.repository = repositoryProvider.get();  
  }
}
