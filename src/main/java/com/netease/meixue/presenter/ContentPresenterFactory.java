/*
 * Builds Repository instances for Dagger: each get call constructs a fresh Repository with its
 * no-argument constructor, then the stored MembersInjector fills its injected fields before the
 * instance is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContentPresenterFactory implements Factory<Repository> {
  private final MembersInjector<Repository> membersInjector;

  public ContentPresenterFactory(MembersInjector<Repository> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public Repository get() {  
    return createPresenter();
  }

  public Repository createPresenter() {  
    // Each call makes a new instance, so nothing is cached or shared between callers.
    return MembersInjectors.injectMembers(membersInjector, new Repository());
  }

  public static Factory<Repository> create(MembersInjector<Repository> membersInjector) {  
    return new ContentPresenterFactory(membersInjector);
  }
}
