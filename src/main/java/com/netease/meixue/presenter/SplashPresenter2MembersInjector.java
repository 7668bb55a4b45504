/*
 * Fills the six @Inject fields of SplashPresenter2 from Dagger providers. The constructor keeps
 * one provider per field. injectMembers rejects a null target, then calls each provider's get()
 * and writes the result straight into the field. Direct writes work because the fields are
 * package-private and this class is in the same package. create() is a static shortcut for the
 * constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.SplashManager;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.request.KeywordRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter2MembersInjector implements MembersInjector<SplashPresenter2> {
  private final Provider<AppSettingUseCase> configUseCaseProvider;
  private final Provider<TagSettingUseCase> settingUseCaseProvider;
  private final Provider<KeywordRequest> keywordRequestProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<SplashManager> splashManagerProvider;
  private final Provider<CacheStore> cacheStoreProvider;

  public SplashPresenter2MembersInjector(Provider<AppSettingUseCase> configUseCaseProvider, Provider<TagSettingUseCase> settingUseCaseProvider, Provider<KeywordRequest> keywordRequestProvider, Provider<AccountManager> accountManagerProvider, Provider<SplashManager> splashManagerProvider, Provider<CacheStore> cacheStoreProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and only
    // fails when injectMembers calls its get().
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert settingUseCaseProvider != null;
    this.settingUseCaseProvider = settingUseCaseProvider;
    assert keywordRequestProvider != null;
    this.keywordRequestProvider = keywordRequestProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert splashManagerProvider != null;
    this.splashManagerProvider = splashManagerProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public void injectMembers(SplashPresenter2 instance) {
    // A null target is rejected with a fixed message before any provider is called, so no provider
    // work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() returns a new object or a shared one depends on how that provider is
    // bound in the graph, not on this class.
    instance.configUseCase = configUseCaseProvider.get();
    instance.settingUseCase = settingUseCaseProvider.get();
    instance.keywordRequest = keywordRequestProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.splashManager = splashManagerProvider.get();
    instance.cacheStore = cacheStoreProvider.get();
  }

  /**
   * Takes the providers in the same order as the constructor: config, setting, keyword, account,
   * splash, then cache.
   */
  public static MembersInjector<SplashPresenter2> create(Provider<AppSettingUseCase> configUseCaseProvider, Provider<TagSettingUseCase> settingUseCaseProvider, Provider<KeywordRequest> keywordRequestProvider, Provider<AccountManager> accountManagerProvider, Provider<SplashManager> splashManagerProvider, Provider<CacheStore> cacheStoreProvider) {
    return new SplashPresenter2MembersInjector(configUseCaseProvider, settingUseCaseProvider, keywordRequestProvider, accountManagerProvider, splashManagerProvider, cacheStoreProvider);
  }
}
