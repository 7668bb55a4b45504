/*
 * Each get call creates a new SimpleRepoContentAdapter with its no-argument constructor and runs
 * the supplied members injector over it; the static create method wraps an injector in this
 * factory.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SimpleRepoContentAdapterFactory implements Factory<SimpleRepoContentAdapter> {
  private final MembersInjector<SimpleRepoContentAdapter> injector;

  public SimpleRepoContentAdapterFactory(MembersInjector<SimpleRepoContentAdapter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public SimpleRepoContentAdapter get() {
    return provide();
  }

  public SimpleRepoContentAdapter provide() {
    return MembersInjectors.injectMembers(injector, new SimpleRepoContentAdapter());
  }

  public static Factory<SimpleRepoContentAdapter> create(
      MembersInjector<SimpleRepoContentAdapter> injector) {
    return new SimpleRepoContentAdapterFactory(injector);
  }
}
