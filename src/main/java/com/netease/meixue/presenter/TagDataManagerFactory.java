/*
 * Supplies TagDataManager objects for Dagger. get() creates a new manager, which also creates its
 * own RxBus, then fills its injected fields through the members injector before returning it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagDataManagerFactory implements Factory<TagDataManager> {
  private final MembersInjector<TagDataManager> membersInjector;

  /**
   * The assert is checked only when assertions are enabled.
   */
  public TagDataManagerFactory(MembersInjector<TagDataManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TagDataManager get() {
    return MembersInjectors.injectMembers(membersInjector, new TagDataManager());
  }

  public static Factory<TagDataManager> create(MembersInjector<TagDataManager> membersInjector) {
    return new TagDataManagerFactory(membersInjector);
  }
}
