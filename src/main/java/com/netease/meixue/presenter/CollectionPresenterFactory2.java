/*
 * Dagger-style factory for CollectionPresenter3. Each get or createInstance call builds a new
 * presenter and runs it through the stored MembersInjector, so its @Inject fields are filled
 * before it is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectionPresenterFactory2 implements Factory {
  private final MembersInjector<CollectionPresenter3> membersInjector;

  public CollectionPresenter3 get() {
    return createInstance();
  }

  public CollectionPresenterFactory2(MembersInjector<CollectionPresenter3> membersInjector) {
    // Java assertions only run when enabled, so otherwise a null injector is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CollectionPresenter3 createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new CollectionPresenter3());
  }

  public static Factory<CollectionPresenter3> create(MembersInjector<CollectionPresenter3> membersInjector) {
    return new CollectionPresenterFactory2(membersInjector);
  }
}
