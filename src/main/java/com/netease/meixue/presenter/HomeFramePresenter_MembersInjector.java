/*
 * Fills the two @Inject fields of an existing HomeFramePresenter from Dagger providers. create and
 * the constructor only store the providers; the fields are set when injectMembers runs, which
 * forwards to injectMembers2.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.g.delegate.DelegatingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFramePresenter_MembersInjector implements MembersInjector<HomeFramePresenter>
{
  private final Provider<DelegatingUseCase> homeFrameRepositoryProvider;
  private final Provider<CacheStore> cacheRepositoryProvider;

  public HomeFramePresenter_MembersInjector(Provider<DelegatingUseCase> homeFrameRepositoryProvider, Provider<CacheStore> cacheRepositoryProvider)
  {
      assert (homeFrameRepositoryProvider != null);
      this.homeFrameRepositoryProvider = homeFrameRepositoryProvider;
      assert (cacheRepositoryProvider != null);
      this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  public static MembersInjector<HomeFramePresenter> create(Provider<DelegatingUseCase> homeFrameRepositoryProvider, Provider<CacheStore> cacheRepositoryProvider)
  {
    return new HomeFramePresenter_MembersInjector(homeFrameRepositoryProvider, cacheRepositoryProvider);
  }

  public void injectMembers2(HomeFramePresenter instance)
  {
      if (instance == null)
      {
          // A null target fails before any provider is asked for a value.
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Each provider's get() is called once per injection, so whether two presenters share a
      // dependency depends on that provider's binding.
      instance.homeFrameRepository = this.homeFrameRepositoryProvider.get();
      instance.cacheRepository = this.cacheRepositoryProvider.get();
  }

    @Override
    public void injectMembers(final HomeFramePresenter homeFramePresenter) {
        // Dagger calls this MembersInjector method; the work lives in injectMembers2.
        injectMembers2(homeFramePresenter);
    }
}
