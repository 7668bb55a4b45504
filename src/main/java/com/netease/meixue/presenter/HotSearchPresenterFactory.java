/*
 * Dagger factory that builds a new HotSearchPresenter on each get() and fills its six injected use
 * cases through the members injector.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HotSearchPresenterFactory implements Factory<HotSearchPresenter> {
  private final MembersInjector<HotSearchPresenter> membersInjector;

  public HotSearchPresenterFactory(MembersInjector<HotSearchPresenter> membersInjector) {  
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HotSearchPresenter get() {  
    return createPresenter();
  }

  /**
   * Injection runs right after construction, so the presenter is usable when returned.
   */
  public HotSearchPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new HotSearchPresenter());
  }

  public static Factory<HotSearchPresenter> create(MembersInjector<HotSearchPresenter> membersInjector) {  
    return new HotSearchPresenterFactory(membersInjector);
  }
}
