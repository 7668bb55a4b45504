/*
 * Dagger factory for InternalSharePresenter. Each get creates a fresh presenter with the
 * no-argument constructor, then fills its fields through the members injector given to the
 * constructor or to create.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InternalSharePresenterFactory implements Factory<InternalSharePresenter> {
  private final MembersInjector<InternalSharePresenter> membersInjector;

  public InternalSharePresenterFactory(MembersInjector<InternalSharePresenter> membersInjector) {
    assert membersInjector != null;
    // The assert above checks for null only when assertions are enabled.
    this.membersInjector = membersInjector;
  }

  @Override
  public InternalSharePresenter get() {
    return createPresenter();
  }

  public InternalSharePresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new InternalSharePresenter());
  }

  public static Factory<InternalSharePresenter> create(MembersInjector<InternalSharePresenter> membersInjector) {
    return new InternalSharePresenterFactory(membersInjector);
  }
}
