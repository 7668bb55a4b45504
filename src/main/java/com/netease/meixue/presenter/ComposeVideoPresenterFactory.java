/*
 * Dagger factory for ComposeVideoPresenter. Each get returns a new presenter built with its
 * no-argument constructor, whose injected fields are then filled by the members injector passed
 * in.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ComposeVideoPresenterFactory implements Factory<ComposeVideoPresenter> {
  private final MembersInjector<ComposeVideoPresenter> membersInjector;

  public ComposeVideoPresenterFactory(MembersInjector<ComposeVideoPresenter> membersInjector) {
    assert membersInjector != null;
    // The null check above only runs with assertions enabled. Otherwise a null injector fails at
    // the first get.
    this.membersInjector = membersInjector;
  }

  @Override
  public ComposeVideoPresenter get() {
    return createPresenter();
  }

  public ComposeVideoPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new ComposeVideoPresenter());
  }

  public static Factory<ComposeVideoPresenter> create(MembersInjector<ComposeVideoPresenter> membersInjector) {
    return new ComposeVideoPresenterFactory(membersInjector);
  }
}
