/*
 * Produces a new TagRepoPresenter on every get(), running the stored MembersInjector on it first.
 * Its injected fields are filled before the caller receives it.
 */
package com.netease.meixue.tag.normal.subpage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagRepoPresenterFactory implements Factory<TagRepoPresenter> {
  private final MembersInjector<TagRepoPresenter> injector;

  public TagRepoPresenterFactory(MembersInjector<TagRepoPresenter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public TagRepoPresenter get() {
    return MembersInjectors.injectMembers(injector, new TagRepoPresenter());
  }

  public static Factory<TagRepoPresenter> create(MembersInjector<TagRepoPresenter> injector) {
    return new TagRepoPresenterFactory(injector);
  }
}
