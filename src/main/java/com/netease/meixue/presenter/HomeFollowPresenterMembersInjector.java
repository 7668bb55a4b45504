package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;
import com.netease.meixue.data.interactor.home.TimedRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.TimedQueryRequest;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HomeFollowPresenter's injected fields by direct assignment. A null instance throws
 * NullPointerException.
 */
public final class HomeFollowPresenterMembersInjector implements MembersInjector<HomeFollowPresenter> {
  private final Provider<TimedRequest> timedRequestProvider;
  private final Provider<FavoritePresenter> favoritePresenterProvider;
  private final Provider<CombinedHomeFollowRequest> combinedHomeFollowRequestProvider;
  private final Provider<TimedQueryRequest> timedQueryRequestProvider;
  private final Provider<FeedUseCase> feedUseCaseProvider;
  private final Provider<PagedCursorRequest> pagedCursorRequestProvider;
  private final Provider<IntStringRequest> intStringRequestProvider;
  private final Provider<PraisePresenter> praisePresenterProvider;
  private final Provider<ImageUploadPresenter3> imageUploadPresenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public HomeFollowPresenterMembersInjector(Provider<TimedRequest> timedRequestProvider, Provider<FavoritePresenter> favoritePresenterProvider, Provider<CombinedHomeFollowRequest> combinedHomeFollowRequestProvider, Provider<TimedQueryRequest> timedQueryRequestProvider, Provider<FeedUseCase> feedUseCaseProvider, Provider<PagedCursorRequest> pagedCursorRequestProvider, Provider<IntStringRequest> intStringRequestProvider, Provider<PraisePresenter> praisePresenterProvider, Provider<ImageUploadPresenter3> imageUploadPresenterProvider, Provider<AccountManager> accountManagerProvider) {
    assert timedRequestProvider != null;
    this.timedRequestProvider = timedRequestProvider;
    assert favoritePresenterProvider != null;
    this.favoritePresenterProvider = favoritePresenterProvider;
    assert combinedHomeFollowRequestProvider != null;
    this.combinedHomeFollowRequestProvider = combinedHomeFollowRequestProvider;
    assert timedQueryRequestProvider != null;
    this.timedQueryRequestProvider = timedQueryRequestProvider;
    assert feedUseCaseProvider != null;
    this.feedUseCaseProvider = feedUseCaseProvider;
    assert pagedCursorRequestProvider != null;
    this.pagedCursorRequestProvider = pagedCursorRequestProvider;
    assert intStringRequestProvider != null;
    this.intStringRequestProvider = intStringRequestProvider;
    assert praisePresenterProvider != null;
    this.praisePresenterProvider = praisePresenterProvider;
    assert imageUploadPresenterProvider != null;
    this.imageUploadPresenterProvider = imageUploadPresenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<HomeFollowPresenter> create(Provider<TimedRequest> timedRequestProvider, Provider<FavoritePresenter> favoritePresenterProvider, Provider<CombinedHomeFollowRequest> combinedHomeFollowRequestProvider, Provider<TimedQueryRequest> timedQueryRequestProvider, Provider<FeedUseCase> feedUseCaseProvider, Provider<PagedCursorRequest> pagedCursorRequestProvider, Provider<IntStringRequest> intStringRequestProvider, Provider<PraisePresenter> praisePresenterProvider, Provider<ImageUploadPresenter3> imageUploadPresenterProvider, Provider<AccountManager> accountManagerProvider) {
    return new HomeFollowPresenterMembersInjector(timedRequestProvider, favoritePresenterProvider, combinedHomeFollowRequestProvider, timedQueryRequestProvider, feedUseCaseProvider, pagedCursorRequestProvider, intStringRequestProvider, praisePresenterProvider, imageUploadPresenterProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(HomeFollowPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timedRequest = timedRequestProvider.get();
    instance.favoritePresenter = favoritePresenterProvider.get();
    instance.combinedHomeFollowRequest = combinedHomeFollowRequestProvider.get();
    instance.timedQueryRequest = timedQueryRequestProvider.get();
    instance.feedUseCase = feedUseCaseProvider.get();
    instance.pagedCursorRequest = pagedCursorRequestProvider.get();
    instance.intStringRequest = intStringRequestProvider.get();
    instance.praisePresenter = praisePresenterProvider.get();
    instance.imageUploadPresenter = imageUploadPresenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
