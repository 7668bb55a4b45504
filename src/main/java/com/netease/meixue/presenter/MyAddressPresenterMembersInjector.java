/*
 * Dagger members injector for MyAddressPresenter: it holds one provider for each of the
 * presenter's three injected fields and, on injectMembers, writes a value from each provider into
 * the matching field. The constructor asserts each provider is non-null, which only checks when
 * assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.AddressSaveRequest;
import com.netease.meixue.data.request.LongUseCase;
import com.netease.meixue.data.request.StringKeyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressPresenterMembersInjector
    implements MembersInjector<MyAddressPresenter> {
  private final Provider<StringKeyUseCase> keyUseCaseProvider;
  private final Provider<LongUseCase> longUseCaseProvider;
  private final Provider<AddressSaveRequest> addressSaveRequestProvider;

  public MyAddressPresenterMembersInjector(
      Provider<StringKeyUseCase> keyUseCaseProvider,
      Provider<LongUseCase> longUseCaseProvider,
      Provider<AddressSaveRequest> addressSaveRequestProvider) {
    assert keyUseCaseProvider != null;
    this.keyUseCaseProvider = keyUseCaseProvider;
    assert longUseCaseProvider != null;
    this.longUseCaseProvider = longUseCaseProvider;
    assert addressSaveRequestProvider != null;
    this.addressSaveRequestProvider = addressSaveRequestProvider;
  }

  public static MembersInjector<MyAddressPresenter> create(
      Provider<StringKeyUseCase> keyUseCaseProvider,
      Provider<LongUseCase> longUseCaseProvider,
      Provider<AddressSaveRequest> addressSaveRequestProvider) {
    return new MyAddressPresenterMembersInjector(
        keyUseCaseProvider, longUseCaseProvider, addressSaveRequestProvider);
  }

  @Override
  public void injectMembers(MyAddressPresenter instance) {
    // Null is rejected up front, so no provider is asked for a value when there is nowhere to put
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get(), so whether presenters share these use cases depends on the
    // providers' scopes.
    instance.keyUseCase = keyUseCaseProvider.get();
    instance.longUseCase = longUseCaseProvider.get();
    instance.addressSaveRequest = addressSaveRequestProvider.get();
  }
}
