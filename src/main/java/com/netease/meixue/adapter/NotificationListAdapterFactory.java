/*
 * Each get call creates a new NotificationListAdapter with its no-argument constructor and runs
 * the given members injector over it; the static create method wraps an injector in this factory.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationListAdapterFactory implements Factory<NotificationListAdapter> {
  private final MembersInjector<NotificationListAdapter> injector;

  public NotificationListAdapterFactory(MembersInjector<NotificationListAdapter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public NotificationListAdapter get() {
    return provide();
  }

  public NotificationListAdapter provide() {
    return MembersInjectors.injectMembers(injector, new NotificationListAdapter());
  }

  public static Factory<NotificationListAdapter> create(
      MembersInjector<NotificationListAdapter> injector) {
    return new NotificationListAdapterFactory(injector);
  }
}
