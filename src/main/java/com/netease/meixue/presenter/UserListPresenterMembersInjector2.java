/*
 * Fills the three @Inject fields of an existing UserListPresenter3: the paged count request, the
 * follow request and the unfollow request. injectMembers asks each provider for a value and
 * assigns it directly to the presenter's package-private fields in that order. create is a static
 * shortcut for the constructor and takes the same parameter order.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.stat.TimeRangeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListPresenterMembersInjector2
    implements MembersInjector<UserListPresenter3> {
  private final Provider<TimeRangeUseCase> countRepo;

  private final Provider<PagedCursorRequest> followRepo;

  private final Provider<IntStringRequest> unfollowRepo;

  public UserListPresenterMembersInjector2(
      Provider<TimeRangeUseCase> countRepo,
      Provider<PagedCursorRequest> followRepo,
      Provider<IntStringRequest> unfollowRepo) {
    // These checks only run when Java assertions are enabled, otherwise null providers are stored
    // unchecked.
    assert countRepo != null;
    this.countRepo = countRepo;
    assert followRepo != null;
    this.followRepo = followRepo;
    assert unfollowRepo != null;
    this.unfollowRepo = unfollowRepo;
  }

  public static MembersInjector<UserListPresenter3> create(
      Provider<TimeRangeUseCase> countRepo,
      Provider<PagedCursorRequest> followRepo,
      Provider<IntStringRequest> unfollowRepo) {
    return new UserListPresenterMembersInjector2(countRepo, followRepo, unfollowRepo);
  }

  @Override
  public void injectMembers(UserListPresenter3 instance) {
    if (instance == null) {
      // A null presenter is rejected before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked on every call, so whether presenters share these requests depends on
    // provider scope.
    instance.countRepo = countRepo.get();
    instance.followRepo = followRepo.get();
    instance.unfollowRepo = unfollowRepo.get();
  }
}
