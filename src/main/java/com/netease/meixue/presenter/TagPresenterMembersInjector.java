/*
 * Fills the five @Inject fields of a TagPresenter from providers, with one get call per field on
 * each injection. Providers are paired with fields by type, not by name: the PagedCursorRequest
 * provider named tagFollowRepoProvider feeds composeRepo, and the IntStringRequest provider named
 * composeRepoProvider feeds followRepo.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.query.SimpleQueryRequest;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagPresenterMembersInjector implements MembersInjector<TagPresenter> {
  private final Provider<SimpleQueryRequest> tagInfoRepoProvider;

  private final Provider<TagContentRequest> tagContentRepoProvider;

  private final Provider<PagedCursorRequest> tagFollowRepoProvider;

  private final Provider<IntStringRequest> composeRepoProvider;

  private final Provider<ShareManager> shareHelperProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider fails later, in injectMembers.
   */
  public TagPresenterMembersInjector(
      Provider<SimpleQueryRequest> tagInfoRepoProvider,
      Provider<TagContentRequest> tagContentRepoProvider,
      Provider<PagedCursorRequest> tagFollowRepoProvider,
      Provider<IntStringRequest> composeRepoProvider,
      Provider<ShareManager> shareHelperProvider) {
    assert tagInfoRepoProvider != null;
    this.tagInfoRepoProvider = tagInfoRepoProvider;
    assert tagContentRepoProvider != null;
    this.tagContentRepoProvider = tagContentRepoProvider;
    assert tagFollowRepoProvider != null;
    this.tagFollowRepoProvider = tagFollowRepoProvider;
    assert composeRepoProvider != null;
    this.composeRepoProvider = composeRepoProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
  }

  public static MembersInjector<TagPresenter> create(
      Provider<SimpleQueryRequest> tagInfoRepoProvider,
      Provider<TagContentRequest> tagContentRepoProvider,
      Provider<PagedCursorRequest> tagFollowRepoProvider,
      Provider<IntStringRequest> composeRepoProvider,
      Provider<ShareManager> shareHelperProvider) {
    return new TagPresenterMembersInjector(
        tagInfoRepoProvider,
        tagContentRepoProvider,
        tagFollowRepoProvider,
        composeRepoProvider,
        shareHelperProvider);
  }

  @Override
  public void injectMembers(TagPresenter instance) {
    // Rejects null explicitly with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tagRepo = tagInfoRepoProvider.get();
    instance.tagContentRepo = tagContentRepoProvider.get();
    // These two lines pair fields and providers by type across their names; swapping them would
    // not compile, since the field types differ.
    instance.composeRepo = tagFollowRepoProvider.get();
    instance.followRepo = composeRepoProvider.get();
    instance.shareHelper = shareHelperProvider.get();
  }
}
