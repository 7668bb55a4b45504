/*
 * Builds HotActivityPresenter instances for Dagger: each call constructs a presenter and runs the
 * members injector over it so its repository field is set before use.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HotActivityPresenterFactory implements Factory
{
  private final MembersInjector<HotActivityPresenter> membersInjector;

    public Object get() {
        return newInstance();
    }

  public HotActivityPresenterFactory(MembersInjector<HotActivityPresenter> membersInjector)
  {
      assert (membersInjector != null);
      this.membersInjector = membersInjector;
  }

  public HotActivityPresenter newInstance()
  {
    // injectMembers returns the same presenter after filling its fields.
    return MembersInjectors.injectMembers(this.membersInjector, new HotActivityPresenter());
  }

  public static Factory<HotActivityPresenter> create(MembersInjector<HotActivityPresenter> membersInjector)
  {
    return new HotActivityPresenterFactory(membersInjector);
  }
}
