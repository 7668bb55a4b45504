/*
 * Dagger members injector that fills the eleven injected fields of a RepoDetailPresenter, one
 * provider per field. create and the constructor take the providers in the same order as the
 * fields. injectMembers rejects a null instance and then calls injectFields, which asks each
 * provider once per injection.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.comment.CommentListUseCase;
import com.netease.meixue.data.rx.repo.DateRangeRequest;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.QueryPageRequest;
import com.netease.meixue.data.rx.repo.RepoCommentsRequest;
import com.netease.meixue.data.g.query.KeywordRequest;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepoDetailPresenterMembersInjector implements MembersInjector<RepoDetailPresenter> {
  private final Provider<ShareManager> shareManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<RepoCommentsRequest> repoRepositoryProvider;
  private final Provider<CommentListUseCase> commentRepositoryProvider;
  /**
   * The FavoritePresenter provider feeds actionHelper, and the GrowGrassPresenter provider feeds
   * shareHelper.
   */
  private final Provider<FavoritePresenter> actionHelperProvider;
  private final Provider<GrowGrassPresenter> shareHelperProvider;
  private final Provider<QueryPageRequest> recommendRepositoryProvider;
  private final Provider<DateRangeRequest> imageUploaderProvider;
  private final Provider<DetailRequest> shareRepositoryProvider;
  private final Provider<KeywordRequest> resourceRepositoryProvider;
  /**
   * Supplies the comment editor that the presenter uses for posting, loading and deleting
   * comments.
   */
  private final Provider<ImageUploadPresenter3> commentEditorProvider;

  /**
   * The asserts only run with assertions enabled; otherwise a null provider is stored and fails
   * the first time injectFields calls it.
   */
  public RepoDetailPresenterMembersInjector(Provider<ShareManager> shareManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<RepoCommentsRequest> repoRepositoryProvider, Provider<CommentListUseCase> commentRepositoryProvider, Provider<FavoritePresenter> actionHelperProvider, Provider<GrowGrassPresenter> shareHelperProvider, Provider<QueryPageRequest> recommendRepositoryProvider, Provider<DateRangeRequest> imageUploaderProvider, Provider<DetailRequest> shareRepositoryProvider, Provider<KeywordRequest> resourceRepositoryProvider, Provider<ImageUploadPresenter3> commentEditorProvider) {  
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert repoRepositoryProvider != null;
    this.repoRepositoryProvider = repoRepositoryProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
    assert actionHelperProvider != null;
    this.actionHelperProvider = actionHelperProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
    assert recommendRepositoryProvider != null;
    this.recommendRepositoryProvider = recommendRepositoryProvider;
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
    assert shareRepositoryProvider != null;
    this.shareRepositoryProvider = shareRepositoryProvider;
    assert resourceRepositoryProvider != null;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    assert commentEditorProvider != null;
    this.commentEditorProvider = commentEditorProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, with the arguments in the same
   * order.
   */
  public static MembersInjector<RepoDetailPresenter> create(Provider<ShareManager> shareManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<RepoCommentsRequest> repoRepositoryProvider, Provider<CommentListUseCase> commentRepositoryProvider, Provider<FavoritePresenter> actionHelperProvider, Provider<GrowGrassPresenter> shareHelperProvider, Provider<QueryPageRequest> recommendRepositoryProvider, Provider<DateRangeRequest> imageUploaderProvider, Provider<DetailRequest> shareRepositoryProvider, Provider<KeywordRequest> resourceRepositoryProvider, Provider<ImageUploadPresenter3> commentEditorProvider) {    return new RepoDetailPresenterMembersInjector(shareManagerProvider, accountManagerProvider, repoRepositoryProvider, commentRepositoryProvider, actionHelperProvider, shareHelperProvider, recommendRepositoryProvider, imageUploaderProvider, shareRepositoryProvider, resourceRepositoryProvider, commentEditorProvider);
  }

  @Override
  public void injectMembers(RepoDetailPresenter instance) {  
    // The exception is thrown before any provider is called, so a null instance never causes
    // provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectFields(instance);
  }

  /**
   * The presenter's fields have no access modifier, so this injector must stay in the same package
   * to assign them. Each call takes a value from every provider; whether that is a new object or a
   * shared one depends on the provider's scope.
   */
  public void injectFields(RepoDetailPresenter instance) {
    instance.shareManager = shareManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.repoRepository = repoRepositoryProvider.get();
    instance.commentRepository = commentRepositoryProvider.get();
    instance.actionHelper = actionHelperProvider.get();
    instance.shareHelper = shareHelperProvider.get();
    instance.recommendRepository = recommendRepositoryProvider.get();
    instance.imageUploader = imageUploaderProvider.get();
    instance.shareRepository = shareRepositoryProvider.get();
    instance.resourceRepository = resourceRepositoryProvider.get();
    instance.commentEditor = commentEditorProvider.get();
  }
}
