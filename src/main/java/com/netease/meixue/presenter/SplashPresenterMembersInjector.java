/*
 * Fills the injected fields of SplashPresenter from seven Dagger providers. Some provider names
 * differ from the fields they fill: the AccountManager provider sets userManager, CacheStore sets
 * templateStore, SplashManager sets launchStore, and KeywordRequest sets anonymousLoginUseCase.
 * The config, setting and context providers go to fields with matching names. injectMembers
 * rejects a null target and then writes each field directly.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.SplashManager;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.request.KeywordRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<AppSettingUseCase> configUseCaseProvider;
  private final Provider<TagSettingUseCase> settingUseCaseProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<CacheStore> cacheStoreProvider;
  private final Provider<SplashManager> splashManagerProvider;
  private final Provider<KeywordRequest> keywordRequestProvider;

  public SplashPresenterMembersInjector(Provider<AppSettingUseCase> configUseCaseProvider, Provider<TagSettingUseCase> settingUseCaseProvider, Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider, Provider<CacheStore> cacheStoreProvider, Provider<SplashManager> splashManagerProvider, Provider<KeywordRequest> keywordRequestProvider) {
    // The asserts run only with assertions enabled. Without them, a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert settingUseCaseProvider != null;
    this.settingUseCaseProvider = settingUseCaseProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
    assert splashManagerProvider != null;
    this.splashManagerProvider = splashManagerProvider;
    assert keywordRequestProvider != null;
    this.keywordRequestProvider = keywordRequestProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The null check comes before any provider call, so a null target triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configUseCase = configUseCaseProvider.get();
    instance.settingUseCase = settingUseCaseProvider.get();
    // The context is whatever Context binding the graph supplies for this provider.
    instance.context = contextProvider.get();
    // These four fields take their values by type, so renaming a field here requires the same
    // rename in SplashPresenter.
    instance.userManager = accountManagerProvider.get();
    instance.templateStore = cacheStoreProvider.get();
    instance.launchStore = splashManagerProvider.get();
    instance.anonymousLoginUseCase = keywordRequestProvider.get();
  }

  public static MembersInjector<SplashPresenter> create(Provider<AppSettingUseCase> configUseCaseProvider, Provider<TagSettingUseCase> settingUseCaseProvider, Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider, Provider<CacheStore> cacheStoreProvider, Provider<SplashManager> splashManagerProvider, Provider<KeywordRequest> keywordRequestProvider) {
    return new SplashPresenterMembersInjector(configUseCaseProvider, settingUseCaseProvider, contextProvider, accountManagerProvider, cacheStoreProvider, splashManagerProvider, keywordRequestProvider);
  }
}
