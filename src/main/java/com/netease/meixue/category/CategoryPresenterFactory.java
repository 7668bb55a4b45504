/*
 * Builds CategoryPresenter instances for injection. Each get call constructs a new presenter and
 * runs the given members injector on it, so callers never share an instance.
 */
package com.netease.meixue.category;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> membersInjector;

  @Override
  public CategoryPresenter get() {
    return newInstance();
  }

  public CategoryPresenterFactory(MembersInjector<CategoryPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CategoryPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new CategoryPresenter());
  }

  public static Factory<CategoryPresenter> create(
      MembersInjector<CategoryPresenter> membersInjector) {
    return new CategoryPresenterFactory(membersInjector);
  }
}
