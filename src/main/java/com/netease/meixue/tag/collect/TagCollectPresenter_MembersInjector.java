/*
 * Fills a TagCollectPresenter's four injected fields, one from each stored provider. The injected
 * presenter keeps the instances returned by get() at injection time.
 */
package com.netease.meixue.tag.collect;

import com.netease.meixue.data.query.ExtendedPageRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagCollectPresenter_MembersInjector implements MembersInjector<TagCollectPresenter> {
  private final Provider<ExtendedPageRequest> tagContentRepository;
  private final Provider<PagedCursorRequest> followRepository;
  private final Provider<IntStringRequest> unfollowRepository;
  private final Provider<PraisePresenter> praiseRepository;

  /**
   * Null checks are asserts and only run when assertions are enabled.
   */
  public TagCollectPresenter_MembersInjector(Provider<ExtendedPageRequest> tagContentRepository, Provider<PagedCursorRequest> followRepository, Provider<IntStringRequest> unfollowRepository, Provider<PraisePresenter> praiseRepository) {  
    assert tagContentRepository != null;
    this.tagContentRepository = tagContentRepository;
    assert followRepository != null;
    this.followRepository = followRepository;
    assert unfollowRepository != null;
    this.unfollowRepository = unfollowRepository;
    assert praiseRepository != null;
    this.praiseRepository = praiseRepository;
  }

  public static MembersInjector<TagCollectPresenter> create(Provider<ExtendedPageRequest> tagContentRepository, Provider<PagedCursorRequest> followRepository, Provider<IntStringRequest> unfollowRepository, Provider<PraisePresenter> praiseRepository) {  
      return new TagCollectPresenter_MembersInjector(tagContentRepository, followRepository, unfollowRepository, praiseRepository);
  }

  @Override
  public void injectMembers(TagCollectPresenter instance) {  
    // Rejects a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in field order.
    instance.tagContentRepository = tagContentRepository.get();
    instance.followRepository = followRepository.get();
    instance.unfollowRepository = unfollowRepository.get();
    instance.praiseRepository = praiseRepository.get();
  }
}
