/*
 * Creates HomeRecommendPresenter instances by constructing one with its no-argument constructor
 * and then running the members injector to fill its @Inject fields, including the inherited one.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeRecommendPresenterFactory implements Factory
{
  private final MembersInjector<HomeRecommendPresenter> membersInjector;

    public Object get() {
        // Each get() returns a newly built presenter.
        return newInstance();
    }

  public HomeRecommendPresenterFactory(MembersInjector<HomeRecommendPresenter> membersInjector)
  {
      assert (membersInjector != null);
      this.membersInjector = membersInjector;
  }

  public HomeRecommendPresenter newInstance()
  {
    return MembersInjectors.injectMembers(this.membersInjector, new HomeRecommendPresenter());
  }

  public static Factory<HomeRecommendPresenter> create(MembersInjector<HomeRecommendPresenter> membersInjector)
  {
    return new HomeRecommendPresenterFactory(membersInjector);
  }
}
