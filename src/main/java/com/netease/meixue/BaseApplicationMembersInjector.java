/*
 * Fills the injected fields of a BaseApplication from six Providers: activity and support-fragment
 * DispatchingAndroidInjectors, the AccountManager, CacheStore, RxBus and ShareManager. The
 * constructor checks and stores the providers, and each injectFields call takes one value from
 * every provider. Whether the application gets shared instances therefore depends on how each
 * Provider was bound.
 */
package com.netease.meixue;

import android.app.Activity;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<dagger.android.DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private final Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      dispatchingFragmentInjectorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CacheStore> mxCacheProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ShareManager> shareManagerProvider;

  public BaseApplicationMembersInjector(
      Provider<dagger.android.DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          dispatchingFragmentInjectorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CacheStore> mxCacheProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ShareManager> shareManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in injectFields.
    assert dispatchingActivityInjectorProvider != null;
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    assert dispatchingFragmentInjectorProvider != null;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert mxCacheProvider != null;
    this.mxCacheProvider = mxCacheProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  /**
   * Static entry point that only forwards the six providers to the constructor.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<dagger.android.DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          dispatchingFragmentInjectorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CacheStore> mxCacheProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ShareManager> shareManagerProvider) {
    return new BaseApplicationMembersInjector(
      dispatchingActivityInjectorProvider,
      dispatchingFragmentInjectorProvider,
      accountManagerProvider,
      mxCacheProvider,
      rxBusProvider,
      shareManagerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Delegates to injectFields, which can also be called directly.
    injectFields(instance);
  }

  public void injectFields(BaseApplication instance) {
    // A null target fails fast with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order; if a Provider.get() throws, the fields before it stay set
    // and the rest are left untouched.
    instance.mDispatchingActivityInjector =
        dispatchingActivityInjectorProvider.get();
    instance.mDispatchingFragmentInjector =
        dispatchingFragmentInjectorProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.mxCache = mxCacheProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.shareManager = shareManagerProvider.get();
  }
}
