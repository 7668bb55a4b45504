package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() builds a new MentionUserPresenter and injects its fields.
 */
public final class MentionUserPresenterFactory implements Factory<MentionUserPresenter> {
  private final MembersInjector<MentionUserPresenter> membersInjector;

  public MentionUserPresenterFactory(MembersInjector<MentionUserPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MentionUserPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MentionUserPresenter());
  }

  public static Factory<MentionUserPresenter> create(MembersInjector<MentionUserPresenter> membersInjector) {
    return new MentionUserPresenterFactory(membersInjector);
  }
}
