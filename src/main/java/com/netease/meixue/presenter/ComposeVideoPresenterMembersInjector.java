/*
 * Fills the three injected fields of a ComposeVideoPresenter from its providers. injectMembers
 * delegates to injectFields, which takes one get from each provider for every call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.rx.video.CountQueryUseCase;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposeVideoPresenterMembersInjector implements MembersInjector<ComposeVideoPresenter> {
  private final Provider<LivePlayerManager> playerManagerProvider;

  private final Provider<CountQueryUseCase> countQueryProvider;

  private final Provider<ShareManager> shareManagerProvider;

  public ComposeVideoPresenterMembersInjector(Provider<LivePlayerManager> playerManagerProvider, Provider<CountQueryUseCase> countQueryProvider, Provider<ShareManager> shareManagerProvider) {
    // The asserts only check for null when assertions are enabled.
    assert playerManagerProvider != null;
    this.playerManagerProvider = playerManagerProvider;
    assert countQueryProvider != null;
    this.countQueryProvider = countQueryProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  @Override
  public void injectMembers(ComposeVideoPresenter instance) {
    injectFields(instance);
  }

  public static MembersInjector<ComposeVideoPresenter> create(Provider<LivePlayerManager> playerManagerProvider, Provider<CountQueryUseCase> countQueryProvider, Provider<ShareManager> shareManagerProvider) {
    return new ComposeVideoPresenterMembersInjector(playerManagerProvider, countQueryProvider, shareManagerProvider);
  }

  public void injectFields(ComposeVideoPresenter instance) {
    // A null instance throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The LivePlayerManager goes into shareRepository and the CountQueryUseCase into
    // composeRepository, so the field names do not follow the provider names.
    instance.shareRepository = playerManagerProvider.get();
    instance.composeRepository = countQueryProvider.get();
    instance.shareManager = shareManagerProvider.get();
  }
}
