/*
 * Each get call builds a new MyMessagesAdapter with its no-argument constructor and runs the
 * supplied members injector over it before returning it; create wraps an injector in this factory.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyMessagesAdapterFactory implements Factory<MyMessagesAdapter> {
  private final MembersInjector<MyMessagesAdapter> injector;

  public MyMessagesAdapterFactory(MembersInjector<MyMessagesAdapter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public MyMessagesAdapter get() {
    return provide();
  }

  public MyMessagesAdapter provide() {
    return MembersInjectors.injectMembers(injector, new MyMessagesAdapter());
  }

  public static Factory<MyMessagesAdapter> create(MembersInjector<MyMessagesAdapter> injector) {
    return new MyMessagesAdapterFactory(injector);
  }
}
