/*
 * Builds BatchUploadPresenter2 instances for Dagger. Each get call creates a new presenter with
 * the no-argument constructor and passes it to the stored members injector, which fills the
 * injected fields before the presenter is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BatchUploadPresenterFactory2 implements Factory<BatchUploadPresenter2> {
  private final MembersInjector<BatchUploadPresenter2> membersInjector;

  public BatchUploadPresenterFactory2(
      MembersInjector<BatchUploadPresenter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BatchUploadPresenter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new BatchUploadPresenter2());
  }

  public static Factory<BatchUploadPresenter2> create(
      MembersInjector<BatchUploadPresenter2> membersInjector) {
    return new BatchUploadPresenterFactory2(membersInjector);
  }
}
