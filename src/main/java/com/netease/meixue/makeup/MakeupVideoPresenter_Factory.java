/*
 * Builds MakeupVideoPresenter instances for Dagger: get() creates one with the no-argument
 * constructor and fills its @Inject fields through the stored MembersInjector before returning it.
 */
package com.netease.meixue.makeup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MakeupVideoPresenter_Factory implements Factory<MakeupVideoPresenter> {
  private final MembersInjector<MakeupVideoPresenter> makeupVideoPresenterMembersInjector;

  public MakeupVideoPresenter_Factory(
      MembersInjector<MakeupVideoPresenter> makeupVideoPresenterMembersInjector) {
    assert makeupVideoPresenterMembersInjector != null;
    this.makeupVideoPresenterMembersInjector = makeupVideoPresenterMembersInjector;
  }

  @Override
  public MakeupVideoPresenter get() {
    // Each call returns a new presenter. The constructor sets no dependencies, so the injector
    // must fill them before use.
    return MembersInjectors.injectMembers(
        makeupVideoPresenterMembersInjector, new MakeupVideoPresenter());
  }

  public static Factory<MakeupVideoPresenter> create(
      MembersInjector<MakeupVideoPresenter> makeupVideoPresenterMembersInjector) {
    return new MakeupVideoPresenter_Factory(makeupVideoPresenterMembersInjector);
  }
}
