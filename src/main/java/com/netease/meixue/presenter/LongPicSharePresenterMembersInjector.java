/*
 * Dagger members injector that sets a LongPicSharePresenter's two injected fields, the
 * ResourceRequest and the ShareManager, from their providers; create wraps the constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.share.ResourceRequest;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongPicSharePresenterMembersInjector implements MembersInjector<LongPicSharePresenter> {
  private final Provider<ResourceRequest> shareRepositoryProvider;
  private final Provider<ShareManager> socialShareProvider;

  public LongPicSharePresenterMembersInjector(Provider<ResourceRequest> provider, Provider<ShareManager> provider2) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored as
    // is and fails at its first get.
    assert provider != null;
    this.shareRepositoryProvider = provider;
    assert provider2 != null;
    this.socialShareProvider = provider2;
  }

  @Override
  public void injectMembers(LongPicSharePresenter longPicSharePresenter) {
    // A null target throws instead of being skipped; each field takes a value from its provider's
    // get on every call.
    if (longPicSharePresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      longPicSharePresenter.shareRepository = shareRepositoryProvider.get();
      longPicSharePresenter.socialShare = socialShareProvider.get();
    }
  }

  public static MembersInjector<LongPicSharePresenter> create(Provider<ResourceRequest> provider, Provider<ShareManager> provider2) {
    return new LongPicSharePresenterMembersInjector(provider, provider2);
  }
}
