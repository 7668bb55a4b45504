/*
 * Dagger factory that builds a new CollectionPresenter on each get() and fills its injected fields
 * through the members injector.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectionPresenterFactory implements Factory<CollectionPresenter> {
  private final MembersInjector<CollectionPresenter> membersInjector;

  public CollectionPresenterFactory(MembersInjector<CollectionPresenter> membersInjector) {  
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CollectionPresenter get() {  
    return createPresenter();
  }

  /**
   * Injection runs right after construction, so the returned presenter already holds its use cases
   * and share manager.
   */
  public CollectionPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new CollectionPresenter());
  }

  public static Factory<CollectionPresenter> create(MembersInjector<CollectionPresenter> membersInjector) {  
    return new CollectionPresenterFactory(membersInjector);
  }
}
