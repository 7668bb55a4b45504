/*
 * Fills the single @Inject field, noticeRepo, of an existing SystemNoticePresenter from one
 * provider. create is a static shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.CountedStringQueryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNoticePresenterMembersInjector
    implements MembersInjector<SystemNoticePresenter> {
  private final Provider<CountedStringQueryUseCase> noticeRepo;

  public SystemNoticePresenterMembersInjector(Provider<CountedStringQueryUseCase> noticeRepo) {
    assert noticeRepo != null;
    this.noticeRepo = noticeRepo;
  }

  public static MembersInjector<SystemNoticePresenter> create(
      Provider<CountedStringQueryUseCase> noticeRepo) {
    return new SystemNoticePresenterMembersInjector(noticeRepo);
  }

  @Override
  public void injectMembers(SystemNoticePresenter instance) {
    if (instance == null) {
      // A null presenter is rejected before the provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so sharing between presenters depends on its scope.
    instance.noticeRepo = noticeRepo.get();
  }
}
