/*
 * Fills the single @Inject field, messageRepo, of an existing SystemMessagePresenter from one
 * provider. create is a static shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.CountedStringUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessagePresenterMembersInjector
    implements MembersInjector<SystemMessagePresenter> {
  private final Provider<CountedStringUseCase> messageRepo;

  public SystemMessagePresenterMembersInjector(Provider<CountedStringUseCase> messageRepo) {
    assert messageRepo != null;
    this.messageRepo = messageRepo;
  }

  public static MembersInjector<SystemMessagePresenter> create(
      Provider<CountedStringUseCase> messageRepo) {
    return new SystemMessagePresenterMembersInjector(messageRepo);
  }

  @Override
  public void injectMembers(SystemMessagePresenter instance) {
    if (instance == null) {
      // A null presenter is rejected before the provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so sharing depends on how it is scoped.
    instance.messageRepo = messageRepo.get();
  }
}
