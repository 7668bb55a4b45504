/*
 * Supplies CommonNoteAdapter instances for dependency injection: get builds a new adapter with its
 * no-argument constructor and hands it to the stored members injector, which fills the injected
 * fields before the adapter is returned, so each get call yields a fresh instance.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommonNoteAdapterFactory implements Factory<CommonNoteAdapter> {
  private final MembersInjector<CommonNoteAdapter> membersInjector;

  public CommonNoteAdapterFactory(MembersInjector<CommonNoteAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommonNoteAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new CommonNoteAdapter());
  }

  public static Factory<CommonNoteAdapter> create(MembersInjector<CommonNoteAdapter> membersInjector) {
    return new CommonNoteAdapterFactory(membersInjector);
  }
}
