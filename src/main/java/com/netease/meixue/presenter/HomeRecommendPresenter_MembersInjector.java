/*
 * Fills the @Inject fields of an existing HomeRecommendPresenter from five Dagger providers: the
 * four declared in the presenter plus networkService, which is not declared in
 * HomeRecommendPresenter itself and receives the PraisePresenter. The constructor and create only
 * store the providers; values are fetched when injectMembers forwards to injectMembers2.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.ResourceContentsCacheHelper;
import com.netease.meixue.data.interactor.home.KeywordRequest;
import com.netease.meixue.data.interactor.home.RangeRequest;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecommendPresenter_MembersInjector implements MembersInjector<HomeRecommendPresenter>
{
  private final Provider<PraisePresenter> presenterProvider;
  private final Provider<RangeRequest> homeRepositoryProvider;
  private final Provider<KeywordRequest> homeFlowRepositoryProvider;
  private final Provider<CacheStore> cacheRepositoryProvider;
  private final Provider<ResourceContentsCacheHelper> cacheHelperProvider;

  public HomeRecommendPresenter_MembersInjector(Provider<PraisePresenter> presenterProvider, Provider<RangeRequest> homeRepositoryProvider, Provider<KeywordRequest> homeFlowRepositoryProvider, Provider<CacheStore> cacheRepositoryProvider, Provider<ResourceContentsCacheHelper> cacheHelperProvider)
  {
      // These asserts only run when JVM assertions are enabled; otherwise a null provider would
      // surface later as a NullPointerException on get().
      assert (presenterProvider != null);
      this.presenterProvider = presenterProvider;
      assert (homeRepositoryProvider != null);
      this.homeRepositoryProvider = homeRepositoryProvider;
      assert (homeFlowRepositoryProvider != null);
      this.homeFlowRepositoryProvider = homeFlowRepositoryProvider;
      assert (cacheRepositoryProvider != null);
      this.cacheRepositoryProvider = cacheRepositoryProvider;
      assert (cacheHelperProvider != null);
      this.cacheHelperProvider = cacheHelperProvider;
  }

  public static MembersInjector<HomeRecommendPresenter> create(Provider<PraisePresenter> presenterProvider, Provider<RangeRequest> homeRepositoryProvider, Provider<KeywordRequest> homeFlowRepositoryProvider, Provider<CacheStore> cacheRepositoryProvider, Provider<ResourceContentsCacheHelper> cacheHelperProvider)
  {
    return new HomeRecommendPresenter_MembersInjector(presenterProvider, homeRepositoryProvider, homeFlowRepositoryProvider, cacheRepositoryProvider, cacheHelperProvider);
  }

  public void injectMembers2(HomeRecommendPresenter instance)
  {
      if (instance == null)
      {
          // A null presenter fails before any provider is queried.
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Each get() is called once per injection, in field order; whether an instance is shared or
      // new is up to each provider's binding.
      instance.networkService = this.presenterProvider.get();
      instance.homeRepository = this.homeRepositoryProvider.get();
      instance.homeFlowRepository = this.homeFlowRepositoryProvider.get();
      instance.cacheRepository = this.cacheRepositoryProvider.get();
      instance.cacheHelper = this.cacheHelperProvider.get();
  }

    @Override
    public void injectMembers(final HomeRecommendPresenter homeRecommendPresenter) {
        // Dagger's entry point; it forwards to injectMembers2.
        injectMembers2(homeRecommendPresenter);
    }
}
