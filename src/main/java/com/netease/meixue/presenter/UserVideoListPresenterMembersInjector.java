/*
 * Sets UserVideoListPresenter's only injected field, videoRepository, from its provider; loadMore
 * and release both need it.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.video.MultiQueryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVideoListPresenterMembersInjector implements MembersInjector<UserVideoListPresenter> {
  private final Provider<MultiQueryUseCase> videoRepoProvider;

  public UserVideoListPresenterMembersInjector(Provider<MultiQueryUseCase> videoRepoProvider) {
    assert videoRepoProvider != null;
    this.videoRepoProvider = videoRepoProvider;
  }

  public static MembersInjector<UserVideoListPresenter> create(Provider<MultiQueryUseCase> videoRepoProvider) {  
    return new UserVideoListPresenterMembersInjector(videoRepoProvider);
  }

  @Override 
  public void injectMembers(UserVideoListPresenter instance) {  
    // A null instance throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoRepository = videoRepoProvider.get();
  }
}
