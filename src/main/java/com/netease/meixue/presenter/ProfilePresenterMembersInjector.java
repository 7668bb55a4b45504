/*
 * Fills the two injected fields of a RecommendTagPresenter: tagRepository from the TagListRequest
 * provider and recommendRepository from the StringLongLongUseCase provider. Each injection asks
 * both providers again, and a null target throws a NullPointerException before either provider is
 * called.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.query.TagListRequest;
import com.netease.meixue.data.request.StringLongLongUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenterMembersInjector implements MembersInjector<RecommendTagPresenter> {
  private final Provider<TagListRequest> configRepositoryProvider;
  private final Provider<StringLongLongUseCase> userInfoRepositoryProvider;

  public ProfilePresenterMembersInjector(Provider<TagListRequest> configRepositoryProvider, Provider<StringLongLongUseCase> userInfoRepositoryProvider) {  
    // This is a Java assert, so the null check runs only when assertions are enabled.
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public void injectMembers(RecommendTagPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tagRepository = configRepositoryProvider.get();
    instance.recommendRepository = userInfoRepositoryProvider.get();
  }

  /**
   * Static shortcut that takes the two providers in the same order as the constructor.
   */
  public static MembersInjector<RecommendTagPresenter> create(Provider<TagListRequest> configRepositoryProvider, Provider<StringLongLongUseCase> userInfoRepositoryProvider) {    return new ProfilePresenterMembersInjector(configRepositoryProvider, userInfoRepositoryProvider);
  }
}
