/*
 * Creates a ProfileNicknamePresenter by passing the Context from contextProvider to its
 * constructor, then injecting its remaining fields with the given MembersInjector. Each get builds
 * a new presenter and asks the provider for the Context again.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<ProfileNicknamePresenter> {
  private final MembersInjector<ProfileNicknamePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(
      MembersInjector<ProfileNicknamePresenter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // Null checks that run only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileNicknamePresenter get() {
    return createInstance();
  }

  public ProfileNicknamePresenter createInstance() {
    // Constructor injection comes first and field injection second, so the Context is available
    // inside the constructor while the injected fields are not yet set.
    return MembersInjectors.injectMembers(
        membersInjector, new ProfileNicknamePresenter(contextProvider.get()));
  }

  public static Factory<ProfileNicknamePresenter> create(
      MembersInjector<ProfileNicknamePresenter> membersInjector, Provider<Context> contextProvider) {
    return new ContextServiceFactory(membersInjector, contextProvider);
  }
}
