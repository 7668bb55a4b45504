/*
 * Builds an AccountBindingPresenter2 with its no-argument constructor, then fills its injected
 * fields through the supplied MembersInjector, so every get returns a new, fully injected
 * instance.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountBindingPresenterFactory implements Factory<AccountBindingPresenter2> {
  private final MembersInjector<AccountBindingPresenter2> membersInjector;

  public AccountBindingPresenterFactory(MembersInjector<AccountBindingPresenter2> membersInjector) {
    // The assert runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AccountBindingPresenter2 get() {
    return createInstance();
  }

  public AccountBindingPresenter2 createInstance() {
    // A fresh presenter is built on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountBindingPresenter2());
  }

  public static Factory<AccountBindingPresenter2> create(
      MembersInjector<AccountBindingPresenter2> membersInjector) {
    return new AccountBindingPresenterFactory(membersInjector);
  }
}
