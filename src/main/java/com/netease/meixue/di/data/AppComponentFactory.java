/*
 * Builds an AccountManager for dependency injection by reading one instance from each of seven
 * providers and passing them, in a fixed order, to AppModule.provideAccountManager. The
 * constructor, or the static create method, only stores the module and the providers. Each call to
 * get or provideApp repeats every provider lookup and the module call, so this factory caches
 * nothing. Whether any dependency is shared between calls depends on how the supplied providers
 * are scoped. A null result from the module is turned into an exception rather than returned.
 */
package com.netease.meixue.di.data;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.net.HeaderInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentFactory implements Factory<AccountManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CacheStore> dataProvider;

  private final Provider<PersistentCookieJar> cookieJarProvider;

  private final Provider<HeaderInterceptor> configProvider;

  private final Provider<okhttp3.Cache> apiProvider;

  private final Provider<RxBus> utilsProvider;

  private final Provider<MediaQueryRequest> repositoryProvider;

  public AppComponentFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<CacheStore> dataProvider,
      Provider<PersistentCookieJar> cookieJarProvider,
      Provider<HeaderInterceptor> configProvider,
      Provider<okhttp3.Cache> apiProvider,
      Provider<RxBus> utilsProvider,
      Provider<MediaQueryRequest> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null argument is
    // stored silently and shows up as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountManager get() {
    return provideApp();
  }

  /**
   * The providers are read as Context, CacheStore, PersistentCookieJar, HeaderInterceptor, okhttp3
   * Cache, RxBus and MediaQueryRequest. That order must match the parameter types of
   * provideAccountManager, whatever the field names suggest.
   */
  public AccountManager provideApp() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers of get never receive null.
    return Preconditions.checkNotNull(
        module.provideAccountManager(
            contextProvider.get(),
            dataProvider.get(),
            cookieJarProvider.get(),
            configProvider.get(),
            apiProvider.get(),
            utilsProvider.get(),
            repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<CacheStore> dataProvider,
      Provider<PersistentCookieJar> cookieJarProvider,
      Provider<HeaderInterceptor> configProvider,
      Provider<okhttp3.Cache> apiProvider,
      Provider<RxBus> utilsProvider,
      Provider<MediaQueryRequest> repositoryProvider) {
    return new AppComponentFactory(
        module,
        contextProvider,
        dataProvider,
        cookieJarProvider,
        configProvider,
        apiProvider,
        utilsProvider,
        repositoryProvider);
  }
}
