/*
 * Supplies UsersAdapter instances whose constructor needs a Context. Each get call takes a Context
 * from the provider, builds a new adapter with it, then runs the member injector over it.
 * Construction comes before field injection, so injected fields are not yet set while the
 * constructor runs.
 */
package com.netease.meixue.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsersAdapterFactory implements Factory<UsersAdapter> {
  private final MembersInjector<UsersAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public UsersAdapterFactory(
      MembersInjector<UsersAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UsersAdapter get() {
    // A Context is fetched per adapter, so each adapter gets whatever the provider returns at that
    // moment.
    return MembersInjectors.injectMembers(
        membersInjector, new UsersAdapter(contextProvider.get()));
  }

  public static Factory<UsersAdapter> create(
      MembersInjector<UsersAdapter> membersInjector, Provider<Context> contextProvider) {
    return new UsersAdapterFactory(membersInjector, contextProvider);
  }
}
