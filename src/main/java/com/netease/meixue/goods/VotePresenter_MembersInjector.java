/*
 * Fills the two injectable fields of an already built VotePresenter from the providers passed at
 * construction. create is a static shortcut to the constructor. injectMembers must get a non-null
 * instance, and afterwards each field holds what its provider's get returned during that call.
 */
package com.netease.meixue.goods;

import com.netease.meixue.data.goods.ProfileRequest;
import com.netease.meixue.data.goods.VoteItemUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VotePresenter_MembersInjector implements MembersInjector<VotePresenter> {
  private final Provider<VoteItemUseCase> voteListRepositoryProvider;

  private final Provider<ProfileRequest> voteActionRepositoryProvider;

  public VotePresenter_MembersInjector(
      Provider<VoteItemUseCase> voteListRepositoryProvider,
      Provider<ProfileRequest> voteActionRepositoryProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider is kept and
    // fails later, at the first injectMembers.
    assert voteListRepositoryProvider != null;
    this.voteListRepositoryProvider = voteListRepositoryProvider;
    assert voteActionRepositoryProvider != null;
    this.voteActionRepositoryProvider = voteActionRepositoryProvider;
  }

  public static MembersInjector<VotePresenter> create(
      Provider<VoteItemUseCase> voteListRepositoryProvider,
      Provider<ProfileRequest> voteActionRepositoryProvider) {
    return new VotePresenter_MembersInjector(voteListRepositoryProvider, voteActionRepositoryProvider);
  }

  @Override
  public void injectMembers(VotePresenter instance) {
    // Rejecting null up front gives a clear message instead of a bare NullPointerException from
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so whether two presenters share one object depends
    // on how the provider is scoped.
    instance.voteListRepository = voteListRepositoryProvider.get();
    instance.voteActionRepository = voteActionRepositoryProvider.get();
  }
}
