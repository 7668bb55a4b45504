/*
 * Fills the four @Inject fields of MakeupVideoPresenter from four Providers, one per dependency.
 * The providers are fixed and asserted non-null at construction. injectMembers asks each provider
 * for a value on every call, so whether presenters share instances depends on how those providers
 * are scoped.
 */
package com.netease.meixue.makeup;

import com.netease.meixue.data.user.TimelineFetch;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeupVideoPresenter_MembersInjector
    implements MembersInjector<MakeupVideoPresenter> {
  private final Provider<TimelineFetch> repositoryProvider;

  private final Provider<PagedCursorRequest> videoProvider;

  private final Provider<IntStringRequest> cardProvider;

  private final Provider<ShareManager> shareProvider;

  public MakeupVideoPresenter_MembersInjector(
      Provider<TimelineFetch> repositoryProvider,
      Provider<PagedCursorRequest> videoProvider,
      Provider<IntStringRequest> cardProvider,
      Provider<ShareManager> shareProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert videoProvider != null;
    this.videoProvider = videoProvider;
    assert cardProvider != null;
    this.cardProvider = cardProvider;
    assert shareProvider != null;
    this.shareProvider = shareProvider;
  }

  @Override
  public void injectMembers(MakeupVideoPresenter instance) {
    // A null instance fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which works because they are package-private and this
    // class sits in the same package.
    instance.injectedRepository = repositoryProvider.get();
    instance.videoRepository = videoProvider.get();
    instance.cardRepository = cardProvider.get();
    instance.shareHelper = shareProvider.get();
  }

  /**
   * Takes the same four providers, in the same order, as the constructor and only wraps them.
   */
  public static MembersInjector<MakeupVideoPresenter> create(
      Provider<TimelineFetch> repositoryProvider,
      Provider<PagedCursorRequest> videoProvider,
      Provider<IntStringRequest> cardProvider,
      Provider<ShareManager> shareProvider) {
    return new MakeupVideoPresenter_MembersInjector(
        repositoryProvider, videoProvider, cardProvider, shareProvider);
  }
}
