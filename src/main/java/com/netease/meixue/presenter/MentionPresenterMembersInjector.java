/*
 * Fills the single @Inject field, mentionRepo, of an existing MentionPresenter from one provider.
 * create is a static shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.StringCountUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MentionPresenterMembersInjector implements MembersInjector<MentionPresenter> {
  private final Provider<StringCountUseCase> mentionRepo;

  public MentionPresenterMembersInjector(Provider<StringCountUseCase> mentionRepo) {
    assert mentionRepo != null;
    this.mentionRepo = mentionRepo;
  }

  public static MembersInjector<MentionPresenter> create(Provider<StringCountUseCase> mentionRepo) {
    return new MentionPresenterMembersInjector(mentionRepo);
  }

  @Override
  public void injectMembers(MentionPresenter instance) {
    if (instance == null) {
      // A null presenter is rejected before the provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so sharing depends on its scope.
    instance.mentionRepo = mentionRepo.get();
  }
}
