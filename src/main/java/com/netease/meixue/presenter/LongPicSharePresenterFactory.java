/*
 * Dagger factory for LongPicSharePresenter: get builds one through the no-argument constructor and
 * lets the stored members injector fill its injected fields, so each call returns a new, fully
 * injected presenter; create is the static way to obtain a factory.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LongPicSharePresenterFactory implements Factory<LongPicSharePresenter> {
  private final MembersInjector<LongPicSharePresenter> membersInjector;

  public LongPicSharePresenterFactory(MembersInjector<LongPicSharePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LongPicSharePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LongPicSharePresenter());
  }

  public static Factory<LongPicSharePresenter> create(MembersInjector<LongPicSharePresenter> membersInjector) {
    return new LongPicSharePresenterFactory(membersInjector);
  }
}
