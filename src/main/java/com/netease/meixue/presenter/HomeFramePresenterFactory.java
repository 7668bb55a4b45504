/*
 * Builds HomeFramePresenter instances for Dagger by calling the no-argument constructor and then
 * running the members injector over the new object to fill its @Inject fields.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeFramePresenterFactory implements Factory
{
  private final MembersInjector<HomeFramePresenter> membersInjector;

    public Object get() {
        // Each call to get returns a newly built, injected presenter.
        return newInstance();
    }

  public HomeFramePresenterFactory(MembersInjector<HomeFramePresenter> membersInjector)
  {
      // The assert only runs when JVM assertions are enabled.
      assert (membersInjector != null);
      this.membersInjector = membersInjector;
  }

  public HomeFramePresenter newInstance()
  {
    return MembersInjectors.injectMembers(this.membersInjector, new HomeFramePresenter());
  }

  public static Factory<HomeFramePresenter> create(MembersInjector<HomeFramePresenter> membersInjector)
  {
    return new HomeFramePresenterFactory(membersInjector);
  }
}
