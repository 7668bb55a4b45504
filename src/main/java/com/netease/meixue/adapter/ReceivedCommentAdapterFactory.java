/*
 * Builds a ReceivedCommentAdapter through its no-argument constructor and applies the given
 * members injector, so each get call returns a new instance with its injected fields set.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReceivedCommentAdapterFactory implements Factory<ReceivedCommentAdapter> {
  private final MembersInjector<ReceivedCommentAdapter> injector;

  public ReceivedCommentAdapterFactory(MembersInjector<ReceivedCommentAdapter> injector) {
    // Checked only when Java assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public ReceivedCommentAdapter get() {
    return createInstance();
  }

  public  ReceivedCommentAdapter createInstance() {
    return MembersInjectors.injectMembers(injector,
        new ReceivedCommentAdapter()
    );
  }

  public static Factory<ReceivedCommentAdapter> create(MembersInjector<ReceivedCommentAdapter> injector) {
    return new ReceivedCommentAdapterFactory(injector);
  }
}
