/*
 * Dagger-style factory for MentionPresenter. Each get or createInstance call builds a new
 * presenter and runs the stored MembersInjector on it, so mentionRepo is filled before it is
 * returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MentionPresenterFactory implements Factory {
  private final MembersInjector<MentionPresenter> membersInjector;

  public MentionPresenter get() {
    return createInstance();
  }

  public MentionPresenterFactory(MembersInjector<MentionPresenter> membersInjector) {
    // Only checked when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public MentionPresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new MentionPresenter());
  }

  public static Factory<MentionPresenter> create(MembersInjector<MentionPresenter> membersInjector) {
    return new MentionPresenterFactory(membersInjector);
  }
}
