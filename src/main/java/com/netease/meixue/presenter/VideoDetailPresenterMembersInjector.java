/*
 * Fills sixteen @Inject fields of a VideoDetailPresenter from sixteen providers, which are held in
 * final fields and checked once at construction. Each injectMembers call asks every provider for a
 * value and assigns it to exactly one field. The provider names do not describe what they hold;
 * each is paired with its field by declared type, so cacheProvider supplies a FavorPresenter to
 * collectRepository and searchProvider supplies a KeywordOnlyUseCase to playRecordRepository. When
 * adding or reordering a dependency, change the constructor, create and injectMembers together.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.comment.CommentRepliesUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.rx.video.KeywordOnlyUseCase;
import com.netease.meixue.data.rx.video.KeywordQueryUseCase;
import com.netease.meixue.data.rx.video.ListQueryUseCase;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailPresenterMembersInjector implements MembersInjector<VideoDetailPresenter> {
  /**
   * All sixteen provider types differ, so passing constructor arguments in the wrong order fails
   * to compile rather than wiring the wrong dependency.
   */
  private final Provider<LivePlayerManager> appProvider;

  private final Provider<AccountManager> activityProvider;

  private final Provider<FavorPresenter> cacheProvider;

  private final Provider<PraisePresenter> pageProvider;

  private final Provider<GrowGrassPresenter> dialogProvider;

  private final Provider<CollectionPresenter2> viewProvider;

  private final Provider<ShareManager> shareProvider;

  private final Provider<KeywordQueryUseCase> feedProvider;

  private final Provider<CommentPageUseCase> noteProvider;

  private final Provider<CommentRepliesUseCase> userProvider;

  private final Provider<ListQueryUseCase> commentProvider;

  private final Provider<PagedCursorRequest> tagRepoProvider;

  private final Provider<IntStringRequest> composeRepoProvider;

  private final Provider<KeywordOnlyUseCase> searchProvider;

  private final Provider<ShareResultRequest> productProvider;

  private final Provider<ImageUploadPresenter3> presenterProvider;

  /**
   * Each assert guards one provider, but only when assertions are enabled; without them, a null
   * provider surfaces as a NullPointerException in injectMembers.
   */
  public VideoDetailPresenterMembersInjector(
      Provider<LivePlayerManager> appProvider,
      Provider<AccountManager> activityProvider,
      Provider<FavorPresenter> cacheProvider,
      Provider<PraisePresenter> pageProvider,
      Provider<GrowGrassPresenter> dialogProvider,
      Provider<CollectionPresenter2> viewProvider,
      Provider<ShareManager> shareProvider,
      Provider<KeywordQueryUseCase> feedProvider,
      Provider<CommentPageUseCase> noteProvider,
      Provider<CommentRepliesUseCase> userProvider,
      Provider<ListQueryUseCase> commentProvider,
      Provider<PagedCursorRequest> tagRepoProvider,
      Provider<IntStringRequest> composeRepoProvider,
      Provider<KeywordOnlyUseCase> searchProvider,
      Provider<ShareResultRequest> productProvider,
      Provider<ImageUploadPresenter3> presenterProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert pageProvider != null;
    this.pageProvider = pageProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert shareProvider != null;
    this.shareProvider = shareProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert noteProvider != null;
    this.noteProvider = noteProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert commentProvider != null;
    this.commentProvider = commentProvider;
    assert tagRepoProvider != null;
    this.tagRepoProvider = tagRepoProvider;
    assert composeRepoProvider != null;
    this.composeRepoProvider = composeRepoProvider;
    assert searchProvider != null;
    this.searchProvider = searchProvider;
    assert productProvider != null;
    this.productProvider = productProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged and in the same order to the
   * constructor.
   */
  public static MembersInjector<VideoDetailPresenter> create(
      Provider<LivePlayerManager> appProvider,
      Provider<AccountManager> activityProvider,
      Provider<FavorPresenter> cacheProvider,
      Provider<PraisePresenter> pageProvider,
      Provider<GrowGrassPresenter> dialogProvider,
      Provider<CollectionPresenter2> viewProvider,
      Provider<ShareManager> shareProvider,
      Provider<KeywordQueryUseCase> feedProvider,
      Provider<CommentPageUseCase> noteProvider,
      Provider<CommentRepliesUseCase> userProvider,
      Provider<ListQueryUseCase> commentProvider,
      Provider<PagedCursorRequest> tagRepoProvider,
      Provider<IntStringRequest> composeRepoProvider,
      Provider<KeywordOnlyUseCase> searchProvider,
      Provider<ShareResultRequest> productProvider,
      Provider<ImageUploadPresenter3> presenterProvider) {
    return new VideoDetailPresenterMembersInjector(
        appProvider,
        activityProvider,
        cacheProvider,
        pageProvider,
        dialogProvider,
        viewProvider,
        shareProvider,
        feedProvider,
        noteProvider,
        userProvider,
        commentProvider,
        tagRepoProvider,
        composeRepoProvider,
        searchProvider,
        productProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(VideoDetailPresenter instance) {
    // Rejects a null target before any provider is queried, so no provider get runs for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in field order, one get each; the provider decides whether it returns
    // a shared or a fresh object.
    instance.playerManager = appProvider.get();
    instance.userManager = activityProvider.get();
    instance.collectRepository = cacheProvider.get();
    instance.praiseRepository = pageProvider.get();
    // commentRepository receives a GrowGrassPresenter and videoRepository a CollectionPresenter2;
    // the field names do not match their types, so check the declared type when using them.
    instance.commentRepository = dialogProvider.get();
    instance.videoRepository = viewProvider.get();
    instance.shareManager = shareProvider.get();
    instance.videoDetailRepository = feedProvider.get();
    // commentListRepository takes the CommentPageUseCase and commentPageRepository takes the
    // CommentRepliesUseCase, crossing the names of the two comment use cases.
    instance.commentListRepository = noteProvider.get();
    instance.commentPageRepository = userProvider.get();
    instance.recommendRepository = commentProvider.get();
    // followRepository takes the PagedCursorRequest and unfollowRepository the IntStringRequest.
    instance.followRepository = tagRepoProvider.get();
    instance.unfollowRepository = composeRepoProvider.get();
    instance.playRecordRepository = searchProvider.get();
    // userFollowRepository takes the ShareResultRequest and commentSubmitter the
    // ImageUploadPresenter3.
    instance.userFollowRepository = productProvider.get();
    instance.commentSubmitter = presenterProvider.get();
  }
}
