/*
 * Dagger factory for CollectionsPresenter. Each get builds a new instance with the no-argument
 * constructor, then fills its injected fields through the members injector given at construction.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectionsPresenterFactory implements Factory<CollectionsPresenter> {
  private final MembersInjector<CollectionsPresenter> membersInjector;

  public CollectionsPresenterFactory(MembersInjector<CollectionsPresenter> membersInjector) {
    // The assert only checks for null when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CollectionsPresenter get() {
    return createPresenter();
  }

  public CollectionsPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new CollectionsPresenter());
  }

  public static Factory<CollectionsPresenter> create(MembersInjector<CollectionsPresenter> membersInjector) {
    return new CollectionsPresenterFactory(membersInjector);
  }
}
