/*
 * Dagger-style factory for SystemNoticePresenter. Each get or createInstance call builds a new
 * presenter and runs the stored MembersInjector on it, so noticeRepo is filled before it is
 * returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SystemNoticePresenterFactory implements Factory {
  private final MembersInjector<SystemNoticePresenter> membersInjector;

  public SystemNoticePresenter get() {
    return createInstance();
  }

  public SystemNoticePresenterFactory(MembersInjector<SystemNoticePresenter> membersInjector) {
    // Only checked when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public SystemNoticePresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new SystemNoticePresenter());
  }

  public static Factory<SystemNoticePresenter> create(MembersInjector<SystemNoticePresenter> membersInjector) {
    return new SystemNoticePresenterFactory(membersInjector);
  }
}
