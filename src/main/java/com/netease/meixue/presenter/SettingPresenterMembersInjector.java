/*
 * Dagger members injector for SettingPresenter that holds one provider per injected field and, on
 * injectMembers, writes a value from each provider into the presenter's package-private fields.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.g.share.ResourceQueryRequest;
import com.netease.meixue.data.request.EmptyRequest;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<EmptyRequest> userRepositoryProvider;
  private final Provider<TagSettingUseCase> settingRepositoryProvider;
  private final Provider<NoParamUseCase> accountRepositoryProvider;
  private final Provider<okhttp3.Cache> cacheSizeProvider;
  private final Provider<AccountManager> loginManagerProvider;
  private final Provider<ResourceQueryRequest> shareRepositoryProvider;
  private final Provider<ShareManager> socialShareProvider;

  /**
   * Callers must pass the providers in this fixed order: EmptyRequest, TagSettingUseCase,
   * NoParamUseCase, the OkHttp Cache, AccountManager, ResourceQueryRequest, ShareManager. The
   * asserts only catch a null provider when assertions are enabled.
   */
  public SettingPresenterMembersInjector(Provider<EmptyRequest> provider, Provider<TagSettingUseCase> provider2, Provider<NoParamUseCase> provider3, Provider<okhttp3.Cache> provider4, Provider<AccountManager> provider5, Provider<ResourceQueryRequest> provider6, Provider<ShareManager> provider7) {
    assert provider != null;
    this.userRepositoryProvider = provider;
    assert provider2 != null;
    this.settingRepositoryProvider = provider2;
    assert provider3 != null;
    this.accountRepositoryProvider = provider3;
    assert provider4 != null;
    this.cacheSizeProvider = provider4;
    assert provider5 != null;
    this.loginManagerProvider = provider5;
    assert provider6 != null;
    this.shareRepositoryProvider = provider6;
    assert provider7 != null;
    this.socialShareProvider = provider7;
  }

  @Override
  public void injectMembers(SettingPresenter settingPresenter) {
    // A null target throws a NullPointerException; otherwise all seven fields are set, each from
    // its own get call.
    if (settingPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      settingPresenter.userRepository = userRepositoryProvider.get();
      settingPresenter.settingRepository = settingRepositoryProvider.get();
      settingPresenter.accountRepository = accountRepositoryProvider.get();
      // The OkHttp Cache goes into the field that the presenter reads for cache size and clears in
      // clearCache.
      settingPresenter.cacheSizeProvider = cacheSizeProvider.get();
      settingPresenter.loginManager = loginManagerProvider.get();
      settingPresenter.shareRepository = shareRepositoryProvider.get();
      settingPresenter.socialShare = socialShareProvider.get();
    }
  }

  /**
   * Static entry that takes the same seven providers, in the same order, as the constructor.
   */
  public static MembersInjector<SettingPresenter> create(Provider<EmptyRequest> provider, Provider<TagSettingUseCase> provider2, Provider<NoParamUseCase> provider3, Provider<okhttp3.Cache> provider4, Provider<AccountManager> provider5, Provider<ResourceQueryRequest> provider6, Provider<ShareManager> provider7) {
    return new SettingPresenterMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
  }
}
